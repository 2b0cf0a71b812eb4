/*
 * A centred, clickable text view that applies white text and the theme button background only when
 * the layout does not supply its own.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.drabedex.app.teacher.R;

/** Wide button in the theme colour with white text. */
public class ThemeLargeButtonView extends AppCompatTextView {
    public ThemeLargeButtonView(Context context) {
        this(context, null);
    }

    public ThemeLargeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Only a textColor written on the XML tag itself is seen here, so a text colour that comes
        // from a style is replaced with white.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) setTextColor(0xFFFFFFFF);
        // A background set in XML or by a style exists after super(), so it is kept.
        if (getBackground() == null) setBackgroundResource(R.drawable.w_bg_btn_theme);
        setClickable(true);
    }
}
