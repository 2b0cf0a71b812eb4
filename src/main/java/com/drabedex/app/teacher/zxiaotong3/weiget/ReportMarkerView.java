/*
 * A chart marker that inflates its own layout, puts the given background behind its text and binds
 * to the chart. On each highlight it shows the entry's y value as a whole number.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.content.Context;
import android.widget.TextView;

import com.drabedex.app.teacher.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Chart marker showing the highlighted value on the given background. */
public class ReportMarkerView extends MarkerView {
    private final TextView text;

    public ReportMarkerView(Context context, Chart<?> chart, int backgroundRes) {
        super(context, R.layout.w_report_marker);
        text = findViewById(R.id.marker_text);
        text.setBackgroundResource(backgroundRes);
        // Binding the chart lets MarkerView use the chart's size when placing the marker.
        setChartView(chart);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast truncates toward zero: 7.9 shows 7 and -2.5 shows -2.
        text.setText(String.valueOf((int) e.getY()));
        // Called after the text is set, because the base class measures and lays out the marker
        // with its current content.
        super.refreshContent(e, highlight);
    }
}
