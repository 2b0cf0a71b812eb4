/* Stand-in for MPAndroidChart v3.1.0 com.github.mikephil.charting.data.LineData. */
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
}
