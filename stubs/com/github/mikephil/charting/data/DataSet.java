// Stand-in for MPAndroidChart (outside code, not served): a labelled list of entries with its colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mValues;
    private final String label;
    protected List<Integer> mColors = new ArrayList<>();
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> values, String label) {
        this.mValues = values == null ? new ArrayList<T>() : values;
        this.label = label;
        mColors.add(0xFF8CEAFF);
    }

    public void setValues(List<T> values) {
        mValues = values == null ? new ArrayList<T>() : values;
    }

    public List<T> getValues() {
        return mValues;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public int getColor(int index) {
        return mColors.isEmpty() ? 0xFF8CEAFF : mColors.get(index % mColors.size());
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setHighLightColor(int color) {
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }
}
