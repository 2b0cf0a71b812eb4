/*
 * Shows a four-label scale where a tap turns the chosen label into a score of 0, 60, 80 or 100 and
 * reveals colored bar segments up to that level. A caller chains setTitle, setColors and
 * setTitles, then calls invoke to paint the segments, write the labels and reset to 0.
 * onInterceptTouchEvent takes the gesture, onTouchEvent keeps only releases inside a vertical
 * band, adjustTouchX picks the label, and handleTouch sets the score through setCope and reports
 * it. The cope field carries the current score between these steps.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.indicatorseekbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabedex.app.teacher.R;

import java.util.ArrayList;

/**
 * 四档选择器，选中档位以分数（0/60/80/100）回调
 */
public class IndecatorLinearlayout extends RelativeLayout {
    /**
     * Three bar segments that setCope reveals left to right as the score rises.
     */
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.middle)
    TextView middle;
    @BindView(R.id.right)
    TextView right;

    /**
     * Right edges of these four labels split the touch area into four choices in adjustTouchX.
     */
    @BindView(R.id.index_1)
    TextView index1;
    @BindView(R.id.index_2)
    TextView index2;
    @BindView(R.id.index_3)
    TextView index3;
    @BindView(R.id.index_4)
    TextView index4;

    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * viewContener's top and titleContener's bottom bound the band in which touches count;
     * viewContener also gets an outline from the middle colors.
     */
    @BindView(R.id.view_contener)
    LinearLayout viewContener;
    @BindView(R.id.title_contener)
    LinearLayout titleContener;
    /**
     * Score last passed to setCope; touches only yield 0, 60, 80 or 100.
     */
    private int cope;
    private OnChooseListener chooseListener;
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mMeasuredWidth;
    private float touchDownX;
    private float mSeekLength;
    private int mPaddingRight;
    private boolean mScrolling;
    private ArrayList<String> colors;
    private ArrayList<String> titles;
    private String title;


    public IndecatorLinearlayout(Context context) {
        this(context, null);
    }

    public IndecatorLinearlayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndecatorLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

    }


    public IndecatorLinearlayout setTitle(String title) {
        this.title = title;
        titleTv.setText(title);
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initSeekBarInfo();
    }

    private void initSeekBarInfo() {
        mMeasuredWidth = getMeasuredWidth();
        mPaddingLeft = getPaddingStart();
        mPaddingRight = getPaddingEnd();
        mPaddingTop = getPaddingTop();
        // Width inside the padding; a 300 px view with 10 px start and end padding gives 280.
        mSeekLength = mMeasuredWidth - mPaddingLeft - mPaddingRight;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true on ACTION_DOWN, so the gesture reaches this view's onTouchEvent instead of the
     * children; on a move it returns false once sideways travel reaches the system touch slop.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:

                if (Math.abs(touchDownX - ev.getX()) >= ViewConfiguration.get(
                        getContext()).getScaledTouchSlop()) {
                    mScrolling = true;
                } else {
                    mScrolling = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                mScrolling = false;
                break;
        }

        return !mScrolling;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Down and up count only strictly between viewContener's top and titleContener's bottom, and a
     * false on down declines the rest of the gesture. Selection uses the release x.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                performClick();
                if (event.getY() > viewContener.getTop() && event.getY() < titleContener.getBottom()) {
                    return true;
                } else {
                    return false;
                }


            // CANCEL ends the gesture without selecting.
            case MotionEvent.ACTION_CANCEL:
                return true;
            case MotionEvent.ACTION_UP:
                if (event.getY() > viewContener.getTop() && event.getY() < titleContener.getBottom()) {
                    handleTouch(adjustTouchX(event));
                    return true;
                } else {
                    return false;
                }
        }
        return super.onTouchEvent(event);


    }

    /**
     * Score is 0 for index 0, else 100 - (3 - i) * 20, so indexes 1, 2, 3 give 60, 80, 100. The
     * listener fires after every selection, even if nothing changed.
     */
    private void handleTouch(int i) {
        if (i == 0) {
            setCope(0);
        } else {
            setCope(100 - (3 - i) * 20);
        }

        if (chooseListener != null) {
            chooseListener.OnChoose(cope);
        }
    }

    /**
     * Returns the first of index1 to index4 whose right edge is at or past x; x at or below 0 or
     * past index4 falls back to 0. With edges 100, 200, 300, 400, x = 250 gives 2, score 80.
     */
    private int adjustTouchX(MotionEvent event) {

        if (event.getX() > 0 && event.getX() <= index1.getRight()) {

            return 0;
        } else if (event.getX() > index1.getRight() && event.getX() <= index2.getRight()) {
            return 1;
        } else if (event.getX() > index2.getRight() && event.getX() <= index3.getRight()) {

            return 2;

        } else if (event.getX() > index3.getRight() && event.getX() <= index4.getRight()) {
            return 3;
        } else {
            return 0;
        }

    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_indicator_language, this);
        ButterKnife.bind(this, this);
    }


    public IndecatorLinearlayout setColors(ArrayList<String> colors) {
        this.colors = colors;


        return this;
    }

    public IndecatorLinearlayout setTitles(ArrayList<String> titles) {
        this.titles = titles;

        return this;
    }

    /**
     * Needs setColors and setTitles first, at least four titles, parseable colors and
     * GradientDrawable backgrounds, or it throws. Color 0 fills left and the last fills right.
     * Every color in between fills middle and sets viewContener's 1 px outline, so with four
     * colors index 2 overwrites index 1.
     */
    public IndecatorLinearlayout invoke() {
        for (int i = 0; i < colors.size(); i++) {
            if (i == 0) {
                GradientDrawable drawable1 = (GradientDrawable) left.getBackground();

                drawable1.setColor(Color.parseColor(colors.get(i)));
                left.setBackgroundDrawable(drawable1);
            } else if (i == colors.size() - 1) {
                GradientDrawable drawable1 = (GradientDrawable) right.getBackground();

                drawable1.setColor(Color.parseColor(colors.get(i)));
                right.setBackgroundDrawable(drawable1);
            } else {
                GradientDrawable drawable2 = (GradientDrawable) middle.getBackground();

                drawable2.setColor(Color.parseColor(colors.get(i)));
                middle.setBackgroundDrawable(drawable2);

                GradientDrawable drawable3 = (GradientDrawable) viewContener.getBackground();

                drawable3.setStroke(1,Color.parseColor(colors.get(i)));
                viewContener.setBackgroundDrawable(drawable3);
            }
        }
        index1.setText(titles.get(0));
        index2.setText(titles.get(1));
        index3.setText(titles.get(2));
        index4.setText(titles.get(3));
        setCope(0);
        return this;
    }

    /**
     * 0 hides all segments, 60 shows left, 80 adds middle, 100 shows all three. Other values are
     * stored but leave visibility unchanged, and the listener is not called.
     */
    public void setCope(int cope) {
        this.cope = cope;

        if (cope == 0) {
            left.setVisibility(INVISIBLE);
            middle.setVisibility(INVISIBLE);
            right.setVisibility(INVISIBLE);
        }
        if (cope == 60) {
            left.setVisibility(VISIBLE);
            middle.setVisibility(INVISIBLE);
            right.setVisibility(INVISIBLE);
        } else if (cope == 80) {
            left.setVisibility(VISIBLE);
            middle.setVisibility(VISIBLE);
            right.setVisibility(INVISIBLE);
        } else if (cope == 100) {
            left.setVisibility(VISIBLE);
            middle.setVisibility(VISIBLE);
            right.setVisibility(VISIBLE);
        }

    }

    public void setOnChooseListener(OnChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }


    /**
     * Called with the score after every in-band release.
     */
    public interface OnChooseListener {
        void OnChoose(int cope);
    }
}
