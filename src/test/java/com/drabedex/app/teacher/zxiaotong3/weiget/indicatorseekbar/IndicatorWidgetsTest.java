/*
 * Tests three custom selector views on a bare Activity under RobolectricTestRunner. The two bars
 * are configured with chained setTitle, setColors and setTitles, then invoke(), then given a
 * listener. show() lays them out 1080 px wide, and press() sends real touch events at a label's
 * position. The four-label bar reports 80 for the third label and 0 for the first. The five-label
 * bar reports 40 for the second and 100 for the fifth. The raiser view is clicked directly, and
 * "none" (0) is expected to exclude every other choice.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.indicatorseekbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.app.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The rating bars (4 and 5 steps) report the tapped step as a score; the raiser choice keeps "none" exclusive. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorWidgetsTest {
    /**
     * JUnit creates a new instance per test, so each test gets its own host activity from this
     * initializer.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * press() reads label bounds, which stay 0 until measured and laid out, so the width is exact
     * and the height is left free.
     */
    private void show(View v) {
        host.setContentView(v, new ViewGroup.LayoutParams(1080, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /**
     * A press just left of the label's right edge, at the height of the bar, ended by endAction: UP for a tap,
     * CANCEL for a press that a scrolling parent takes over.
     */
    private static void press(View bar, int label, int endAction) {
        View l = bar.findViewById(label);
        // The point is one pixel inside the label's right edge and one pixel below the top of
        // view_contener, which puts it on the bar segment under that label.
        float x = l.getRight() - 1, y = bar.findViewById(R.id.view_contener).getTop() + 1;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The second event has the same point and down time, 50 ms later; only its action varies
        // between a tap and a cancel.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, endAction, x, y, 0));
    }

    private static ArrayList<String> list(String... s) {
        return new ArrayList<>(Arrays.asList(s));
    }

    @Test
    public void fourStepBarScoresTheTappedStep() {
        IndecatorLinearlayout bar = new IndecatorLinearlayout(host);
        List<Integer> scores = new ArrayList<>();
        bar.setTitle("语言表达").setColors(list("#FFB74D", "#4FC3F7", "#81C784")).setTitles(list("差", "中", "良", "优")).invoke();
        bar.setOnChooseListener(scores::add);
        show(bar);
        // The left marker is invisible before any choice; after setCope(100) the right marker is
        // visible.
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.left).getVisibility());
        press(bar, R.id.index_3, MotionEvent.ACTION_UP);
        press(bar, R.id.index_1, MotionEvent.ACTION_UP);
        // Scores arrive in press order: the third label gives 80, then the first gives 0.
        assertEquals(Arrays.asList(80, 0), scores);
        bar.setCope(100);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.right).getVisibility());
    }

    @Test
    public void fiveStepBarScoresInTwenties() {
        IndecatorFourLinearlayout bar = new IndecatorFourLinearlayout(host);
        List<Integer> scores = new ArrayList<>();
        bar.setColors(list("#FFB74D", "#4FC3F7", "#4DB6AC", "#81C784")).setTitles(list("1", "2", "3", "4", "5")).invoke();
        bar.setOnChooseListener(scores::add);
        show(bar);
        press(bar, R.id.index_2, MotionEvent.ACTION_UP);
        press(bar, R.id.index_5, MotionEvent.ACTION_UP);
        // The second label gives 40 and the fifth gives 100.
        assertEquals(Arrays.asList(40, 100), scores);
    }

    @Test
    public void raiserChoiceNoneExcludesTheOthers() {
        IndecatorRaiseLinearlayout raise = new IndecatorRaiseLinearlayout(host);
        List<HashSet<Integer>> chosen = new ArrayList<>();
        raise.setChooses(new HashSet<>());
        // Each reported set is copied, so later changes to a set the view reuses cannot alter
        // entries already recorded.
        raise.setTitle("抚养人选择").invoke().setOnChooseListener(s -> chosen.add(new HashSet<>(s)));
        raise.findViewById(R.id.raise_self).performClick();
        raise.findViewById(R.id.raise_old).performClick();
        // Self and old together give {1, 2}. None then replaces them with {0}, and nanny after
        // none gives {3} with 0 dropped. chosen.get(3) is the fourth callback, the one for nanny.
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), raise.getChooses());
        raise.findViewById(R.id.raise_no).performClick();
        assertEquals(new HashSet<>(Arrays.asList(0)), raise.getChooses());
        assertTrue(raise.findViewById(R.id.iv_raise_no).isSelected());
        raise.findViewById(R.id.raise_nanny).performClick();
        assertEquals(new HashSet<>(Arrays.asList(3)), chosen.get(3));
    }

    @Test
    public void aCancelledPressChoosesNoScoreOnEitherBar() {
        List<Integer> scores = new ArrayList<>();
        IndecatorLinearlayout four = new IndecatorLinearlayout(host);
        four.setTitle("语言表达").setColors(list("#FFB74D", "#4FC3F7", "#81C784")).setTitles(list("差", "中", "良", "优")).invoke();
        four.setOnChooseListener(scores::add);
        show(four);
        // A DOWN followed by CANCEL reports nothing. The same scores list serves both bars, so it
        // must stay empty through both.
        press(four, R.id.index_3, MotionEvent.ACTION_CANCEL);
        assertEquals(Arrays.asList(), scores);

        IndecatorFourLinearlayout five = new IndecatorFourLinearlayout(host);
        five.setColors(list("#FFB74D", "#4FC3F7", "#4DB6AC", "#81C784")).setTitles(list("1", "2", "3", "4", "5")).invoke();
        five.setOnChooseListener(scores::add);
        show(five);
        press(five, R.id.index_3, MotionEvent.ACTION_CANCEL);
        assertEquals(Arrays.asList(), scores);
    }
}
