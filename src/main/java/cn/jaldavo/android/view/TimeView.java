/*
 * Shows a running counter in a TextView. A Runnable adds 1000 to currentSecond, displays it
 * through CommonUtils.getFormatHMS and reposts itself every 1000 ms while isPause is false.
 * Ticking starts at construction, stops on detach from the window, and resumes one second after a
 * re-attach.
 */
package cn.jaldavo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jaldavo.android.R;
import cn.jaldavo.android.utils.CommonUtils;

/**
 * 计时View
 *
 */

public class TimeView extends FrameLayout {

    private TextView tv;
    private Runnable timeRunable = new Runnable() {

        @Override
        public void run() {
            // The increment comes before display, so starting from 0 the first text, posted in
            // init, already shows 1000.
            currentSecond = currentSecond+1000;
            tv.setText(CommonUtils.getFormatHMS(currentSecond));
            if(!isPause){
                //递归,更新Runnable
                mhandle.postDelayed(this,1000);
            }
        }
    };
    /**
     * Bound to the looper of the thread that constructs the view.
     */
    private Handler mhandle = new Handler();
    private boolean isPause = false;
    private boolean isDetached = false;
    private long currentSecond = 0;

    public TimeView(@NonNull Context context) {
        this(context,null);
    }

    public TimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.view_time, this);
        tv = view.findViewById(R.id.tv);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.timeView);
        // getDimension gives pixels, hence COMPLEX_UNIT_PX; the 18.0f fallback is also used as raw
        // pixels.
        float mTextSize = typedArray.getDimension(R.styleable.timeView_timeTextSize,18.0f);
        setTextSize(mTextSize);
        typedArray.recycle();
        mhandle.post(timeRunable);
    }
    private void setTextSize(float mTextSize){
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a re-attach after a detach posts the runnable. The first attach does not, because
        // init already posted it and a second post would run two loops.
        if(isDetached){
            isDetached = false;
            if(!isPause){
                mhandle.postDelayed(timeRunable,1000);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mhandle.removeCallbacks(timeRunable);
        isDetached = true;
        super.onDetachedFromWindow();
    }

    public long getCurrentSecond() {
        return currentSecond;
    }

    /**
     * The new value appears on the next tick, after 1000 is added.
     */
    public void setCurrentSecond(long currentSecond) {
        this.currentSecond = currentSecond;
    }
}
