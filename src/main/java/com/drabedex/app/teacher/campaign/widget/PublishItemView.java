/*
 * A horizontal form row built in code: a dark title, a grey value that takes the remaining width
 * and is right-aligned, and a trailing arrow. The XML attributes piv_title and piv_content set the
 * title and the value's hint. The value is read and written through getBackContentText and
 * setBackContentText.
 */
package com.drabedex.app.teacher.campaign.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

/** Form row: title on the left, the chosen value (back content) on the right, then an arrow. */
public class PublishItemView extends LinearLayout {
    private final TextView titleText, contentText;

    public PublishItemView(Context context) {
        this(context, null);
    }

    public PublishItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sets a 48dp minimum height and 16dp side padding, converted to pixels; at density 2 that
        // is 96px and 32px.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        titleText = text(0xFF333333);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        contentText = text(0xFF666666);
        contentText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        contentText.setHintTextColor(0xFFBBBBBB);
        // Width 0 with weight 1 lets the value fill the space between title and arrow, which keeps
        // the arrow at the row's end.
        addView(contentText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = text(0xFFBBBBBB);
        arrow.setText(" ›");
        addView(arrow);
        setClickable(true);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PublishItemView);
            titleText.setText(a.getString(R.styleable.PublishItemView_piv_title));
            // piv_content is only a hint, so getBackContentText() returns an empty string until a
            // value is set.
            contentText.setHint(a.getString(R.styleable.PublishItemView_piv_content));
            a.recycle();
        }
    }

    private TextView text(int color) {
        TextView t = new TextView(getContext());
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return t;
    }

    public String getBackContentText() {
        return contentText.getText().toString();
    }

    public void setBackContentText(String text) {
        contentText.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling greys the value text; setEnabledNoText changes only clickability and keeps the
        // current colour.
        contentText.setTextColor(enabled ? 0xFF666666 : 0xFFBBBBBB);
    }

    /** Enables or disables taps without changing how the row looks. */
    public void setEnabledNoText(boolean enabled) {
        super.setEnabled(enabled);
    }
}
