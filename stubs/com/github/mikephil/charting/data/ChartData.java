// Stand-in for MPAndroidChart (outside code, not served): the data sets of a chart and how their values are labelled.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected List<T> mDataSets;
    private boolean drawValues = true;
    private IValueFormatter valueFormatter;
    private float valueTextSize = 10f;
    private List<Integer> valueTextColors = new ArrayList<>();

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public void notifyDataChanged() {
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueFormatter(IValueFormatter f) {
        valueFormatter = f;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColors(List<Integer> colors) {
        valueTextColors = colors;
    }

    public int getValueTextColor() {
        return valueTextColors == null || valueTextColors.isEmpty() ? 0xFF000000 : valueTextColors.get(0);
    }
}
