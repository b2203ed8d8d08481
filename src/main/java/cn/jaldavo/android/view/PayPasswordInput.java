/*
 * Draws a six-slot code entry over a transparent, cursorless EditText. onDraw skips the superclass
 * drawing and paints rounded slots, a "|" marker at the next slot and a "*" per entered character.
 * onSizeChanged derives the slot geometry that every draw reads. onTextChanged updates the marker
 * position and count, notifies the listener when the text reaches maxCount, then invalidates.
 */
package cn.jaldavo.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.jaldavo.android.utils.SizeUtils;

/**
 * 支付密码自定义View
 *
 */
public class PayPasswordInput extends AppCompatEditText {

    /**
     * 视图的高度
     */
    private int viewHeight = 0;

    /**
     * 视图的宽度
     */
    private int viewWidth = 0;

    /**
     * 每个item的宽度
     */
    private int itemWidth = 44;

    /**
     * 每个item的高度
     */
    private int itemHeight = 44;

    /**
     * 输入框中的字体大小
     */
    private int viewTextSize = 18;

    /**
     * 每个item中点坐标 x
     */
    private int startX = 0;

    /**
     * 每个item中点坐标 y
     */
    private int startY = 0;

    /**
     * 每个item之间的间隔
     */
    private int spaceWidth = 8;

    /**
     * 输入框边距
     */
    private int marginLeft;

    /**
     * 输入框长度
     */
    private int textLength = 0;

    /**
     * 设备输入框内容总长度
     */
    private int maxCount = 6;

    /**
     * 边框画笔
     */
    private Paint itemPaint;

    /**
     * 输入框内容画笔
     */
    private Paint textPaint;

    /**
     * 焦点位置
     */
    private int position = 0;

    /**
     * 设置输入框输入结束的监听器
     */
    private PayPasswordInput.onPasswordListener mListener;

    /**
     * 对比的密码字符串
     */
    private String mComparePassword = null;

    private Context mContext;


    /**
     * Only this two-argument constructor exists. The dp and sp defaults are converted to pixels
     * once here, and the LengthFilter blocks input past maxCount characters.
     */
    public PayPasswordInput(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        itemWidth=SizeUtils.dp2px(itemWidth);
        itemHeight=SizeUtils.dp2px(itemHeight);
        viewTextSize=SizeUtils.sp2px(viewTextSize);
        spaceWidth=SizeUtils.dp2px(spaceWidth);
        initPaint();
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});

    }

    private void initPaint() {
        itemPaint = getPaint(1, Paint.Style.FILL, Color.parseColor("#EDF1F2"));
        textPaint = getPaint(1, Paint.Style.FILL, Color.BLACK);
        textPaint.setTextSize(viewTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @NonNull
    private Paint getPaint(int strokeWidth, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight= h;
        viewWidth = w;
        // Fits maxCount slots and maxCount-1 gaps into the width, and itemWidth can only shrink.
        // With spaceWidth 16 and width 300: itemS = (300-80)/6 = 36, marginLeft = (300-216-80)/2 =
        // 2, startX = 18.
        int itemS=(viewWidth - spaceWidth * (maxCount - 1)) / maxCount;
        if(itemS<itemWidth){
            itemWidth = itemS;
        }
        // Slots always span the full view height.
        itemHeight=viewHeight;
        marginLeft=(viewWidth-(itemWidth*maxCount)-(spaceWidth * (maxCount - 1)))/2;
        startX=itemWidth/2;
        startY=viewHeight/2;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The order matters: the marker and asterisks are painted over the slot backgrounds.
        drawBorder(canvas);
        drawItemFocus(canvas);
        drawBorderCon(canvas);
    }



    /**
     * 绘制边框和间隔
     */
    private void drawBorder(Canvas canvas) {
        for (int i = 0; i < maxCount; i++) {
            // Slot i spans marginLeft + i*(itemWidth+spaceWidth) plus itemWidth, so with the
            // numbers above slot 1 runs from 54 to 90.
            RectF rectF = new RectF(marginLeft+itemWidth * i+(spaceWidth*i), 0,marginLeft+( itemWidth * (i + 1))+(spaceWidth*i), itemHeight);
            canvas.drawRoundRect(rectF, 4, 4, itemPaint);
        }
    }

    /**
     * 绘制焦点
     */
    private void drawItemFocus(Canvas canvas) {
        if (position > maxCount - 1) return;
        String text = "|";
        // x is the slot centre, giving 2+18+36+16 = 72 for slot 1 above. The marker disappears
        // once every slot is filled, and the quarter text size lowers the baseline to centre the
        // glyph vertically.
        canvas.drawText(text, marginLeft+startX+(position*2*startX)+(spaceWidth*position), startY + (viewTextSize / 4), textPaint);
    }

    /**
     * 绘制已输入的密码
     */
    private void drawBorderCon(Canvas canvas) {
        for (int i = 0; i < textLength; i++) {
            //字符中心点
            canvas.drawText("*", marginLeft+startX+(i*2*startX)+(spaceWidth*i), startY + (viewTextSize / 4), textPaint);
        }
    }



    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // start + lengthAfter is the index just past the edit: typing a third character gives 2+1
        // = 3, and deleting it gives 2+0 = 2.
        position = start + lengthAfter;
        textLength = text.toString().length();
        // If a listener is set, it hears every change that leaves exactly maxCount characters. An
        // empty or null compare password means plain entry; otherwise the input is compared with
        // it.
        if (textLength == maxCount) {
            if (mListener != null) {
                if (TextUtils.isEmpty(mComparePassword)) {
                    mListener.inputFinished(getPasswordString());
                } else {
                    if (TextUtils.equals(mComparePassword, getPasswordString())) {
                        mListener.onEqual(getPasswordString());
                    } else {
                        mListener.onDifference(mComparePassword, getPasswordString());
                    }
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any collapsed cursor is pushed to the end, so characters are always added and removed at
        // the end.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    public String getPasswordString() {
        return getText().toString().trim();
    }

    /**
     * The one-argument overloads set only the listener or only the compare string, leaving the
     * other unchanged.
     */
    public void setComparePassword(String comparePassword, onPasswordListener listener) {
        this.mComparePassword = comparePassword;
        this.mListener = listener;
    }

    public void setComparePassword(onPasswordListener listener) {
        this.mListener = listener;
    }

    public void setComparePassword(String psd) {
        this.mComparePassword = psd;
    }

    /**
     * The resulting onTextChanged resets the count and marker to slot 0 and redraws.
     */
    public void cleanPsd() {
        this.setText("");
    }

    public interface onPasswordListener {
        void inputFinished(String inputPsd);

        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);
    }
}
