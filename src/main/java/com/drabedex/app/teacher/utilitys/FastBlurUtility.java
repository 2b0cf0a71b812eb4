package com.drabedex.app.teacher.utilitys;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** A blurred picture of the current screen, for a dialog background. */
public class FastBlurUtility {
    public static Bitmap getBlurBackgroundDrawer(Activity activity) {
        View view = activity.getWindow().getDecorView();
        int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
        Bitmap shot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // Shrinking to 1/8 and stretching back blurs the picture.
        Bitmap small = Bitmap.createScaledBitmap(shot, Math.max(1, w / 8), Math.max(1, h / 8), true);
        shot.recycle();
        return Bitmap.createScaledBitmap(small, w, h, true);
    }
}
