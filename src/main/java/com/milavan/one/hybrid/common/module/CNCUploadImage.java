/*
 * Handles the "upload" action in the same way as CNCUploadFile, handing image upload requests from
 * Weex and H5 pages to the IUploadImageAdapter from the WeexSDKManager singleton. It reuses
 * CNCUploadFile.UploadModel as its request type, so both modules accept the same fields. A missing
 * adapter replies 1005, missing H5 data 1004, and an exception on the Weex path 1006. Otherwise
 * the adapter's own response is relayed when its callback fires.
 */
package com.milavan.one.hybrid.common.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.milavan.one.hybrid.WeexSDKManager;
import com.milavan.one.hybrid.annotation.CNCHybridModule;
import com.milavan.one.hybrid.common.base.BaseCNCHybridModule;
import com.milavan.one.hybrid.common.base.HybridResponse;
import com.milavan.one.hybrid.common.base.IHybridCallback;
import com.milavan.one.hybrid.common.base.IUploadImageAdapter;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.List;

@CNCHybridModule
public class CNCUploadImage extends BaseCNCHybridModule {
    private static final String ACTION_UPLOAD = "upload";

    @JSMethod
    public void upload(final CNCUploadFile.UploadModel info, final JSCallback callback) {
        try {
            // Looked up on each call rather than cached; null means no adapter is registered with
            // the manager.
            IUploadImageAdapter adapter = WeexSDKManager.getInstance().getImageUploadAdapter();
            if (adapter == null) {
                sendResultToWeex(callback, HybridResponse.newFailResponse(1005, "IUploadImageAdapter is not setted!"));
                return;
            }

            adapter.upload(info, new IHybridCallback() {
                @Override
                public void onResult(HybridResponse data) {
                    sendResultToWeex(callback, data);
                }
            });

        } catch (Exception e) {
            // Catches only exceptions thrown while starting the upload; failures the adapter
            // reports arrive through its callback instead.
            handleWeexException(e, callback, HybridResponse.newFailResponse(1006, "Native-Exception!"));
        }
    }

    @Override
    public List<String> geH5PluginActions() {
        List<String> list = new ArrayList<>();
        list.add(ACTION_UPLOAD);
        return list;
    }

    @Override
    protected boolean onH5Event(H5Event event, final H5BridgeContext bridgeContext) {
        IUploadImageAdapter adapter = WeexSDKManager.getInstance().getImageUploadAdapter();
        if (adapter == null) {
            sendResultToH5(bridgeContext, HybridResponse.newFailResponse(1005, "IUploadImageAdapter is not setted!"));
            return false;
        }
        final JSONObject data = getH5Data(event);
        if (data == null) {
            sendResultToH5(bridgeContext, HybridResponse.newFailResponse(1004, "IUploadImageAdapter is not setted!"));
            return false;
        }

        // fastjson maps keys of the H5 data onto bucketName, bizCode and path, and ignores keys it
        // does not match.
        CNCUploadFile.UploadModel uploadModel = JSON.toJavaObject(data, CNCUploadFile.UploadModel.class);
        adapter.upload(uploadModel, new IHybridCallback() {
            @Override
            public void onResult(HybridResponse result) {
                sendResultToH5(bridgeContext, result);
            }
        });
        // The result reaches the page through bridgeContext after the adapter finishes; the return
        // value stays false either way.
        return false;
    }
}
