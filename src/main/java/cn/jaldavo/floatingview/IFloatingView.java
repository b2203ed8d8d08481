/*
 * Contract for a floating view that is given a parent Activity or FrameLayout, added to it,
 * removed, detached and configured with an icon, layout parameters and a listener; every method
 * except getView returns FloatingView, so calls can be chained.
 */
package cn.jaldavo.floatingview;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {

    /**
     * 设置父容器，附着在Activity上
     */
    FloatingView attach(Activity activity);

    /**
     * 设置父容器，附着在容器上
     */
    FloatingView attach(FrameLayout frameLayout);

    /**
     * 移除
     */
    FloatingView detach(Activity activity);

    /**
     * 移除
     */
    FloatingView detach(FrameLayout frameLayout);

    /**
     * 添加到Attach指定的容器上
     */
    FloatingView add();

    /**
     * 自内存移除
     */
    FloatingView remove();

    EnFloatingView getView();

    /**
     * 图标
     */
    FloatingView icon(@DrawableRes int resId);

    FloatingView layoutParams(ViewGroup.LayoutParams params);

    /**
     * 监听
     */
    FloatingView listener(MagnetViewListener objectMagnetViewListener);
}
