package cn.jaldavo.sxz.ui.home.view;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A seek bar that only shows progress: touches do not move it.
 */
public class NoDragSeekBar extends AppCompatSeekBar {

    public NoDragSeekBar(Context context) {
        super(context);
    }

    public NoDragSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
