package cn.jaldavo.sxz.ui.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar that only shows progress: touches are ignored, so playback moves it alone.
 */
public class NoDragSeekBar extends SeekBar {

    public NoDragSeekBar(Context context) {
        super(context);
    }

    public NoDragSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDragSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
