package com.drabedex.app.teacher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Test helpers. find: a shown TextView by its exact text under a view (a screen's or a dialog's decor view). */
public final class Texts {
    private Texts() {
    }

    public static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The Intent that a screen's static starter builds, called from a plain activity. */
    public static android.content.Intent started(java.util.function.Consumer<android.app.Activity> starter) {
        android.app.Activity caller = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        starter.accept(caller);
        return org.robolectric.Shadows.shadowOf(caller).getNextStartedActivity();
    }

    /** A ThemeStatusBarView's child: 0 back, 1 title, 2 right button. */
    public static TextView bar(android.app.Activity a, int child) {
        return (TextView) ((ViewGroup) a.findViewById(com.drabedex.app.teacher.R.id.status_bar)).getChildAt(child);
    }

    /** The row at position of a list laid out on a 1080x1920 screen (Robolectric lays out nothing), or null. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    public static String of(android.app.Activity a, int id) {
        return of(a.getWindow().getDecorView(), id);
    }

    public static String of(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
