package cn.jaldavo.sxz.ui.home.mvp.base;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity side of the MVP screens: creates the @InjectPresenter fields and attaches them to
 * this activity before the subclass init runs; detaches them on destroy.
 */
public abstract class BaseMvpActivity extends MineBusinessActivity implements Contract.IView {
    private final List<BasePresenter> mPresenters = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        for (Class<?> clazz = getClass(); clazz != BaseMvpActivity.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (field.getAnnotation(InjectPresenter.class) == null) {
                    continue;
                }
                try {
                    BasePresenter presenter = (BasePresenter) field.getType().newInstance();
                    presenter.attach(this);
                    field.setAccessible(true);
                    field.set(this, presenter);
                    mPresenters.add(presenter);
                } catch (Exception e) {
                    throw new RuntimeException("cannot inject presenter " + field.getName(), e);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (BasePresenter presenter : mPresenters) {
            presenter.detach();
        }
        mPresenters.clear();
    }

    @Override
    public void onShowLoading() {
        showLoadingProgress("");
    }

    @Override
    public void onHideLoading() {
        hideLoadingProgress();
    }

    public void showLoadingProgress(String msg, boolean cancelable) {
        if (mLoadingProgress == null) {
            mLoadingProgress = new Dialog(this, R.style.progress_dialog);
        }
        mLoadingProgress.setContentView(R.layout.dialog_my);
        mLoadingProgress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msgTv = (TextView) mLoadingProgress.findViewById(R.id.id_tv_loadingmsg);
        msgTv.setText(TextUtils.isEmpty(msg) ? "加载中，请稍后..." : msg);
        mLoadingProgress.setCancelable(cancelable);
        if (!mLoadingProgress.isShowing()) {
            mLoadingProgress.show();
        }
    }
}
