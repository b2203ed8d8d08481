/*
 * Draws the face-capture overlay: a white layer with a transparent rectangle cut out where the
 * face should be, framed in orange. onLayout fixes the rectangle on the first layout, and onDraw
 * fills the background, clears the rectangle and draws the frame. processDrawState switches
 * between four corner marks with a moving scan line and a plain outline. In corner mode, each
 * onDraw advances the scan line and schedules the next redraw of the rectangle area, so the
 * animation runs until processDrawState turns it off. getPreviewDetectRect is a static helper that
 * maps the same proportions onto camera preview coordinates.
 */
package cn.jaldavo.sxz.ui.mine.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.jaldavo.android.utils.SizeUtils;

import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;
import com.baidu.idl.face.platform.utils.DensityUtils;

public class FaceDetectRectView extends View {
    /**
     * The log tag is taken from FaceDetectRoundView's simple name, not this class's.
     */
    private static final String TAG = FaceDetectRoundView.class.getSimpleName();

    public static final int COLOR_BG = Color.WHITE;             // 背景颜色
    public static final int COLOR_RECT = Color.parseColor("#ed6900");          // 人脸框颜色
    public static final int PATH_WIDTH = 4;                 // 笔宽度
    /**
     * Extra pixels added on each side of the face rectangle when scheduling the scan-line redraw.
     */
    private static final int POINT_SIZE = PATH_WIDTH + 2;   // 重绘区域外扩大小

    /**
     * The face rectangle's half side is the half width minus 33% of it, e.g. 540 becomes 361.8.
     */
    public static final float WIDTH_SPACE_RATIO = 0.33f;
    /**
     * The rectangle's centre sits 20% of the half height above the view's vertical centre.
     */
    public static final float HEIGHT_RATIO = 0.2f;
    /**
     * Used only by getPreviewDetectRect, where the half height is stretched by 20% of the half
     * width.
     */
    public static final float HEIGHT_EXT_RATIO = 0.20f;
    public static final float SURFACE_RATIO = 0.75f;

    private Paint mFaceRectPaint;                           // 人脸框画笔，用于挖空人脸区域
    private Paint mBGPaint;                                 // 背景画笔  用于背景白色
    private Rect mFaceRect;                                 // 人脸框
    /**
     * Set on every layout, while mFaceRect keeps its first-layout value.
     */
    private float mR;                                       // 人脸框半边长
    private Paint mFaceRoundPaint;

    private int laserLineHeight = 2;//扫描线的高度
    /**
     * 0 marks "not yet placed"; moveLaserSpeed sets the real starting position on the first frame.
     */
    private int laserLineTop;//扫描线顶部所在rect的y坐标
    private int animationDelay = 0;//扫描线重绘延迟
    private int laserLineMoveSpeed = 6;  //扫描线移动速度
    private int frameCornerLength;//框边长
    private int frameCornerWidth;//框边宽
    private int linePaddindSpace = 8;//扫描线左右两端分别距离矩形左右两边的间隔距离
    private boolean mIsDrawDash = true;//是否绘制角标框

    public FaceDetectRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        float float_x = DensityUtils.dip2px(context, 4.0F);
        /* 背景画笔初始化 */
        mBGPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBGPaint.setColor(COLOR_BG);
        mBGPaint.setStyle(Paint.Style.FILL);
        mBGPaint.setAntiAlias(true);
        mBGPaint.setDither(true);

        /* 人脸框画笔初始化 */
        mFaceRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFaceRectPaint.setColor(COLOR_BG);
        mFaceRectPaint.setStyle(Paint.Style.FILL);
        // CLEAR erases the white background inside the face rectangle, leaving that area
        // transparent.
        mFaceRectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mFaceRectPaint.setAntiAlias(true);
        mFaceRectPaint.setDither(true);

        /* 上下左右框画笔初始化 */
        mFaceRoundPaint = new Paint();
        mFaceRoundPaint.setColor(COLOR_RECT);
        // The 4dp stroke width only matters in outline mode, where drawFrameCorner switches this
        // paint to STROKE.
        mFaceRoundPaint.setStrokeWidth(float_x);
        mFaceRoundPaint.setStyle(Paint.Style.FILL);
        mFaceRoundPaint.setAntiAlias(true);
        mFaceRoundPaint.setDither(true);

