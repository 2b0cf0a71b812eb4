/* Stand-in for MPAndroidChart v3.1.0 com.github.mikephil.charting.components.AxisBase: an axis and its settings. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public float mAxisMaximum = 0f, mAxisMinimum = 0f;
    protected boolean mCustomAxisMin, mCustomAxisMax, mForceLabels, mDrawGridLines = true;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6, mGridColor = Color.GRAY;
    protected ValueFormatter mAxisValueFormatter;

    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }
    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; }
    public float getGranularity() { return mGranularity; }
    public void setGranularity(float g) { mGranularity = g; }
    public int getLabelCount() { return mLabelCount; }
    public boolean isForceLabelsEnabled() { return mForceLabels; }
    /**
     * Kept as given, while MPAndroidChart clamps the count to 2 to 25.
     */
    public void setLabelCount(int count, boolean force) { mLabelCount = count; mForceLabels = force; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    /**
     * Null until set, where MPAndroidChart makes a default axis formatter.
     */
    public ValueFormatter getValueFormatter() { return mAxisValueFormatter; }
    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }
}
