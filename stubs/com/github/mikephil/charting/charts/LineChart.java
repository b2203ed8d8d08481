// Stand-in for MPAndroidChart (outside code, not served): draws each line data set as a polyline over its axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxY == -Float.MAX_VALUE) {
            return;
        }
        if (maxX <= minX) {
            maxX = minX + 1;
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        float textSize = dp(10);
        float left = mOffsetLeft + (mAxisLeft.isDrawLabelsEnabled() ? dp(36) : dp(8));
        float right = getWidth() - mOffsetRight - dp(8);
        float top = mOffsetTop + dp(8);
        float bottom = getHeight() - mOffsetBottom - (mXAxis.isDrawLabelsEnabled() ? dp(20) : dp(8));
        float w = right - left;
        float h = bottom - top;

        mPaint.setTextSize(textSize);
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            canvas.drawLine(left, bottom, right, bottom, mPaint);
        }
        if (mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
            canvas.drawLine(left, top, left, bottom, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFF666666);
        if (mXAxis.isDrawLabelsEnabled()) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            float step = Math.max(1f, mXAxis.getGranularity());
            for (float x = minX; x <= maxX; x += step) {
                canvas.drawText(mXAxis.getFormattedLabel(x), left + (x - minX) / (maxX - minX) * w,
                        bottom + textSize + dp(4), mPaint);
            }
        }
        if (mAxisLeft.isDrawLabelsEnabled()) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= 4; i++) {
                float v = minY + (maxY - minY) * i / 4f;
                canvas.drawText(mAxisLeft.getFormattedLabel(v), left - dp(4), bottom - h * i / 4f, mPaint);
            }
        }
        for (ILineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            Path fill = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - minX) / (maxX - minX) * w;
                float py = bottom - (e.getY() - minY) / (maxY - minY) * h;
                if (i == 0) {
                    path.moveTo(px, py);
                    fill.moveTo(px, bottom);
                }
                path.lineTo(px, py);
                fill.lineTo(px, py);
                if (i == set.getEntryCount() - 1) {
                    fill.lineTo(px, bottom);
                    fill.close();
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(0));
                canvas.drawCircle(px, py, dp(set.getCircleRadius()) / 2f, mPaint);
            }
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor((set.getColor(0) & 0x00FFFFFF) | (set.getFillAlpha() << 24));
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mPaint);
        }
    }
}
