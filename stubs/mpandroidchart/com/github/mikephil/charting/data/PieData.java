/* Stand-in for MPAndroidChart v3.1.0 com.github.mikephil.charting.data.PieData (one set of slices). */
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieDataSet getDataSet() { return mDataSets.get(0); }
}
