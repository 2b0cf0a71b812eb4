/*
 * Reports scroll activity in two ways. onTouchEvent records whether a finger is down, and every
 * scroll change sets state 1 and forwards the movement. A Runnable polled every 100 ms reports
 * state 0 only once no finger is down and scrollY has stopped changing between checks. setState
 * drops repeats, so the listener sees only real changes of state.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/** ScrollView that reports scrolling: state 1 while scrolled by touch or flinging, 0 when it comes to rest. */
public class ScrollViewWithListener extends ScrollView {
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_TOUCH_SCROLL = 1;
    private OnScrollListener listener;
    private boolean touching;
    private int state = SCROLL_STATE_IDLE;
    /**
     * Reports idle only after two runs, 100 ms apart, that find no finger down and the same
     * scrollY; lastY of -1 means no reading has been taken yet.
     */
    private final Runnable idleCheck = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            if (touching || getScrollY() != lastY) {
                lastY = getScrollY();
                postDelayed(this, 100);
            } else {
                // Reset so the next round of checks needs two fresh readings again.
                lastY = -1;
                setState(SCROLL_STATE_IDLE);
            }
        }
    };

    public interface OnScrollListener {
        void onScrollStateChanged(ScrollViewWithListener view, int scrollState);

        void onScroll(ScrollViewWithListener view, boolean isTouchScroll, int l, int t, int oldl, int oldt);
    }

    public ScrollViewWithListener(Context context) {
        super(context);
    }

    public ScrollViewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    private void setState(int s) {
        if (s == state) return;
        state = s;
        if (listener != null) listener.onScrollStateChanged(this, s);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int a = ev.getActionMasked();
        // Only DOWN and MOVE count as touching; UP, CANCEL and every other action end it.
        touching = a == MotionEvent.ACTION_DOWN || a == MotionEvent.ACTION_MOVE;
        if (!touching) {
            // Removing before posting keeps at most one pending check.
            removeCallbacks(idleCheck);
            postDelayed(idleCheck, 100);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Any scroll change sets state 1, including flings and scrolls made in code.
        setState(SCROLL_STATE_TOUCH_SCROLL);
        // isTouchScroll tells whether a finger was down during this particular change.
        if (listener != null) listener.onScroll(this, touching, l, t, oldl, oldt);
        // Moving without a finger, as in a fling, pushes the idle check back so it starts 100 ms
        // after the latest movement.
        if (!touching) {
            removeCallbacks(idleCheck);
            postDelayed(idleCheck, 100);
        }
    }
}