        frameCornerWidth = SizeUtils.dp2px(4.0F);
        frameCornerLength = SizeUtils.dp2px(32.0F);
        linePaddindSpace = SizeUtils.dp2px(8.0F);
    }

    /**
     * 处理边框绘制状态
     * @param isDrawDash 是否绘制角标边框
     */
    public void processDrawState(boolean isDrawDash){
        this.mIsDrawDash = isDrawDash;
        // postInvalidate can be called from any thread; the next onDraw uses the new mode.
        postInvalidate();
    }

    /**
     * 获取人脸框半边长
     */
    public float getRound() {
        return mR;
    }

    public Rect getFaceRoundRect() {
        if (mFaceRect != null) {
            // Logs the rectangle at error level on every call.
            Log.e(TAG, mFaceRect.toString());
        }
        return mFaceRect;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;

        // Example for a 1080x1920 view: mW is 540, mH is 960, tmpH is 768, the half side is 361.8,
        // and the rectangle is (178, 406, 901, 1129) after truncation.
        float mW = width / 2.0f;
        float mH = height / 2.0f;

        float tmpH = mH - mH * HEIGHT_RATIO;
        float mIntervalRadius = mW - mW * WIDTH_SPACE_RATIO;
        // Only the first layout creates the rectangle, so later size changes update mR but leave
        // mFaceRect as it was.
        if (null == mFaceRect) {
            int l = (int) (mW - mIntervalRadius);
            int t = (int) (tmpH - mIntervalRadius);
            int r = (int) (mW + mIntervalRadius);
            int b = (int) (tmpH + mIntervalRadius);
            mFaceRect = new Rect(l, t, r, b);
        }
        mR = mIntervalRadius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 清空画布
        canvas.drawColor(Color.TRANSPARENT);

        // 背景填充
        canvas.drawPaint(mBGPaint);

        // The rectangle is null until the first layout, and then only the white background is
        // drawn.
        if (null != mFaceRect) {
            // 挖空人脸框区域
            canvas.drawRect(mFaceRect, mFaceRectPaint);
            drawFrameCorner(canvas,mFaceRect);

        }
    }

    /**
     * 获取预览区域所需要检测的人脸大小
     */
    public static Rect getPreviewDetectRect(int width, int previewWidth, int previewHeight) {
        // width / 2 is integer division before the float conversion, so an odd width such as 1081
        // gives 540.
        float mW = width / 2;
        float mIntervalRadius = mW - mW * WIDTH_SPACE_RATIO;

        float halfPreviewWidth = previewWidth / 2;
        float mH = previewHeight / 2;
        float tmpH = mH - mH * HEIGHT_RATIO;

        // 半宽取二者中的较小值
        if (!(halfPreviewWidth > mIntervalRadius)) {
            mIntervalRadius = halfPreviewWidth;
        }
        // The rectangle is taller than it is wide: each vertical half is 1.2 times the half width.
        float heightExt = HEIGHT_EXT_RATIO * mIntervalRadius + mIntervalRadius;
        int l = (int) (halfPreviewWidth - mIntervalRadius);
        int t = (int) (tmpH - heightExt);
        int r = (int) (mIntervalRadius + halfPreviewWidth);
        int b = (int) (tmpH + heightExt);

        return new Rect(l, t, r, b);
    }

    private void drawFrameCorner(Canvas canvas, Rect frameRect) {
        // Each corner has two bars: a vertical one frameCornerWidth wide and frameCornerLength
        // tall, and a horizontal one with those sizes swapped.
        if(mIsDrawDash){//绘制四角边框
            //帧头
            mFaceRoundPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(frameRect.left, frameRect.top, frameRect.left + frameCornerWidth, frameRect.top + frameCornerLength, mFaceRoundPaint);
            canvas.drawRect(frameRect.left, frameRect.top, frameRect.left + frameCornerLength, frameRect.top + frameCornerWidth, mFaceRoundPaint);
            canvas.drawRect(frameRect.right - frameCornerWidth, frameRect.top, frameRect.right, frameRect.top + frameCornerLength, mFaceRoundPaint);
            canvas.drawRect(frameRect.right - frameCornerLength, frameRect.top, frameRect.right, frameRect.top + frameCornerWidth, mFaceRoundPaint);
            //帧尾
            canvas.drawRect(frameRect.left, frameRect.bottom - frameCornerLength, frameRect.left + frameCornerWidth, frameRect.bottom, mFaceRoundPaint);
            canvas.drawRect(frameRect.left, frameRect.bottom - frameCornerWidth, frameRect.left + frameCornerLength, frameRect.bottom, mFaceRoundPaint);
            canvas.drawRect(frameRect.right - frameCornerWidth, frameRect.bottom - frameCornerLength, frameRect.right, frameRect.bottom, mFaceRoundPaint);
            canvas.drawRect(frameRect.right - frameCornerLength, frameRect.bottom - frameCornerWidth, frameRect.right, frameRect.bottom, mFaceRoundPaint);
            drawLaserLine(canvas,frameRect);//动态扫描线
            // Moves the line for the next frame and schedules that frame, so the loop keeps
            // running only while corner mode is on.
            moveLaserSpeed(frameRect);
        }else{//绘制实线框
            mFaceRoundPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(frameRect, mFaceRoundPaint);
        }

    }

    private void moveLaserSpeed(Rect frameRect) {
        //初始化扫描线top
        if (laserLineTop == 0) {
            // The line starts just below the top corner bars.
            laserLineTop = frameRect.top + frameCornerLength;
        }
        laserLineTop = laserLineTop + laserLineMoveSpeed;
        // The line moves 6 px per frame; once it reaches the bottom corner bars it wraps to
        // frameRect.top, not to the first start position.
        if (laserLineTop >= frameRect.bottom - frameCornerLength) {
            laserLineTop = frameRect.top;
        }
        //动画延迟时间，用于控制动画速度
        if (animationDelay == 0) {
            // Computed once from the first rectangle height, in ms: for a 723 px tall rectangle, 6
            // * 1000 / 723 gives 8.
            animationDelay = (int) (laserLineMoveSpeed * 1000.0F / (frameRect.bottom - frameRect.top));
        }
        // Only the rectangle grown by POINT_SIZE on each side is invalidated, not the whole view.
        postInvalidateDelayed(animationDelay, frameRect.left - POINT_SIZE, frameRect.top - POINT_SIZE, frameRect.right + POINT_SIZE, frameRect.bottom + POINT_SIZE);
    }

    private void drawLaserLine(Canvas canvas, Rect frameRect){
        // The line is inset linePaddindSpace from both sides and is laserLineHeight pixels tall,
        // drawn in the current corner-mode fill paint.
        canvas.drawRect(frameRect.left + linePaddindSpace, laserLineTop, frameRect.right - linePaddindSpace, laserLineTop + laserLineHeight, mFaceRoundPaint);
    }
}
