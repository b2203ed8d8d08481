package cn.jaldavo.intercept.config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 拦截接口共用的 OkHttpClient
 */
public class OkHttpClientConfig {

    private static volatile OkHttpClient client;

    public static OkHttpClient okHttpClient() {
        if (client == null) {
            synchronized (OkHttpClientConfig.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
