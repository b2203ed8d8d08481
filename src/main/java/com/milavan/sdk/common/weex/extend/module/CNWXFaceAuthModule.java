/*
 * Starts an RPSDK identity check for a token supplied by a Weex script and reports the outcome
 * through the script's callback. An empty token is rejected at once with an error response.
 * Otherwise the result arrives later in the completion listener, marked success with the audit
 * state wrapped as data.
 */
package com.milavan.sdk.common.weex.extend.module;

import android.text.TextUtils;

import com.alibaba.security.rp.RPSDK;
import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNAuditState;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class CNWXFaceAuthModule extends WXModule {
    private static final String ACTION_KEY_REQUEST_FACE_AUTH = "request_face_auth";

    @JSMethod
    public void start(String token, final JSCallback callback) {
        if (TextUtils.isEmpty(token)) {
            CNWXResponse response = new CNWXResponse<>();
            response.success = false;
            response.error = "人脸认证Token为空";
            // The callback is optional, and without one the rejected call has no effect the script
            // can see.
            if (callback != null) {
                callback.invoke(WeexManager.getResponseMap(response));
            }
            return;
        }
        RPSDK.start(token, mWXSDKInstance.getContext(), new RPSDK.RPCompletedListener() {
            @Override
            public void onAuditResult(RPSDK.AUDIT audit) {
                CNWXResponse<CNAuditState> response = new CNWXResponse<>();
                CNAuditState auditState = new CNAuditState(audit);
                // success only records that a result was received, and whether the audit passed is
                // carried in the data.
                response.success = true;
                response.data = auditState;
                if (callback != null) {
                    callback.invoke(WeexManager.getResponseMap(response));
                }
            }
        });
    }

}
