package cn.jaldavo.floatingview;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import cn.jaldavo.android.utils.Utils;

/**
 * 全局唯一的悬浮窗：add 创建，attach 挂到当前页面的内容区
 */
public class FloatingView implements IFloatingView {

    private static volatile FloatingView mInstance;

    private EnFloatingView mEnFloatingView;
    private WeakReference<FrameLayout> mContainer;
    @DrawableRes
    private int mIconRes;
    private ViewGroup.LayoutParams mLayoutParams = defaultParams();

    private FloatingView() {
    }

    public static FloatingView get() {
        if (mInstance == null) {
            synchronized (FloatingView.class) {
                if (mInstance == null) {
                    mInstance = new FloatingView();
                }
            }
        }
        return mInstance;
    }

    private static FrameLayout.LayoutParams defaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.START;
        return params;
    }

    @Override
    public FloatingView remove() {
        if (mEnFloatingView != null) {
            mEnFloatingView.onRemove();
            if (mEnFloatingView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            }
        }
        mEnFloatingView = null;
        return this;
    }

    @Override
    public FloatingView add() {
        synchronized (this) {
            if (mEnFloatingView != null) {
                return this;
            }
            mEnFloatingView = new EnFloatingView(Utils.getApp());
            mEnFloatingView.setLayoutParams(mLayoutParams);
            if (mIconRes != 0) {
                mEnFloatingView.setIconImage(mIconRes);
            }
            addViewToWindow(mEnFloatingView);
        }
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        attach((FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content));
        return this;
    }

    @Override
    public FloatingView attach(FrameLayout container) {
        if (container == null || mEnFloatingView == null) {
            mContainer = new WeakReference<>(container);
            return this;
        }
        if (mEnFloatingView.getParent() == container) {
            return this;
        }
        if (mEnFloatingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
        }
        mContainer = new WeakReference<>(container);
        container.addView(mEnFloatingView);
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        detach((FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content));
        return this;
    }

    @Override
    public FloatingView detach(FrameLayout container) {
        if (mEnFloatingView != null && container != null && mEnFloatingView.getParent() == container) {
            container.removeView(mEnFloatingView);
        }
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public EnFloatingView getView() {
        return mEnFloatingView;
    }

    @Override
    public FloatingView icon(@DrawableRes int resId) {
        mIconRes = resId;
        if (mEnFloatingView != null) {
            mEnFloatingView.setIconImage(resId);
        }
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener magnetViewListener) {
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    private void addViewToWindow(View view) {
        FrameLayout container = getContainer();
        if (container != null) {
            container.addView(view);
        }
    }

    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }
}
