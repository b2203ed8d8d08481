/*
 * Uploads a local image for a Weex script. It strips the file scheme from the path and passes it
 * with the bucket name to UploadUtils.uploadPhoto. Each CNWXResponse the uploader reports is
 * logged and forwarded as a map through a kept-alive callback.
 */
package com.milavan.sdk.common.weex.extend.module;

import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.util.StringUtil;
import com.milavan.sdk.common.util.UploadUtils;
import com.milavan.sdk.common.weex.base.RequestListener;
import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class CNWXUploadImageModule extends WXModule {
    public static final String TAG = "CNWXUploadImageModule";
    @JSMethod
    public void uploadImage(String filePath, String bucket, final JSCallback callback) {
        // A blank path starts no upload and the callback is never invoked.
        if(StringUtil.isNotBlank(filePath)) {
            if (filePath.startsWith("file://")) {
                filePath = filePath.replace("file://", "");
            }
            UploadUtils.uploadPhoto(mWXSDKInstance.getContext(), filePath, bucket, new RequestListener() {
                @Override
                public void onResponse(CNWXResponse response) {
                    Log.e(TAG, "response:" + response);
                    Log.e(TAG, "return data = :" + WeexManager.getResponseMap(response));
                    // Kept alive, so the callback can receive more than one response from the
                    // uploader.
                    callback.invokeAndKeepAlive(WeexManager.getResponseMap(response));
                }
            });
        }
    }
}
