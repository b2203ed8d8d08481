/*
 * A LinearLayout that drops a new touch gesture starting less than one second after the last
 * accepted one and refuses extra fingers. All other events go to normal dispatch.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class TouchLayout extends LinearLayout {
    /**
     * The minimum gap, in milliseconds, between accepted touch-downs.
     */
    private static final long FILTER_TIMEM = 1000;
    private Context context;
    private long lastclick = 0;
    public TouchLayout(Context context ) {
        super(context);
        this.context = context;
    }

    public TouchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int pointerCount = e.getPointerCount();
        boolean result;
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Ignore taps arriving within FILTER_TIMEM of the previous one
                if (System.currentTimeMillis() - lastclick >= FILTER_TIMEM) {
                    // Only accepted downs move lastclick. For example, with downs at 5000, 5600
                    // and 6000 ms, 5600 is rejected (gap 600), and 6000 passes because its gap to
                    // 5000 is exactly 1000.
                    lastclick = System.currentTimeMillis();
                } else {
                    // Returning false on a down means the parent does not deliver the rest of that
                    // gesture to this view or its children.
                    return false;
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Block multi-touch
                return false;
        }
        result = super.dispatchTouchEvent(e);
        return result;

    }
}
