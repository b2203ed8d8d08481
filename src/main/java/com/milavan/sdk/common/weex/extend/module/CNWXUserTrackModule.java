/*
 * Records Weex user-tracking events: the three script methods all funnel into utHitEvent and
 * differ only in whether a callback is given and whether the script's own pageName is honoured.
 * utHitEvent flattens the custom parameters to strings and resolves a page name through a chain of
 * fallbacks. When both page name and action are present, it logs the hit through
 * CNStatisticHelper.customHit, and also reports it through Locus if the upload flag is true. A
 * callback, if given, receives a CNWXResponse telling success, or that page name or action was
 * missing.
 */
package com.milavan.sdk.common.weex.extend.module;

import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.util.StringUtil;
import com.milavan.sdk.common.weex.base.WXContainerActivity;
import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.wireless.locus.Locus;
import com.milavan.wireless.locus.TrackParams;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.ut.mini.UTPageHitHelper;

import java.util.HashMap;
import java.util.Map;

public class CNWXUserTrackModule extends WXModule {

    private static final String TAG = "CNWXUserTrackModule";

    @JSMethod
    public void log(Map<String, Object> param) {
        // No callback, so a missing page name or action only shows up in the error log.
        utHitEvent(param, null, false);
    }

    @JSMethod
    public void hit(Map<String, Object> param, JSCallback callback) {
        utHitEvent(param, callback, false);
    }

    @JSMethod
    public void hitWithPageName(Map<String, Object> param, JSCallback callback) {
        utHitEvent(param, callback, true);
    }

    private void utHitEvent(Map<String, Object> param, JSCallback callback, boolean containsPage) {
        String action = (String) param.get("action");
        Boolean enableTrack = (Boolean) param.get("upload");

        // A missing upload flag counts as false, so Locus reporting happens only when the script
        // asks for it.
        enableTrack = null == enableTrack ? false : enableTrack;

        Map<String, String> customs = new HashMap<>();

        if (null != param.get("param")) {
            Map<String, Object> customParam = (Map<String, Object>) param.get("param");
            if (null != customParam) {
                for (String key : customParam.keySet()) {
                    // Values are flattened with String.valueOf, e.g. {count: 3} becomes "3" and a
                    // null value becomes "null".
                    customs.put(key, String.valueOf(customParam.get(key)));
                }
            }
        }

        // Fallback order: the script's pageName (only for hitWithPageName), then the UT helper's
        // current page, then the container Activity's page name.
        String pageName = null;
        if (containsPage) {
            pageName = (String) param.get("pageName");
        }
        if (StringUtil.isBlank(pageName)) {
            pageName = UTPageHitHelper.getInstance().getCurrentPageName();
        }
        if (StringUtil.isBlank(pageName) && mWXSDKInstance.getContext() instanceof WXContainerActivity) {
            pageName = ((WXContainerActivity) mWXSDKInstance.getContext()).getPageName();
        }
        CNWXResponse<String> responseResu = new CNWXResponse<>();
        if (StringUtil.isBlank(pageName) || StringUtil.isBlank(action)) {
            Log.e(TAG, "UT action error, pageName is " + pageName + " , action is " + action);
            responseResu.success = false;
            responseResu.error = "pageName or action is null.";
            responseResu.message = "pageName or action is null.";
        } else {
            // A Locus failure is caught here so customHit still runs and the response still
            // reports success.
            try {
                if (enableTrack) {
                    TrackParams params = new TrackParams();
                    // The event id is derived from both pageName and action.
                    String eventId = CNStatisticHelper.UTControlHitBuilder.getFullControlName(pageName, action);
                    params.setEventId(eventId);
                    params.setEventParams(customs);
                    Locus.reportEventParams(mWXSDKInstance.getContext(), params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            CNStatisticHelper.customHit(pageName, action, customs);
            responseResu.success = true;
        }

        if (callback != null) {
            callback.invoke(WeexManager.getResponseMap(responseResu));
        }
    }

}
