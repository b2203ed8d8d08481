/*
 * Shows a native action-sheet dialog for two kinds of caller: Weex pages through showActionSheet
 * and H5 pages through the showActionSheet plugin action. Each path wraps its own bridge in an
 * IHybridCallback that sends the dialog's response back, then both share showDialog. A null config
 * is answered with failure code 1004.
 */
package com.milavan.one.hybrid.common.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.milavan.one.hybrid.common.base.IHybridCallback;
import com.milavan.one.hybrid.common.view.CNActionSheetDialog;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.List;

@CNCHybridModule
public class CNCActionSheet  extends BaseCNCHybridModule {
    public static final String TAG = "CNCActionSheet";

    public static final String ACTION_SHOWACTIONSHEET = "showActionSheet";


    @JSMethod
    public void showActionSheet(final CNActionSheetDialog.CNWXActionConfig info, final JSCallback callback) {
        // Any exception raised while building or showing the dialog is handed to
        // handleWeexException with failure code 1006 and the "Native-Exception!" message.
        try {
            if (info == null) {
                sendResultToWeex(callback, HybridResponse.newFailResponse(1004, "config is null!"));
            } else {
                IHybridCallback iCallback = new IHybridCallback() {
                    @Override
                    public void onResult(HybridResponse response) {
                        sendResultToWeex(callback, response);
                    }
                };

                showDialog(info,iCallback);
            }
        } catch (Exception e) {
            handleWeexException(e, callback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    /**
     * The same callback is given for the listed buttons and for the cancel button, so either kind
     * of choice answers the caller.
     */
    private void showDialog(CNActionSheetDialog.CNWXActionConfig config, IHybridCallback iCallback){
        CNActionSheetDialog dialog = new CNActionSheetDialog(getActivity(), config.buttons, iCallback);
        dialog.setCancelButton(config.cancelButton,iCallback);
        dialog.show();
    }

    @Override
    public List<String> geH5PluginActions() {
        // The single action name this module declares for H5 events.
        List<String> actionlist = new ArrayList<>();
        actionlist.add(ACTION_SHOWACTIONSHEET);

        return actionlist;
    }



    @Override
    protected boolean onH5Event(H5Event event, final H5BridgeContext bridgeContext) {
        // The event's method name is not checked here, so any event that reaches this method with
        // data shows the dialog.
        JSONObject data = getH5Data(event);
        if (data == null) {
            sendResultToH5(bridgeContext, HybridResponse.newFailResponse(1004, "param is null!"));
            return false;
        }

        // Converts the H5 JSON into the same config type the Weex path receives; the method
        // returns true only when the dialog was shown, and false after sending a 1004 failure.
        CNActionSheetDialog.CNWXActionConfig config = JSON.toJavaObject(data, CNActionSheetDialog.CNWXActionConfig.class);

        if (config == null) {
            sendResultToH5(bridgeContext, HybridResponse.newFailResponse(1004, "config is null!"));
        } else {
            IHybridCallback iCallback = new IHybridCallback() {
                @Override
                public void onResult(HybridResponse response) {
                    sendResultToH5(bridgeContext, response);
                }
            };

            showDialog(config,iCallback);
            return true;
        }

        return false;
    }
}
