/*
 * Slide-to-confirm bar: a gradient strip with a centred hint and an arrow on the left that the
 * user drags to the right. A press counts only if it lands left of the arrow's right edge. Each
 * move shifts the arrow by the x change since the last event, never left of its start, and fades
 * the hint by the dragged fraction of the width. On release, if the arrow's right edge is within
 * 20% of the width from the right side, arrow and hint animate to the end, and
 * IPanGestureListener.onPanFinish fires when the arrow animation ends; otherwise both animate
 * back. After a finish, new presses are refused until reset() clears the flags and restores the
 * arrow and hint 500 ms later.
 */
package com.milavan.one.hybrid.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavan.weex.sdk.R;

/**
 * 可以向右滑动，到达一定位置的时候慢慢消失，这样的布局
 * 内部拆成多个元素，如箭头，文字等，以便从左边滑动到右边时，这些元素之间存在一定的相对位移，造成动画效果
 *
 */

public class PanGestureView extends FrameLayout {
    private IPanGestureListener gestureListener;
    /**
     * 用于绘制文字的textview
     */
    private TextView hintTxtView;
    /**
     * 用于绘制箭头的imageview
     */
    private ImageView arrowImageView;

    /**
     * Target states for the translate and alpha animations. Origin restores the start position and
     * full opacity over 1000 ms; end pins the arrow to the right edge and hides the hint over 300
     * ms.
     */
    private final int ANIMATE_STATE_ORIGIN = 1;
    private final int ANIMATE_STATE_END = 2;

    //起始位置
    private float startX = 0;
    private float startY = 0;
    /**
     * Hold the last event's coordinates, so each move applies only the change since the previous
     * event.
     */
    private float previousX = 0;
    private float previousY = 0;

    /**
     * Set while a move leaves the arrow's right edge within 20% of the width from the right. On
     * release it selects the end animation, and while set it refuses new presses.
     */
    private boolean isPanFinish = false;

    /**
     * The arrow's resting position, captured on the first press; -1 means not yet captured. Origin
     * animations and reset() return the arrow here.
     */
    private float xPos = -1;
    private float yPos = -1;

    /**
     * True once a move has actually shifted the arrow; a release without movement skips all
     * animation.
     */
    private boolean hasMoved = false;
    /**
     * Set when a translate animation starts and cleared when it ends; presses in between are
     * refused.
     */
    private boolean isAnimating = false;


    public PanGestureView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public void setGestureListener(IPanGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isPanFinish || isAnimating) {
                return false;
            }
            //每次作为滑动的初始位置,第一次特殊情况
            if (xPos == -1) {
                // Read on the first press, after layout, so the value includes the arrow's 25 dp
                // left margin.
                xPos = arrowImageView.getX();
                yPos = arrowImageView.getY();
            }

            startX = event.getX();
            startY = event.getY();

            previousX = startX;
            previousY = startY;

            //只有在点在箭头上时，才进行滚动逻辑
            if (!(startX >= 0 && startX <= arrowImageView.getX() + arrowImageView.getWidth())) {
                // Returning false for ACTION_DOWN means this view gets no further events of that
                // gesture. With the arrow at x 70 and 100 px wide, presses from x 0 to 170 start a
                // drag.
                result = false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float currentX = event.getX();
            float currentY = event.getY();

            // Incremental delta: a move from x 150 to 162 shifts the arrow 12 px.
            float detaX = currentX - previousX;
            float detaY = currentY - previousY;

            previousX = currentX;
            previousY = currentY;

            //箭头没有滑到头时才改变箭头的位置
            if (arrowImageView.getX() + arrowImageView.getWidth() <= getWidth()) {
                updateImagePosAndTextAlpha(detaX, detaY);
            }

            //是否划过20%区域
            if (Math.abs(arrowImageView.getX() + arrowImageView.getWidth() - getWidth()) < 0.2 * getWidth()) {
                isPanFinish = true;
            } else {
                isPanFinish = false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            previousX = event.getX();
            previousY = event.getY();

            // A tap, or a drag that never shifted the arrow, ends here without animating.
            if (!hasMoved) {
                return result;
            }
            if (!isPanFinish) {
                animateToOrigin();
            } else {
                animateToEnd();
            }
            result = super.onTouchEvent(event);

        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture always returns to origin, even past the 20% mark.
            isPanFinish = false;
            if (hasMoved) {
                animateToOrigin();
            }
            result = super.onTouchEvent(event);
        } else {
            result = super.onTouchEvent(event);
        }

        return result;
    }

    private void init(Context context) {
        initTxtView(context);
        initArrowImg(context);
        int colors[] = {Color.parseColor("#1fca23"), Color.parseColor("#27B865")};  //分别为开始颜色，结束颜色
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        setBackgroundDrawable(gradientDrawable);
    }

