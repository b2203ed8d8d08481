// Stand-in for MPAndroidChart (outside code, not served): the slices of a pie with their look.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float sliceSpace;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setIconsOffset(MPPointF offset) {
    }

    public void setSelectionShift(float shift) {
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
    }

    public void setValueLinePart1Length(float length) {
    }

    public void setValueLinePart2Length(float length) {
    }

    public void setValueLineWidth(float width) {
    }

    public void setValueLineColor(int color) {
    }

    public void setYValuePosition(ValuePosition position) {
    }
}
