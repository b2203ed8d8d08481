// Stand-in for MPAndroidChart (outside code, not served): a line with its look.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean drawFilled;
    private int fillAlpha = 85;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleColor(int color) {
    }

    public void setCircleColorHole(int color) {
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }
}