    private void updateImagePosAndTextAlpha(float detaX, float detaY) {
        // Clamps at the resting position: a delta that would put the arrow left of xPos is dropped
        // whole, not partly applied.
        if (arrowImageView.getX() + detaX < xPos) {
            return;
        }
        arrowImageView.setX(arrowImageView.getX() + detaX);
        // previousX already holds the current x, so alpha falls with the total drag from the press
        // point: 250 px on a 1000 px bar gives 0.75.
        hintTxtView.setAlpha(1 - (previousX - startX) * 1.0f / getWidth());
        hasMoved = true;
    }

    private void animateToOrigin() {
        translateImageToState(ANIMATE_STATE_ORIGIN);
        alphaTxtToState(ANIMATE_STATE_ORIGIN);

    }

    private void animateToEnd() {
        translateImageToState(ANIMATE_STATE_END);
        alphaTxtToState(ANIMATE_STATE_END);
    }

    private void translateImageToState(final int state) {
        float deltaX = 0, deltaY = 0;
        int duration = 0;

        if (state == ANIMATE_STATE_ORIGIN) {
            // The offset is relative to the arrow's current spot: at x 500 with xPos 70 it slides
            // −430 px.
            deltaX = xPos - arrowImageView.getX();
            duration = 1000;
        }

        if (state == ANIMATE_STATE_END) {
            // The distance still left to the right edge: width 1000 and an arrow 100 wide at x 820
            // give 80.
            deltaX = getWidth() - (arrowImageView.getX() + arrowImageView.getWidth());
            duration = 300;
        }

        // TranslateAnimation moves only the drawing, so onAnimationEnd sets the real position with
        // setX and setY.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, deltaX, 0, deltaY);
        translateAnimation.setDuration(duration);
        arrowImageView.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hasMoved = false;
                isAnimating = false;
                if (state == ANIMATE_STATE_ORIGIN) {
                    arrowImageView.setX(xPos);
                    arrowImageView.setY(yPos);
                }
                if (state == ANIMATE_STATE_END) {
                    // Pins the arrow flush with the right edge before the listener is told.
                    arrowImageView.setX(getWidth() - arrowImageView.getWidth());
                    arrowImageView.setY(yPos);

                    if (gestureListener != null) {
                        gestureListener.onPanFinish();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void alphaTxtToState(final int state) {
        float alpha = 1;
        int duration = 0;

        if (state == ANIMATE_STATE_ORIGIN) {
            alpha = 1;
            duration = 1000;
        }

        if (state == ANIMATE_STATE_END) {
            alpha = 0;
            duration = 300;
        }
        // Starts from the hint's current alpha, so a partly faded hint continues smoothly.
        // onAnimationEnd writes the final alpha because an AlphaAnimation leaves the view's own
        // alpha unchanged.
        AlphaAnimation alphaAnimation = new AlphaAnimation(hintTxtView.getAlpha(), alpha);
        alphaAnimation.setDuration(duration);

        hintTxtView.startAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (state == ANIMATE_STATE_ORIGIN) {
                    hintTxtView.setAlpha(1);
                }
                if (state == ANIMATE_STATE_END) {
                    hintTxtView.setAlpha(0);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    //1. 设置文字
    private void initTxtView(Context context) {
        hintTxtView = new TextView(context);
        hintTxtView.setText("向右滑我已到达");

        //居中
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;

        hintTxtView.setTextColor(Color.WHITE);
        hintTxtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(hintTxtView, lp);
    }

    //2. 设置箭头
    private void initArrowImg(Context context) {
        arrowImageView = new ImageView(context);

        //对象位于文字视图的最左边
        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.LEFT | Gravity.CENTER;

        //最左边与屏幕有一定的偏移
        lp2.setMargins((int) dp2pixel(25, context), 0, 0, 0);

        arrowImageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cn_arrow));

        addView(arrowImageView, lp2);
    }

    /**
     * Scales by densityDpi / 160: 25 dp at 480 dpi gives 75 px. Without resources the value passes
     * through unchanged.
     */
    private float dp2pixel(float dp, Context context) {
        float result = dp;
        Resources res = context.getResources();
        if (res != null) {
            DisplayMetrics displayMetrics = res.getDisplayMetrics();
            result *= (displayMetrics.densityDpi / 160f);
        }

        return result;
    }

    /**
     * Inverse of dp2pixel: 75 px at 480 dpi gives 25 dp.
     */
    private float pixel2dp(float pixels, Context context) {
        float result = pixels;
        Resources res = context.getResources();
        if (res != null) {
            DisplayMetrics displayMetrics = res.getDisplayMetrics();
            result /= (displayMetrics.densityDpi / 160f);
        }

        return result;
    }

    /**
     * Clears the gesture flags at once, so presses are accepted again right away, while the arrow
     * and hint return to their start 500 ms later.
     */
    public void reset() {
        isPanFinish = false;
        hasMoved = false;
        isAnimating = false;

        hintTxtView.postDelayed(new Runnable() {
            @Override
            public void run() {
                arrowImageView.setX(xPos);
                hintTxtView.setAlpha(1.0f);
            }
        }, 500);
    }

    /**
     * Its single callback runs when the arrow's end animation completes.
     */
    public interface IPanGestureListener {
        void onPanFinish();
    }
}
