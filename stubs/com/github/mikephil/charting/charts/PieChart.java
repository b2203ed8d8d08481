// Stand-in for MPAndroidChart (outside code, not served): draws the pie data set as slices with their value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChart extends Chart<PieData> {

    private final RectF mOval = new RectF();
    private float mRotationAngle = 270f;
    private float mHoleRadius = 50f;
    private boolean mDrawHole = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        if (total <= 0f) {
            return;
        }
        float left = mOffsetLeft + dp(8);
        float top = mOffsetTop + dp(8);
        float right = getWidth() - mOffsetRight - dp(8);
        float bottom = getHeight() - mOffsetBottom - dp(8);
        float size = Math.min(right - left, bottom - top);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        mOval.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        float angle = mRotationAngle;
        mPaint.setTextSize(mData.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mOval, angle, Math.max(0f, sweep - set.getSliceSpace()), true, mPaint);
            if (mData.isDrawValuesEnabled()) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = size / 2f + dp(12);
                String text = mData.getValueFormatter() != null
                        ? mData.getValueFormatter().getFormattedValue(e.getValue(), e, 0, new ViewPortHandler())
                        : String.valueOf(e.getValue());
                mPaint.setColor(mData.getValueTextColor());
                canvas.drawText(text, cx + (float) Math.cos(mid) * r, cy + (float) Math.sin(mid) * r, mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole && mHoleRadius > 0) {
            mPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(cx, cy, size / 2f * mHoleRadius / 100f, mPaint);
        }
    }
}
