// Stand-in for MPAndroidChart (outside code, not served): a view that keeps its chart data and draws it, or a no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mOffsetLeft;
    protected float mOffsetTop;
    protected float mOffsetRight;
    protected float mOffsetBottom;
    private String mNoDataText = "No chart data available.";
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void highlightValues(Object[] highs) {
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        float d = getResources().getDisplayMetrics().density;
        mOffsetLeft = left * d;
        mOffsetTop = top * d;
        mOffsetRight = right * d;
        mOffsetBottom = bottom * d;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSetCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF7BD33);
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
