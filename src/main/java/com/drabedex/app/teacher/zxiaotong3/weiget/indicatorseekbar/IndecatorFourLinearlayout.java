/*
 * Shows a five-label scale where a tap turns the chosen label into a score and reveals colored bar
 * segments up to that level. A caller chains setTitle, setColors and setTitles, then calls invoke,
 * which paints the segments, writes the labels and resets to score 0. Touches are taken over by
 * onInterceptTouchEvent and filtered to a vertical band in onTouchEvent. adjustTouchX maps the
 * release point to a label index, and handleTouch turns it into a score, shows it through setCope
 * and reports it to the listener. The cope field holds the current score shared by these steps.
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
 * 五档选择器，选中档位以分数（0/40/60/80/100）回调
 */
public class IndecatorFourLinearlayout extends RelativeLayout {
    /**
     * Bar segments that setCope reveals left to right as the score rises; invoke fills them from
     * the color list.
     */
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.middle1)
    TextView middle1;
    @BindView(R.id.middle2)
    TextView middle2;
    @BindView(R.id.right)
    TextView right;

    /**
     * The right edges of these five labels split the touch area into the five choices in
     * adjustTouchX.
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
     * viewContener also takes its outline color from colors entry 1.
     */
    @BindView(R.id.view_contener)
    LinearLayout viewContener;
    @BindView(R.id.title_contener)
    LinearLayout titleContener;
    @BindView(R.id.index_5)
    TextView index5;
    /**
     * Score last passed to setCope; a touch only ever yields 0, 40, 60, 80 or 100.
     */
    private int cope;
    private OnFourChooseListener chooseListener;
    private LinearLayout layout_contener;
    private LinearLayout title_contener;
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


    public IndecatorFourLinearlayout(Context context) {
        this(context, null);
    }

    public IndecatorFourLinearlayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating and binding here makes every bound field usable by the setters right after
     * construction.
     */
    public IndecatorFourLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

    }


    public IndecatorFourLinearlayout setTitle(String title) {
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
        // Width inside the padding; a 400 px view with 16 px start and end padding gives 368.
        mSeekLength = mMeasuredWidth - mPaddingLeft - mPaddingRight;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true on ACTION_DOWN, so the gesture goes to this view's onTouchEvent rather than to
     * the child views; on a move it returns false once the finger has gone at least the system
     * touch slop sideways from the down point.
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
     * Down and up count only strictly between viewContener's top and titleContener's bottom;
     * returning false on down declines the rest of that gesture. The choice is made on release,
     * from the release x.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Fires any click listener on touch down, before the band check.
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
     * Score is 0 for index 0, else 100 - (4 - i) * 20, so indexes 1 to 4 give 40, 60, 80, 100. The
     * listener fires after every selection, even when the score is unchanged.
     */
    private void handleTouch(int i) {
        if (i == 0) {
            setCope(0);
        } else {
            setCope(100 - (4 - i) * 20);
        }

        if (chooseListener != null) {
            chooseListener.OnChoose(cope);
        }
    }

    /**
     * Tests index1 to index5 in order and returns the first label whose right edge is at or past
     * x; x at or below 0, or past index5, falls back to 0, which clears the score. With right
     * edges 80, 160, 240, 320, 400, x = 170 gives 2, score 60.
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
        } else if (event.getX() > index4.getRight() && event.getX() <= index5.getRight()) {
            return 4;
        } else {
            return 0;
        }

    }

    private void initViews() {
        // The layout goes into this view itself, so binding with this as target and source finds
        // the child ids.
        LayoutInflater.from(getContext()).inflate(R.layout.custom_indicator_four_language, this);
        ButterKnife.bind(this, this);
    }


    /**
     * Only stores the list; nothing is painted until invoke.
     */
    public IndecatorFourLinearlayout setColors(ArrayList<String> colors) {
        this.colors = colors;


        return this;
    }

    public IndecatorFourLinearlayout setTitles(ArrayList<String> titles) {
        this.titles = titles;

        return this;
    }

    /**
     * Needs setColors and setTitles first, at least five titles, parseable color strings and
     * GradientDrawable backgrounds, or it throws. Color 0 fills left and the last fills right;
     * that test runs before the index tests, so with four colors index 3 goes to right. Index 1
     * fills middle1 and gives viewContener a 1 px outline, and index 2 fills middle2.
     */
    public IndecatorFourLinearlayout invoke() {
        for (int i = 0; i < colors.size(); i++) {
            if (i == 0) {
                GradientDrawable drawable1 = (GradientDrawable) left.getBackground();

                drawable1.setColor(Color.parseColor(colors.get(i)));
                left.setBackgroundDrawable(drawable1);
            } else if (i == colors.size() - 1) {
                GradientDrawable drawable1 = (GradientDrawable) right.getBackground();

                drawable1.setColor(Color.parseColor(colors.get(i)));
                right.setBackgroundDrawable(drawable1);
            } else if(i==1) {
                GradientDrawable drawable2 = (GradientDrawable) middle1.getBackground();

                drawable2.setColor(Color.parseColor(colors.get(i)));
                middle1.setBackgroundDrawable(drawable2);

                GradientDrawable drawable3 = (GradientDrawable) viewContener.getBackground();

                drawable3.setStroke(1,Color.parseColor(colors.get(i)));
                viewContener.setBackgroundDrawable(drawable3);
            }  else if(i==2) {
                GradientDrawable drawable2 = (GradientDrawable) middle2.getBackground();

                drawable2.setColor(Color.parseColor(colors.get(i)));
                middle2.setBackgroundDrawable(drawable2);

            }
        }
        index1.setText(titles.get(0));
        index2.setText(titles.get(1));
        index3.setText(titles.get(2));
        index4.setText(titles.get(3));
        index5.setText(titles.get(4));
        setCope(0);
        return this;
    }

    /**
     * Each step reveals one more segment: 0 hides all, 40 shows left, 60 adds middle1, 80 adds
     * middle2, 100 shows all four. Any other value is stored but leaves visibility as it was; the
     * listener is not called here.
     */
    public void setCope(int cope) {
        this.cope = cope;

        if (cope == 0) {
            left.setVisibility(INVISIBLE);
            middle1.setVisibility(INVISIBLE);
            middle2.setVisibility(INVISIBLE);
            right.setVisibility(INVISIBLE);
        }
        if(cope == 40) {
            left.setVisibility(VISIBLE);
            middle1.setVisibility(INVISIBLE);
            middle2.setVisibility(INVISIBLE);
            right.setVisibility(INVISIBLE);
        }

        if (cope == 60) {
            left.setVisibility(VISIBLE);
            middle1.setVisibility(VISIBLE);
            middle2.setVisibility(INVISIBLE);
            right.setVisibility(INVISIBLE);
        }
        if (cope == 80) {
            left.setVisibility(VISIBLE);
            middle1.setVisibility(VISIBLE);
            middle2.setVisibility(VISIBLE);
            right.setVisibility(INVISIBLE);
        }
        if (cope == 100) {
            left.setVisibility(VISIBLE);
            middle1.setVisibility(VISIBLE);
            middle2.setVisibility(VISIBLE);
            right.setVisibility(VISIBLE);
        }

    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnChooseListener(OnFourChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }


    /**
     * Called with the score after every in-band release.
     */
    public interface OnFourChooseListener {
        void OnChoose(int cope);
    }
}
