package com.drabedex.app.teacher.utilitys;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/** A child's scores over time for the observation curve: points (x = index), the average line and x labels. */
public class BabyPerformanceDataManager {
    private final List<String> times;
    private final List<Float> values;

    /** @param times label of each point (e.g. "05-12"), @param values the score at each point */
    public BabyPerformanceDataManager(List<String> times, List<Float> values) {
        this.times = times != null ? times : new ArrayList<>();
        this.values = values != null ? values : new ArrayList<>();
    }

    public boolean isNULLData() {
        return values.isEmpty();
    }

    public List<Entry> getEntries() {
        List<Entry> list = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) list.add(new Entry(i, values.get(i)));
        return list;
    }

    /** A flat line at the mean score, over the same x range. */
    public LineDataSet getAverageLine() {
        float sum = 0;
        for (Float v : values) sum += v;
        float avg = values.isEmpty() ? 0 : sum / values.size();
        List<Entry> line = new ArrayList<>();
        int n = Math.max(1, values.size());
        for (int i = 0; i < n; i++) line.add(new Entry(i, avg));
        return new LineDataSet(line, "avg");
    }

    /** The time label of the point at x, "" outside the data. */
    public String indexTransformationTime(float x) {
        int i = Math.round(x);
        return i >= 0 && i < times.size() ? times.get(i) : "";
    }
}
