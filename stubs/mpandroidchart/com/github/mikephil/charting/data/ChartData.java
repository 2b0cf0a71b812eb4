/* Stand-in for MPAndroidChart v3.1.0 com.github.mikephil.charting.data.ChartData: the data sets a chart shows. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    protected final List<T> mDataSets = new ArrayList<>();

    /**
     * Only stores the set, where the library also updates the min/max bounds here.
     */
    public void addDataSet(T set) { if (set != null) mDataSets.add(set); }
    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int i) { return i < 0 || i >= mDataSets.size() ? null : mDataSets.get(i); }

    public int getEntryCount() {
        int n = 0;
        for (T s : mDataSets) n += s.getEntryCount();
        return n;
    }
}
