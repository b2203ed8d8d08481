package com.milavan.one.hybrid.common.view;

import android.content.Context;

import com.alipay.mobile.h5container.api.H5TitleBar;
import com.alipay.mobile.nebula.provider.H5ViewProvider;

/**
 * Gives H5 pages the courier title bar; "no" hides it.
 */
public class CourierH5View implements H5ViewProvider {
    private final String showTitleBar;

    public CourierH5View(String showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    @Override
    public H5TitleBar createTitleView(Context context) {
        return new CourierH5TitleView(context, showTitleBar);
    }
}
