/*
 * Draws the scanner overlay above the camera preview: a dimmed mask around a frame, a dashed
 * outline, four corner marks, a tip line below, and a gradient line sweeping down the frame.
 * onMeasure derives the frame's right and bottom edges from the left and top margins. onDraw
 * reschedules itself with postInvalidateDelayed, so the sweep keeps running while the view is
 * drawn. The draw helpers share one Paint, and each resets the style, effect or shader it changed.
 * The frame edges are exposed through the IScanArea getters.
 */
package cn.jaldavo.android.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;

import cn.jaldavo.android.scan.utils.DpUtil;

/**
 * @description: 扫描界面页面view自定义view
 */
public class ScanAreaView extends View implements IScanArea {
    /**
     * Pixels below currentT where the sweep line is drawn. It grows by 5 per frame and returns to
     * 0 after passing currentB.
     */
    private int scanOffset = 0;
    private LinearGradient mShader;// 扫描线条颜色渐变
    //path路径
    Path path = new Path();
    //虚线
    DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 3, 5, 3}, 0);

    //绘制线框对应的参数---所有的尺寸都要自适应一下-->具体到每个手机，横竖屏切换后相对位置要保持一致
    //左上角坐标
    protected int currentL;//layout_margin_left_or_right
    /**
     * Set once from margin_top and not changed afterwards.
     */
    protected int currentT;
    //右下角标坐标
    protected int currentR;
    /**
     * Derived in onMeasure, together with currentR.
     */
    protected int currentB;
    private String tip;//提示文字
    protected final int color;
    //角标线的长度
    protected int cornerLength;
    /**
     * Black with 0x60 alpha, so the preview stays visible through the mask.
     */
    protected final int bg_color;
    //画笔
    protected Paint paint = new Paint();
    protected int textSize;
    /**
     * Full line height, bottom minus top, used to place the tip baseline below the frame.
     */
    protected int textHeight;
    protected int area_height;
    protected int scanType;

    /**
     * Margins and area_height are in pixels. Corners are 30dp long and text is 14dp. currentR and
     * currentB stay 0 until the first measure.
     */
    public ScanAreaView(Context context, int scanType, int margin_top, int margin_lr, int area_height, String tip) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);//抗锯齿
        cornerLength = DpUtil.dp2px(context, 30);
        textSize = DpUtil.dp2px(context, 14);
        paint.setTextSize(textSize);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        textHeight = fm.bottom - fm.top;

        this.area_height = area_height;
        this.scanType = scanType;
        this.tip = tip;
        this.currentL = margin_lr;
        this.currentT = margin_top;
        color = Color.parseColor("#ed6900");
        bg_color = Color.parseColor("#60000000");
    }

    public void setTip(String tip) {
        this.tip = tip;
        invalidate();
    }

    /**
     * 扫描类型
     * @param scanType
     */
    public void setScanType(int scanType) {
        this.scanType = scanType;
        // Replaces the left margin with a default of 15dp for SIMPLE or 60dp otherwise, discarding
        // any margin given in XML. requestLayout makes onMeasure recompute currentR and currentB.
        currentL = DpUtil.dp2px(getContext(), scanType == ScanFrameLayout.SIMPLE ? 15 : 60);
        requestLayout();// 重新绘制 ,触发onMeasure方法
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //由于相对对角有公用边，所以 右边要减去边长
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Example: width 1080 and currentL 45 give currentR 1035. In QR mode, currentB = currentT
        // + 1080 - 90 = currentT + 990, a 990x990 square. In SIMPLE mode the height is
        // area_height.
        currentR = width - currentL;
        if (scanType == ScanFrameLayout.SIMPLE) {
            currentB = currentT + area_height;
        } else {
            currentB = currentT + width - currentL * 2;//使其为正方形
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient runs horizontally across the frame at mid-height, from transparent to
        // opaque red and back to transparent. This fades the sweep line at both ends.
        mShader = new LinearGradient(currentL, currentT + (currentB - currentT) / 2, currentR, currentT + (currentB - currentT) / 2,
                                     new int[]{0, 0xFFFF0000, 0}, null, Shader.TileMode.REPEAT);

    }

    @Override
    public int getCurrentLeft() {
        return currentL;
    }

    @Override
    public int getCurrentBottom() {
        return currentB;
    }

    @Override
    public int getCurrentRight() {
        return currentR;
    }

    @Override
    public int getCurrentTop() {
        return currentT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRect(canvas);
        drawTipText(canvas);
        drawAngle(canvas);

        // Example: with a 400px frame, offsets 0 to 400 in steps of 5 draw 81 lines. At offset 405
        // the line is not drawn, the offset resets, and a 500ms pause follows before the next
        // sweep.
        int lineY = currentT + scanOffset;
        if (lineY > currentB) {//扫描线从顶部滚到底部循环
            scanOffset = 0;
            postInvalidateDelayed(500);
        }else {
            paint.setShader(mShader);// 给画笔添加线性渐变
            paint.setStrokeWidth(5);
            path.reset();
            path.moveTo(currentL, lineY);
            path.lineTo(currentR, lineY);
            canvas.drawPath(path,paint);
            // Cleared so the corner and mask drawing on the next frame is not tinted by the
            // gradient.
            paint.setShader(null);

            scanOffset += 5;
            // SIMPLE mode redraws every 20ms and other modes every 10ms, so the square QR frame is
            // swept twice as fast per pixel.
            if (scanType == ScanFrameLayout.SIMPLE) {
                postInvalidateDelayed(20);
            }else {
                postInvalidateDelayed(10);
            }

        }
    }

    private void drawTipText(Canvas canvas) {
        if (!TextUtils.isEmpty(tip)) {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);//重置样式
            paint.setTextAlign(Paint.Align.CENTER);
            // Centered horizontally. The baseline sits cornerLength plus one line height below the
            // frame bottom.
            canvas.drawText(tip, getWidth() / 2, currentB + cornerLength + textHeight, paint);
            paint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * 画角
     *
     * @param canvas
     */
    protected void drawAngle(Canvas canvas) {
        // Each corner is an L-shaped path with two arms of cornerLength, drawn as a 10px stroke
        // starting on the frame edge.
        paint.setColor(color); // 设置画笔颜色
        paint.setStrokeWidth(10); // 设置画笔宽度-->此处以扫描区域的边为基础
        //左上
        path.reset();
        path.moveTo(currentL, cornerLength + currentT);
        path.lineTo(currentL, currentT);
        path.lineTo(cornerLength + currentL, currentT);
        canvas.drawPath(path, paint);
        //右上
        path.reset();
        path.moveTo(currentR - cornerLength, currentT);
        path.lineTo(currentR, currentT);
        path.lineTo(currentR, cornerLength + currentT);
        canvas.drawPath(path, paint);
        //右下
        path.reset();
        path.moveTo(currentR, currentB - cornerLength);
        path.lineTo(currentR, currentB);
        path.lineTo(currentR - cornerLength, currentB);
        canvas.drawPath(path, paint);
        //左下
        path.reset();
        path.moveTo(currentL, currentB - cornerLength);
        path.lineTo(currentL, currentB);
        path.lineTo(cornerLength + currentL, currentB);
        canvas.drawPath(path, paint);

    }

    /**
     * 画阴影
     *
     * @param canvas
     */
    protected void drawRect(Canvas canvas) {
        //width为总宽高
        //使用paint画框框。 -4  +4以便于紧凑
        paint.setStyle(Paint.Style.STROKE);// 描边
        paint.setStrokeWidth(1);
        paint.setColor(Color.WHITE);// 设置画笔颜色
        paint.setPathEffect(dashPathEffect);
        // The dashed outline sits 4px outside the frame. The four mask rectangles start at the
        // same ±4 edges, so the mask meets the outline without overlapping the frame.
        canvas.drawRect(currentL - 4, currentT - 4, currentR + 4, currentB + 4, paint);//虚线的矩形--描边--四个角大4像素
        paint.setPathEffect(null);// 保证实线
        //四个剪影
        paint.setStyle(Paint.Style.FILL);// 改为填充模式，方便画阴影
        paint.setColor(bg_color);
        //上
        canvas.drawRect(0, 0, getWidth(), currentT - 4, paint);//以蒙层的左上角为0,0
        //左
        canvas.drawRect(0, currentT - 4, currentL - 4, currentB + 4, paint);
        //右
        canvas.drawRect(currentR + 4, currentT - 4, getWidth(), currentB + 4, paint);
        //下
        canvas.drawRect(0, currentB + 4, getWidth(), getHeight(), paint);
        // The later helpers rely on STROKE being the default style.
        paint.setStyle(Paint.Style.STROKE);// 恢复描边模式
    }
}
