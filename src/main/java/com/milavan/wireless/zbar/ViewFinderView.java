/*
 * Builds a framing rectangle that spans the view width less 12 dp per side, with a height taken as
 * a share of the view height, clamped, and centred vertically. Drawing paints a mask outside it, a
 * thin outline, four outward-offset corner strokes and a laser bar whose alpha steps through a
 * table; each laser draw schedules a redraw of the frame area after 80 ms, so the pulse runs while
 * the view is drawn. Paints are made on first use, and the rect is rebuilt on size changes and by
 * setupViewFinder.
 */
package com.milavan.wireless.zbar;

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

import com.milavan.wireless.zbar.core.DisplayUtils;

/**
 * This view is overlaid on top of the camera preview. It draws a rectangle
 * vertically centered in the view which shows the part of the image that will be
 * decoded.  It also darkens the background around the rectangle and
 * draws a few framing lines to aid the user.
 */
public class ViewFinderView extends View {

    public ViewFinderView(Context context) {
        super(context);
    }

    public ViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static final String TAG = "ViewFinderView";

    private static final long ANIMATION_DELAY = 80L;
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
    private Paint borderCornerPt;
    private Paint borderFramePt;
    private Paint laserPaint;
    private int scannerAlpha;
    /**
     * Eight alpha steps rising to full and back; at the 80 ms redraw interval one pulse lasts 640
     * ms.
     */
    private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};

    private Rect mFramingRect;

    /**
     * Must run after layout to see the real size; it then repaints at once.
     */
    public void setupViewFinder() {
        mFramingRect = getViewFinderFramingRect(getContext(), getWidth(), getHeight());
        invalidate();
    }

    public Rect getFramingRect() {
        return mFramingRect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mFramingRect == null) {
            return;
        }
        // The mask draws first so the outline, corners and laser land over it.
        drawViewFinderMask(canvas);
        drawFinderBorderFrame(canvas);
        drawViewFinderBorder(canvas);
        drawLaser(canvas);
    }

    public void drawViewFinderMask(Canvas canvas) {
        if (maskPaint == null){
            maskPaint = new Paint();
            Resources resources = getResources();
            maskPaint.setColor(resources.getColor(R.color.cn_capture_viewfinder_mask));
        }

        // Four non-overlapping rects cover everything outside the frame: full-width strips above
        // and below, and strips to the left and right at the frame's height.
        Paint paint = maskPaint;
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        /*mask rect*/
        canvas.drawRect(0, 0, width, mFramingRect.top, paint);
        canvas.drawRect(0, mFramingRect.top, mFramingRect.left, mFramingRect.bottom, paint);
        canvas.drawRect(mFramingRect.right, mFramingRect.top, width, mFramingRect.bottom, paint);
        canvas.drawRect(0, mFramingRect.bottom, width, height, paint);
    }

    private void drawFinderBorderFrame(Canvas canvas) {
        if (borderFramePt == null) {
            borderFramePt = new Paint();
            Resources resources = getResources();
            borderFramePt.setColor(resources.getColor(R.color.cn_capture_viewfinder_border_frame));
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
            borderCornerPt.setColor(resources.getColor(R.color.cn_capture_viewfinder_border));
            borderCornerPt.setStyle(Paint.Style.STROKE);
            borderCornerPt.setStrokeCap(Paint.Cap.ROUND);
            borderCornerPt.setStrokeJoin(Paint.Join.ROUND);
            borderCornerPt.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.cn_capture_viewfinder_border_width));
        }

        Paint paint = borderCornerPt;
        int border_length = resources.getDimensionPixelSize(R.dimen.cn_capture_viewfinder_border_length);
        // corners are drawn slightly outside the framing rect
        int cornerOffset = 9;
        /*left top*/
        Path leftTopPath = new Path();
        // Each corner L has border_length arms with its vertex cornerOffset pixels outside the
        // frame on both axes; bottom corners flip the vertical arm and right corners the
        // horizontal one.
        leftTopPath.moveTo(mFramingRect.left - cornerOffset, mFramingRect.top - cornerOffset + border_length);
        leftTopPath.lineTo(mFramingRect.left - cornerOffset, mFramingRect.top - cornerOffset);
        leftTopPath.lineTo(mFramingRect.left - cornerOffset + border_length, mFramingRect.top - cornerOffset);
        canvas.drawPath(leftTopPath, paint);

        /*left bot*/
        Path leftBotPath = new Path();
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
            laserPaint.setColor(resources.getColor(R.color.cn_capture_viewfinder_laser));
            laserPaint.setStyle(Paint.Style.FILL);
        }

        Paint paint = laserPaint;
        // The current step is applied before the index advances and wraps modulo eight; the bar
        // spans middle - 1 to middle + 2, inset POINT_SIZE on each side, so a frame with top 600
        // and height 720 puts it at y 959 to 962.
        paint.setAlpha(SCANNER_ALPHA[scannerAlpha]);
        scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.length;
        int middle = mFramingRect.height() / 2 + mFramingRect.top;
        canvas.drawRect(mFramingRect.left + POINT_SIZE, middle - 1, mFramingRect.right - POINT_SIZE, middle + 2, paint);

        // Redraws only the frame grown by POINT_SIZE per side; that redraw re-enters drawLaser and
        // so continues the loop.
        postInvalidateDelayed(ANIMATION_DELAY,
                mFramingRect.left - POINT_SIZE,
                mFramingRect.top - POINT_SIZE,
                mFramingRect.right + POINT_SIZE,
                mFramingRect.bottom + POINT_SIZE);
    }

    /**
     * Keeps the frame in step with layout changes such as rotation.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        mFramingRect = getViewFinderFramingRect(getContext(), getWidth(), getHeight());
    }


    /**
     * Static, so the same rect is available without a view instance. Height is 3/8 of the view
     * height in portrait, capped at 720, or 5/8 otherwise, capped at 675, with a floor of 240 in
     * both. At 1080x1920 portrait with a 36 px inset, height 720 and top (1920 - 720) / 2 = 600
     * give (36, 600, 1044, 1320); at 1920x1080 landscape the height is 675 and the top 202. A
     * zero-size view still yields a rect, 240 px tall with top -120.
     */
    public static Rect getViewFinderFramingRect(Context context, int currentFinderWidth, int currentFinderHeight) {
        Point viewResolution = new Point(currentFinderWidth, currentFinderHeight);

        if (viewResolution == null) {
            return null;
        }

        int screenOrientation = DisplayUtils.getScreenOrientation(context);
        int width;
        int height;
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            width = currentFinderWidth;
            height = findDesiredDimensionInRange(PORTRAIT_HEIGHT_RATIO,
                    viewResolution.y, MIN_FRAME_HEIGHT, PORTRAIT_MAX_FRAME_HEIGHT);
        } else {
            width = currentFinderWidth;
            height = findDesiredDimensionInRange(LANDSCAPE_HEIGHT_RATIO,
                    viewResolution.y, MIN_FRAME_HEIGHT, LANDSCAPE_MAX_FRAME_HEIGHT);
        }

        int leftOffset = dpToPx(context, 12);
        // Splits the leftover height evenly above and below; integer division drops the odd pixel,
        // so a leftover of 405 puts 202 above.
        int topOffset = (viewResolution.y - height) / 2;
        return new Rect(leftOffset, topOffset, width - leftOffset, topOffset + height);
    }

    /**
     * Truncates ratio times resolution, then clamps into hardMin..hardMax; 3/8 of 1920 is 720,
     * exactly the portrait cap, while 3/8 of 600 is 225 and rises to 240.
     */
    private static int findDesiredDimensionInRange(float ratio, int resolution, int hardMin, int hardMax) {
        int dim = (int) (ratio * resolution);
        if (dim < hardMin) {
            return hardMin;
        }
        return dim > hardMax ? hardMax : dim;
    }

    /**
     * Scales by the horizontal dots per inch over 160 and rounds; at xdpi 480, 12 dp becomes 36
     * px.
     */
    private static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().xdpi;
        float px = dp  * (density / 160);
        return Math.round(px);
    }
}
