/* Stand-in for MPAndroidChart v3.1.0 com.github.mikephil.charting.data.PieDataSet (slices and their settings). */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> values, String label) { super(values, label); }
}
