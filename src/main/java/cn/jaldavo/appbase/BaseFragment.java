package cn.jaldavo.appbase;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jaldavo.android.http.HttpManager;

/**
 * Base fragment: inflates getLayoutId, binds views, then runs init and setListener.
 * getContext is the host activity.
 */
public abstract class BaseFragment extends Fragment implements IBaseUi {
    private Unbinder unbinder;
    protected View contentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        contentView = rootView;
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
        setListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        //网络框架请求控制取消
        HttpManager.getInstance().cancel(getRequestId());
        super.onDestroy();
    }

    @Override
    public Activity getContext() {
        return getActivity();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public String getRouterUrl() {
        return null;
    }

    /**用于取消网络请求*/
    @Override
    public String getRequestId() {
        return getClass().getName();
    }
}
