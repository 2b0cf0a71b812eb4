/*
 * Builds five star TextViews in a row. Tapping a star sets the rating to that star's 1-based
 * number. setRating paints the first `rating` stars amber and the rest grey. The rating starts at
 * 5.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Five stars; tapping a star sets the rating to its number. */
public class StarRatingView extends LinearLayout {
    private int rating = 5;

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= 5; i++) {
            // Captures this star's number for its click handler.
            final int r = i;
            TextView t = new TextView(context);
            t.setText("★");
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            // Padding is in raw pixels, not dp.
            t.setPadding(4, 0, 4, 0);
            t.setOnClickListener(v -> setRating(r));
            addView(t);
        }
        setRating(rating);
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
        // Children count from 0, so rating 3 colours children 0 to 2; values are not clamped, so 0
        // greys every star and anything above 5 fills all while getRating returns the stored
        // number.
        for (int i = 0; i < getChildCount(); i++) ((TextView) getChildAt(i)).setTextColor(i < rating ? 0xFFFFB300 : 0xFFDDDDDD);
    }
}
