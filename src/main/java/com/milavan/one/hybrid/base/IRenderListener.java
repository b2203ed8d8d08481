package com.milavan.one.hybrid.base;

import android.view.View;

/**
 * Told how a hybrid page (weex or H5) renders.
 */
public interface IRenderListener {
    void onViewCreated(CNHybridController controller, View view);

    void onRenderSuccess(CNHybridController controller);

    void onRefreshSuccess(CNHybridController controller);

    void onRenderException(CNHybridController controller, String errorCode, String msg);
}
