/*
 * Shows a short Android toast with a message from either a Weex call to show or an H5 call to the
 * "show" action. The Weex path replies success after the toast is shown, or failure 1006 if
 * showing it throws. The H5 path reads the "msg" field, shows it and returns true.
 */
package com.milavan.one.hybrid.common.module;

import android.widget.Toast;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.List;

@CNCHybridModule
public class CNCToast extends BaseCNCHybridModule {

    private static final String ACTION_TOAST = "show";

    @JSMethod
    public void show(String msg, long delay, int speed, JSCallback callback) {
        try {
            showToast(msg);

            sendResultToWeex(callback, HybridResponse.newSuccessResponse());
        } catch (Exception e) {
            handleWeexException(e, callback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    @Override
    public List<String> geH5PluginActions() {
        ArrayList<String> list = new ArrayList<>();
        list.add(ACTION_TOAST);
        return list;
    }

    @Override
    protected boolean onH5Event(H5Event event, H5BridgeContext bridgeContext) {
        String msg = getStringFromH5Data(event, "msg");
        showToast(msg);
        return true;
    }

    private void showToast(String msg) {
        // Uses the module's activity as the context and the short toast duration.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
