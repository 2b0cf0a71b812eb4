/* Stand-in for MPAndroidChart v3.1.0 com.github.mikephil.charting.charts.Chart: a view that keeps its data and settings (nothing is drawn). */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T mData;
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private IMarker marker;
    private String noDataText = "No chart data available.";
    private int noDataTextColor;
    private float extraBottomOffset;
    private Highlight[] highlighted;
    public int animateXMillis, animateYMillis;

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }
    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) { }

    public T getData() { return mData; }
    /**
     * Unlike MPAndroidChart, no default value formatter is given here to data sets that lack one.
     */
    public void setData(T data) { mData = data; highlighted = null; invalidate(); }
    public boolean isEmpty() { return mData == null || mData.getEntryCount() <= 0; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public IMarker getMarker() { return marker; }
    public void setMarker(IMarker marker) { this.marker = marker; }
    public String getNoDataText() { return noDataText; }
    public void setNoDataText(String text) { noDataText = text; }
    public int getNoDataTextColor() { return noDataTextColor; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }
    public float getExtraBottomOffset() { return extraBottomOffset; }
    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }
    public void animateXY(int xMillis, int yMillis) { animateXMillis = xMillis; animateYMillis = yMillis; invalidate(); }
    public Highlight[] getHighlighted() { return highlighted; }

    /** Highlights the entry at x in the given data set and shows the marker for it. */
    public void highlightValue(float x, int dataSetIndex) {
        // Only an entry at exactly this x is found, where MPAndroidChart takes the closest one;
        // the marker refreshes at once, not when markers are drawn.
        Entry e = mData == null || mData.getDataSetByIndex(dataSetIndex) == null ? null : mData.getDataSetByIndex(dataSetIndex).getEntryForXValue(x);
        if (e == null) { highlighted = null; return; }
        Highlight h = new Highlight(x, e.getY(), dataSetIndex);
        highlighted = new Highlight[]{h};
        if (marker != null) marker.refreshContent(e, h);
        invalidate();
    }
}
