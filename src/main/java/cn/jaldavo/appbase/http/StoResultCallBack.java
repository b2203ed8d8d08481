package cn.jaldavo.appbase.http;

import cn.jaldavo.android.http.BaseResultCallBack;

/**
 * Callback for calls whose failures the caller leaves alone.
 */
public abstract class StoResultCallBack<T> extends BaseResultCallBack<T> {

    @Override
    public void onFailure(int errorCode, String msg) {
    }
}
