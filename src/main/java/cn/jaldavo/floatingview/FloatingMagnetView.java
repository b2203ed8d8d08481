package cn.jaldavo.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮窗，松手后吸附到最近的左右边缘
 */
public class FloatingMagnetView extends FrameLayout {

    private float mDownRawX;
    private float mDownRawY;
    private float mStartX;
    private float mStartY;
    private boolean mDragging;
    private final int mTouchSlop;
    private MagnetViewListener mMagnetViewListener;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        mMagnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mStartX = getX();
                mStartY = getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    setX(mStartX + dx);
                    setY(clampY(mStartY + dy));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    moveToEdge();
                } else if (mMagnetViewListener != null) {
                    mMagnetViewListener.onClick(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private float clampY(float y) {
        View parent = (View) getParent();
        if (parent == null) {
            return y;
        }
        return Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
    }

    public void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        float targetX = left ? 0 : parent.getWidth() - getWidth();
        animate().setDuration(300).x(targetX).start();
    }

    public void onRemove() {
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onRemove(this);
        }
    }
}
