/* Stand-in for MPAndroidChart v3.1.0 com.github.mikephil.charting.charts.PieChart: keeps its data and settings. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/**
 * Extends Chart directly, where the library's PieChart extends PieRadarChartBase.
 */
public class PieChart extends Chart<PieData> {
    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
