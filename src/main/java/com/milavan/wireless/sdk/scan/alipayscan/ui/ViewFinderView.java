/*
 * Overlay for a scan preview that dims everything outside a framing rectangle, prints a fixed hint
 * string below it, outlines the rectangle, marks its corners with L-shaped strokes and pulses a
 * laser bar across its middle. The rectangle comes from the view size and mFramingType and is
 * rebuilt in onSizeChanged, setupViewFinder and setFrameType; onDraw paints nothing while it is
 * null. Paints are created on first draw and reused, and each drawLaser call schedules the next
 * redraw, so the pulse runs while the view draws.
 */
package com.milavan.wireless.sdk.scan.alipayscan.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.milavan.wireless.sdk.scan.R;
import com.milavan.wireless.sdk.scan.alipayscan.util.DisplayUtils;

public class ViewFinderView extends View{

    /**
     * Callback whose arguments mirror onSizeChanged: the new width and height followed by the old
     * ones.
     */
    public static interface ViewFinderSizeChangeListener {
        void onSizeChange(int w, int h, int oldw, int oldh);
    }

    private static final String TAG = "ViewFinderView";

    private static final String FRAME_SQUARE = "square";
    private static final String FRAME_RECTANGLE = "rectangle";

    private static final long ANIMATION_DELAY = 125L;
    private static final int POINT_SIZE = 10;

    private static final float PORTRAIT_WIDTH_RATIO = 15f / 16;
    private static final float PORTRAIT_HEIGHT_RATIO = 3f / 8;
    private static final int PORTRAIT_MAX_FRAME_WIDTH = 1012;
    private static final int PORTRAIT_MAX_FRAME_HEIGHT = 720; // = 240 dp * 3

    private static final float LANDSCAPE_WIDTH_RATIO = 5f / 8;
    private static final float LANDSCAPE_HEIGHT_RATIO = 5f / 8;
    private static final int LANDSCAPE_MAX_FRAME_WIDTH = 1200; // = 400 dp * 3
    private static final int LANDSCAPE_MAX_FRAME_HEIGHT = 675; // = 225 dp * 3

    private static final int MIN_FRAME_WIDTH = 240;
    private static final int MIN_FRAME_HEIGHT = 240;

