/*
 * Shows a native number-entry panel for a Weex script and sends each completed value back through
 * a kept-alive callback. The panel is built on the first show and reused afterwards, and dismiss
 * and shake act only once it exists.
 */
package com.milavan.sdk.common.weex.extend.module;

import android.app.Activity;

import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNInputModel;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.sdk.common.widget.NumberPanel;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class CNWXInputPanelModule extends WXModule {

    /**
     * Built lazily by the first showNumberWithEdit call and null until then.
     */
    private NumberPanel numberPanel;

    /**
     * Read by the panel's listener when a value is completed rather than captured at creation,
     * which is how a later show redirects results.
     */
    private JSCallback numberCallback;

    @JSMethod
    public void showNumberWithEdit(String title, final JSCallback callback) {
        numberCallback = callback;
        if (numberPanel == null) {
            // The context must be an Activity. The panel reports to the callback from the most
            // recent call.
            numberPanel = new NumberPanel((Activity) mWXSDKInstance.getContext(), new NumberPanel.NumberCallback() {
                @Override
                public void onComplete(String value) {
                    if (numberCallback != null) {
                        CNWXResponse<CNInputModel> response = new CNWXResponse<>();
                        CNInputModel inputModel = new CNInputModel(value);
                        response.success = true;
                        response.data = inputModel;
                        // Kept alive because the reused panel can deliver several completed values
                        // to the same callback.
                        numberCallback.invokeAndKeepAlive(WeexManager.getResponseMap(response));
                    }
                }
            });
        }
        numberPanel.showTitle(title);
        numberPanel.showPanel();
    }

    @JSMethod
    public void dismissNumberWithEdit() {
        if (numberPanel != null) {
            numberPanel.dismiss();
        }
    }

    @JSMethod
    public void shakeNumberWithEdit(String error) {
        if (numberPanel != null) {
            // Shows the error text on the panel, and before the first show the call is ignored.
            numberPanel.showError(error);
        }
    }

}
