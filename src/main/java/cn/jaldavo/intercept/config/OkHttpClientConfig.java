package cn.jaldavo.intercept.config;

import cn.jaldavo.android.http.HttpManager;

import okhttp3.OkHttpClient;

/**
 * The intercept client's HTTP client: the app's own, so its host settings apply.
 */
public class OkHttpClientConfig {

    public static OkHttpClient okHttpClient() {
        return HttpManager.getInstance().getOkHttpClient();
    }
}
