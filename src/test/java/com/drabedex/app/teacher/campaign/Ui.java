package com.drabedex.app.teacher.campaign;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Finds and taps views of the campaign screens' dialogs by their text. */
final class Ui {
    private Ui() {
    }

    static View byText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (child of a RecyclerView) that holds this view. */
    static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Taps a view as a user does, one tap after the other: ButterKnife's click listeners ignore a tap until the
     * main looper has run since the last one (a static flag, which a looper reset between tests can leave off).
     */
    static void tap(View v) {
        ShadowLooper.idleMainLooper();
        com.drabedex.app.teacher.Idle.clicksOn();
        v.performClick();
    }

    static void tap(android.app.Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The screen started last from now on (waits for it). */
    static android.content.Intent started(android.app.Activity a) {
        android.content.Intent[] next = new android.content.Intent[1];
        com.drabedex.app.teacher.Idle.until(() -> (next[0] = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the item with this text in the dialog shown last. */
    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View item = byText(d.getWindow().getDecorView(), text);
        if (item == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        item.performClick();
    }
}
