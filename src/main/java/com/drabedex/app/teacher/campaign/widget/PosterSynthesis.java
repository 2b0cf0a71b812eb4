/*
 * Draws a share poster once and caches it. getOkImage() copies the poster bitmap onto a taller
 * white canvas. It then fills the extra bottom band with a QR code from qrCode() on the right and
 * up to three text lines, trimmed by fit(), on the left. The band height, QR size and text sizes
 * all derive from the poster width. A missing shareUrl, activity or field becomes empty text
 * rather than an error.
 */
package com.drabedex.app.teacher.campaign.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.drabedex.app.teacher.campaign.bean.response.FindActivityDetailsResponse;
import com.drabedex.app.teacher.campaign.bean.response.GetPosterResponse;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * An activity poster: the poster picture with a white band at the bottom holding the activity name, the
 * organiser, the start time and a QR code of the share link.
 */
public class PosterSynthesis {
    private final FindActivityDetailsResponse.DataBean action;
    private final Bitmap poster;
    private final GetPosterResponse.DataBean posterData;
    private final String shareUrl;
    private Bitmap okImage;

    public PosterSynthesis(FindActivityDetailsResponse.DataBean action, Bitmap poster, Context context,
                           GetPosterResponse.DataBean posterData, String shareUrl) {
        this.action = action;
        this.poster = poster;
        this.posterData = posterData;
        this.shareUrl = shareUrl;
    }

    public GetPosterResponse.DataBean getPosterData() {
        return posterData;
    }

    /** The finished poster (made once). */
    public Bitmap getOkImage() {
        if (okImage != null) return okImage;
        // Example: an 800×1200 poster gives a 200px band and an 800×1400 image; qr is then 160 and
        // pad 20, so the code is drawn at x 620, y 1220.
        int w = poster.getWidth(), band = w / 4, h = poster.getHeight() + band;
        okImage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(okImage);
        c.drawColor(Color.WHITE);
        c.drawBitmap(poster, 0, 0, null);
        int qr = band * 4 / 5, pad = (band - qr) / 2;
        Bitmap code = qrCode(shareUrl == null ? "" : shareUrl, qr);
        if (code != null) c.drawBitmap(code, w - pad - qr, poster.getHeight() + pad, null);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(0xFF333333);
        p.setTextSize(band / 6f);
        FindActivityDetailsResponse.DataBean.ActivityBean a = action == null ? null : action.getActivity();
        String[] lines = {a == null ? "" : a.getActivityName(), action == null || action.getSchoolName() == null ? "" : action.getSchoolName(),
                a == null || a.getStartTime() == null ? "" : "时间：" + a.getStartTime()};
        // The first line is larger (band/6) and darker; after it the loop switches to band/8 grey,
        // and y advances by 1.5 times the size just used. Every line must fit the width w − qr −
        // 3·pad, which is 580px in the example.
        float y = poster.getHeight() + pad + p.getTextSize();
        for (String line : lines) {
            c.drawText(fit(line, p, w - qr - pad * 3), pad, y, p);
            y += p.getTextSize() * 1.5f;
            p.setTextSize(band / 8f);
            p.setColor(0xFF666666);
        }
        return okImage;
    }

    private static String fit(String s, Paint p, int width) {
        if (s == null) return "";
        int n = p.breakText(s, true, width, null);
        // When the text is cut, one more character is dropped to make room for the ellipsis; if
        // nothing fits, the result is just the ellipsis.
        return n < s.length() ? s.substring(0, Math.max(0, n - 1)) + "…" : s;
    }

    private static Bitmap qrCode(String text, int size) {
        try {
            // QRCodeWriter rejects empty contents, so a space is encoded instead; an encoding
            // failure returns null and the poster is drawn without a code.
            BitMatrix m = new QRCodeWriter().encode(text.isEmpty() ? " " : text, BarcodeFormat.QR_CODE, size, size);
            Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < size; x++)
                for (int y = 0; y < size; y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            return b;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
