/* Stand-in for MPAndroidChart v3.1.0 com.github.mikephil.charting.components.MarkerView: a marker built from a layout. */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout implements IMarker {
    private Chart<?> chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart<?> chart) { this.chart = chart; }
    public Chart<?> getChartView() { return chart; }

    @Override public MPPointF getOffset() { return new MPPointF(0, 0); }
    /**
     * Does nothing here, while MPAndroidChart's version measures and lays out the marker.
     */
    @Override public void refreshContent(Entry e, Highlight highlight) { }
}
