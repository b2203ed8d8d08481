/*
 * Lets a Weex script run ID-card OCR. recognize parses a JSON params string for the image path and
 * which side of the card it shows, then hands them to the OCR helper. The script gets exactly one
 * CNWXResponse map back: recognized text on success, or an error string on OCR failure, bad JSON
 * or empty params.
 */
package com.milavan.sdk.common.weex.extend.module;

import android.text.TextUtils;

import com.milavan.sdk.common.weex.base.WeexManager;
import com.milavan.sdk.common.weex.model.CNWXResponse;
import com.milavan.sdk.ocr.AliYunOCR;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import org.json.JSONException;
import org.json.JSONObject;

public class CNWXOCRModule extends WXModule {

    /**
     * JSON key that holds the image file path.
     */
    private final String FILE_PATH = "url";
    /**
     * JSON key for a boolean that selects the card side.
     */
    private final String SIDE = "face";


    @JSMethod
    public void recognize(String parms, final JSCallback callback) {

        if (!TextUtils.isEmpty(parms)) {
            try {
                JSONObject jsonObject = new JSONObject(parms);
                String file = jsonObject.optString(FILE_PATH);
                // A true or missing "face" means the front side, and false means "back". For
                // example, {"url":"/a.jpg","face":false} requests the back side.
                String side = jsonObject.optBoolean(SIDE, true) ? "face" : "back";
                AliYunOCR aliYunOCR = new AliYunOCR();
                // The listener is set before recognition starts so that the result is delivered
                // through it.
                aliYunOCR.setListener(new AliYunOCR.IOCRResultListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (callback != null) {
                            CNWXResponse<String> response = new CNWXResponse<>();
                            response.success = true;
                            response.data = data;
                            callback.invoke(WeexManager.getResponseMap(response));
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if (callback != null) {
                            CNWXResponse<String> response = new CNWXResponse<>();
                            response.success = false;
                            response.error = msg;
                            callback.invoke(WeexManager.getResponseMap(response));
                        }
                    }
                });
                aliYunOCR.recogizeIDCard(file, side);
            } catch (JSONException e) {
                if (callback != null) {
                    CNWXResponse<String> response = new CNWXResponse<>();
                    response.success = false;
                    response.error = e.getMessage();
                    callback.invoke(WeexManager.getResponseMap(response));
                }
                e.printStackTrace();
            }
        } else if (callback != null) {
            CNWXResponse<String> response = new CNWXResponse<>();
            response.success = false;
            response.error = "params is empty";
            callback.invoke(WeexManager.getResponseMap(response));
        }
    }
}
