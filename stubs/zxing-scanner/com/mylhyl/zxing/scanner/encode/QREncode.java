// Stand-in for mylhyl zxingscanner (com.mylhyl.zxing.scanner.encode): QREncode, a QR code bitmap made with
// zxing core's QRCodeWriter (UTF-8, size, margin, colour on white, optional logo in the centre).
package com.mylhyl.zxing.scanner.encode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QREncode {
    private final Builder b;

    private QREncode(Builder builder) {
        b = builder;
    }

    /** Returns null when the contents cannot be encoded. */
    public Bitmap encodeAsBitmap() {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, b.margin);
        hints.put(EncodeHintType.ERROR_CORRECTION, b.logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.L);
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(b.contents, BarcodeFormat.QR_CODE, b.size, b.size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int w = m.getWidth(), h = m.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) pixels[y * w + x] = m.get(x, y) ? b.color : Color.WHITE;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (b.logo != null) {
            int side = Math.min(w, h) / 5, left = (w - side) / 2, top = (h - side) / 2;
            new Canvas(bitmap).drawBitmap(b.logo, null, new Rect(left, top, left + side, top + side), null);
        }
        return bitmap;
    }

    public static class Builder {
        private int size = 400, margin = 4, color = Color.BLACK;
        private Bitmap logo;
        private String contents;
        private ParsedResultType parsedResultType = ParsedResultType.TEXT;

        public Builder(Context context) {
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setLogoBitmap(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        /**
         * This stub only stores the type, and encodeAsBitmap never reads it, so contents are
         * always encoded exactly as set. The library instead formats the contents according to
         * this type, for example building an address-book entry.
         */
        public Builder setParsedResultType(ParsedResultType type) {
            parsedResultType = type;
            return this;
        }

        public Builder setContents(String contents) {
            this.contents = contents;
            return this;
        }

        public QREncode build() {
            return new QREncode(this);
        }
    }
}