    private final int margin = 8;
    private Paint maskPaint;
    private Paint fontPaint;
    private Paint borderCornerPt;
    private Paint borderFramePt;
    private Paint laserPaint;
    private int scannerAlpha;
    /**
     * Alpha steps for the laser, rising to full and back down; scannerAlpha indexes it and wraps
     * after the eighth entry, so at one step per 125 ms redraw a full pulse takes one second.
     */
    private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};

    /**
     * Any value other than FRAME_RECTANGLE selects the square layout in getViewFinderFramingRect.
     */
    private String mFramingType = FRAME_SQUARE;
    private Rect mFramingRect;

    public ViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewFinderView(Context context) {
        super(context);
    }

    /**
     * Reads the current view size, so it must run after layout; at zero width or height the rect
     * becomes null and nothing is drawn.
     */
    public void setupViewFinder() {
        mFramingRect = getViewFinderFramingRect(getContext(), getWidth(), getHeight());
        invalidate();
    }

    public Rect getFramingRect() {
        return mFramingRect;
    }

    /**
     * The mask goes first so the outline, corners and laser are painted over it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (mFramingRect == null) {
            return;
        }
        drawViewFinderMask(canvas);
        drawFinderBorderFrame(canvas);
        drawViewFinderBorder(canvas);
        drawLaser(canvas);
    }

    public void drawViewFinderMask(Canvas canvas) {
        if (maskPaint == null){
            maskPaint = new Paint();
            Resources resources = getResources();
            maskPaint.setColor(resources.getColor(R.color.scan_capture_viewfinder_mask));
        }

        if (fontPaint == null){
            fontPaint = new Paint();
            Resources resources = getResources();
            fontPaint.setColor(resources.getColor(R.color.scan_capture_viewfinder_font_color));
        }
        // The four rects cover the whole canvas except the frame without overlapping: a full-width
        // strip above it, strips to its left and right at the frame's height, and a full-width
        // strip below, so no area is painted twice.
        Paint paint = maskPaint;
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        /*mask rect*/
        canvas.drawRect(0, 0, width, mFramingRect.top, paint);
        canvas.drawRect(0, mFramingRect.top, mFramingRect.left, mFramingRect.bottom, paint);
        canvas.drawRect(mFramingRect.right, mFramingRect.top, width, mFramingRect.bottom, paint);
        canvas.drawRect(0, mFramingRect.bottom, width, height, paint);
        /*font*/
        canvas.save();
        // Moves the origin to the frame's bottom edge so the text baseline sits 100 px below the
        // frame; x of (width - textWidth) / 2 centres it, and restore removes the translation
        // before later steps draw.
        canvas.translate(0, mFramingRect.bottom);
        String txt = "请将码放入框内扫描";
        fontPaint.setTextSize(45);
        float textWidth = fontPaint.measureText(txt);
        float textHeight = Math.abs(paint.ascent() + paint.descent()) / 2;
        canvas.drawText(txt, (width - textWidth) / 2, 100 , fontPaint);
        canvas.restore();
    }

    private void drawFinderBorderFrame(Canvas canvas) {
        if (borderFramePt == null) {
            borderFramePt = new Paint();
            Resources resources = getResources();
            borderFramePt.setColor(resources.getColor(R.color.scan_capture_viewfinder_border_frame));
            borderFramePt.setStyle(Paint.Style.STROKE);
            borderFramePt.setStrokeWidth(1.0f);
        }

        Paint paint = borderFramePt;
        canvas.drawRect(mFramingRect, paint);
    }

    public void drawViewFinderBorder(Canvas canvas) {
        Resources resources = getResources();
        if (borderCornerPt == null) {
            borderCornerPt = new Paint();
            borderCornerPt.setColor(resources.getColor(R.color.scan_capture_viewfinder_border));
            borderCornerPt.setStyle(Paint.Style.STROKE);
            borderCornerPt.setStrokeCap(Paint.Cap.ROUND);
            borderCornerPt.setStrokeJoin(Paint.Join.ROUND);
            borderCornerPt.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.scan_capture_viewfinder_border_width));
        }

        Paint paint = borderCornerPt;
        int border_length = resources.getDimensionPixelSize(R.dimen.scan_capture_viewfinder_border_length);
        // corners are drawn slightly outside the framing rect
        int cornerOffset = 9;
        /*left top*/
        Path leftTopPath = new Path();
        // Each corner is an L with arms of border_length and its vertex pushed cornerOffset pixels
        // outward on both axes; for top-left with left 240, top 560 and length 60 the path runs
        // from (231, 611) up to (231, 551) and right to (291, 551).
        leftTopPath.moveTo(mFramingRect.left - cornerOffset, mFramingRect.top - cornerOffset + border_length);
        leftTopPath.lineTo(mFramingRect.left - cornerOffset, mFramingRect.top - cornerOffset);
        leftTopPath.lineTo(mFramingRect.left - cornerOffset + border_length, mFramingRect.top - cornerOffset);
        canvas.drawPath(leftTopPath, paint);

        /*left bot*/
        Path leftBotPath = new Path();
        // Bottom corners mirror the top ones, so the vertical arm runs upward from bottom +
        // cornerOffset; right corners mirror the left ones about right + cornerOffset.
        leftBotPath.moveTo(mFramingRect.left - cornerOffset, mFramingRect.bottom + cornerOffset - border_length);
        leftBotPath.lineTo(mFramingRect.left - cornerOffset, mFramingRect.bottom + cornerOffset);
        leftBotPath.lineTo(mFramingRect.left - cornerOffset + border_length, mFramingRect.bottom + cornerOffset);
        canvas.drawPath(leftBotPath, paint);

        /*right top*/
        Path rightTopPath = new Path();
        rightTopPath.moveTo(mFramingRect.right + cornerOffset - border_length, mFramingRect.top - cornerOffset);
        rightTopPath.lineTo(mFramingRect.right + cornerOffset, mFramingRect.top - cornerOffset);
        rightTopPath.lineTo(mFramingRect.right + cornerOffset, mFramingRect.top - cornerOffset + border_length);
        canvas.drawPath(rightTopPath, paint);

        /*right bot*/
        Path rightBotPath = new Path();
        rightBotPath.moveTo(mFramingRect.right + cornerOffset - border_length, mFramingRect.bottom + cornerOffset);
        rightBotPath.lineTo(mFramingRect.right + cornerOffset, mFramingRect.bottom + cornerOffset);
        rightBotPath.lineTo(mFramingRect.right + cornerOffset, mFramingRect.bottom + cornerOffset - border_length);
        canvas.drawPath(rightBotPath, paint);
    }

    public void drawLaser(Canvas canvas) {
        if (laserPaint == null) {
            laserPaint = new Paint();
            Resources resources = getResources();
            laserPaint.setColor(resources.getColor(R.color.scan_capture_viewfinder_laser));
            laserPaint.setStyle(Paint.Style.FILL);
        }

        Paint paint = laserPaint;
        // The alpha is applied before the index advances, so each draw uses one step; the bar is
        // three pixels tall, from middle - 1 to middle + 2, inset POINT_SIZE on each side, so a
        // frame at top 560 with height 600 puts it at y 859 to 862.
        paint.setAlpha(SCANNER_ALPHA[scannerAlpha]);
        scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.length;
        int middle = mFramingRect.height() / 2 + mFramingRect.top;
        canvas.drawRect(mFramingRect.left + POINT_SIZE, middle - 1, mFramingRect.right - POINT_SIZE, middle + 2, paint);

        // Redraws only the frame grown by POINT_SIZE per side; that redraw calls onDraw and so
        // drawLaser again, which keeps the pulse going.
        postInvalidateDelayed(ANIMATION_DELAY,
                mFramingRect.left - POINT_SIZE,
                mFramingRect.top - POINT_SIZE,
                mFramingRect.right + POINT_SIZE,
                mFramingRect.bottom + POINT_SIZE);
    }

    /**
     * Rebuilds the frame whenever the layout size changes, so the mask and laser follow rotation
     * or resizing.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        mFramingRect = getViewFinderFramingRect(getContext(), getWidth(), getHeight());
    }


    /**
     * Rectangle mode uses a 40 dp side inset, a 100 dp top and a height of 120 dp in portrait or
     * 5/8 of the view height clamped to 240..675 otherwise. Square mode insets 80 dp per side,
     * sets height to the remaining width and centres it vertically, then lifts it 100 px: at
     * 1080x1920 with a 240 px inset, width 600 and top (1920 - 600) / 2 - 100 = 560 give (240,
     * 560, 840, 1160).
     */
    public Rect getViewFinderFramingRect(Context context, int currentFinderWidth, int currentFinderHeight) {
        Point viewResolution = new Point(currentFinderWidth, currentFinderHeight);

        if (viewResolution == null || viewResolution.x == 0 || viewResolution.y == 0) {
            return null;
        }

        int screenOrientation = DisplayUtils.getScreenOrientation(context);
        int width;
        int height;
        int topOffset;
        int leftOffset;
        if (FRAME_RECTANGLE.equals(mFramingType)) {
            leftOffset = dpToPx(context, 40);

            topOffset = dpToPx(context, 100);
            if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                height = dpToPx(context, 120);
            } else {
                height = findDesiredDimensionInRange(LANDSCAPE_HEIGHT_RATIO,
                        viewResolution.y, MIN_FRAME_HEIGHT, LANDSCAPE_MAX_FRAME_HEIGHT);
            }
        } else {
            leftOffset = dpToPx(context, 80);
            width = currentFinderWidth - leftOffset * 2;

            height = width;
            topOffset = (currentFinderHeight - height) / 2 - 100;
        }
        int bottomOffset = topOffset + height;
        int rightOffset = currentFinderWidth - leftOffset;
        Rect framingRect = new Rect(leftOffset, topOffset, rightOffset, bottomOffset);
        return framingRect;
    }

    /**
     * Truncates ratio times resolution, then clamps to hardMin..hardMax; with ratio 5/8, 800 gives
     * 500, 1200 gives 750 capped to 675, and 300 gives 187 raised to 240.
     */
    private static int findDesiredDimensionInRange(float ratio, int resolution, int hardMin, int hardMax) {
        int dim = (int) (ratio * resolution);
        if (dim < hardMin) {
            return hardMin;
        }
        return dim > hardMax ? hardMax : dim;
    }

    /**
     * Scales by the horizontal dots per inch over 160 and rounds; at xdpi 320, 40 dp becomes 80
     * px.
     */
    private static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().xdpi;
        float px = dp  * (density / 160);
        return Math.round(px);
    }

    /**
     * Rebuilds the frame from the current size at once, then repaints through postInvalidate,
     * which may be called from a non-UI thread.
     */
    public void setFrameType(String frameType) {
        mFramingType = frameType;
        mFramingRect = getViewFinderFramingRect(getContext(), getWidth(), getHeight());
        postInvalidate();
    }
}
