package com.milavan.sdk.common.base.tip;

import android.app.Activity;
import android.view.View.OnClickListener;

/**
 * The tip bar shown under a screen's toolbar.
 */
public interface TipContract {

    interface View {
        Activity getActivity();

        void setPresenter(Presenter presenter);

        void setTip(String tip);

        void setTipVisibility(int visibility);

        int getTipVisibility();

        void setTipOnClickListener(OnClickListener l);
    }

    interface Presenter {
    }
}
