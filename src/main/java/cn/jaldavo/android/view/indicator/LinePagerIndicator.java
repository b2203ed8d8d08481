package cn.jaldavo.android.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import cn.jaldavo.android.view.indicator.abs.IPagerIndicator;
import cn.jaldavo.android.view.indicator.model.PositionData;

/**
 * 直线指示器
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** 与标题同宽 */
    public static final int MODE_MATCH_EDGE = 0;
    /** 与标题文字同宽 */
    public static final int MODE_WRAP_CONTENT = 1;
    /** 固定宽度 lineWidth */
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mYOffset;
    private float mLineHeight;
    private float mXOffset;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors;
    private List<PositionData> mPositionDataList;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        if (mColors != null && !mColors.isEmpty()) {
            mPaint.setColor(mColors.get(Math.abs(position) % mColors.size()));
        }
        PositionData current = getData(position);
        PositionData next = getData(position + 1);
        float[] a = bounds(current);
        float[] b = bounds(next);
        mLineRect.left = a[0] + (b[0] - a[0]) * positionOffset;
        mLineRect.right = a[1] + (b[1] - a[1]) * positionOffset;
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        invalidate();
    }

    private PositionData getData(int index) {
        int i = Math.max(0, Math.min(index, mPositionDataList.size() - 1));
        return mPositionDataList.get(i);
    }

    private float[] bounds(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return new float[]{data.mContentLeft + mXOffset, data.mContentRight - mXOffset};
        } else if (mMode == MODE_EXACTLY) {
            float center = data.mLeft + data.width() / 2f;
            return new float[]{center - mLineWidth / 2, center + mLineWidth / 2};
        }
        return new float[]{data.mLeft + mXOffset, data.mRight - mXOffset};
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
