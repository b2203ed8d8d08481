package cn.jaldavo.appbase.http.link;

import android.text.TextUtils;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.appbase.http.HttpResult;

/**
 * Callback for link gateway calls: a "true" success hands the data to success, anything else
 * goes to onFailure with the gateway's error code and message.
 */
public abstract class StoLinkResultCallBack<T> extends BaseResultCallBack<HttpResult<T>> {

    public abstract void success(T result);

    @Override
    public void onSuccess(HttpResult<T> result) {
        if (result != null && "true".equalsIgnoreCase(result.success)) {
            success(result.data);
        } else if (result == null) {
            onFailure(ERROR_NETWORK, "");
        } else {
            int code = ERROR_NETWORK;
            if (!TextUtils.isEmpty(result.errorCode) && TextUtils.isDigitsOnly(result.errorCode)) {
                code = Integer.parseInt(result.errorCode);
            }
            onFailure(code, result.errorMsg);
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
    }
}
