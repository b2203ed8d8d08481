package cn.jaldavo.refresh.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.jaldavo.refresh.api.RefreshInternal;

/**
 * 包裹任意 View 作为刷新头/尾
 */
public abstract class InternalAbstract extends RelativeLayout implements RefreshInternal {

    protected View mWrappedView;

    protected InternalAbstract(View wrapped) {
        super(wrapped.getContext());
        mWrappedView = wrapped;
        if (wrapped.getParent() == null) {
            addView(wrapped, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public View getView() {
        return mWrappedView == null ? this : mWrappedView;
    }
}
