package cn.jaldavo.intercept.config;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 拦截接口共用的 OkHttpClient. The partner's requests go to the server that the settings name:
 * "sxz.intercept.url" (a base URL), else the app server's "sxz.backend.host" and "sxz.backend.port".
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
                            .addInterceptor(chain -> {
                                Request request = chain.request();
                                HttpUrl server = partnerServer();
                                HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
                                return chain.proceed(request.newBuilder().url(url).build());
                            })
                            .build();
                }
            }
        }
        return client;
    }

    private static HttpUrl partnerServer() {
        String url = System.getProperty("sxz.intercept.url");
        if (url == null || url.isEmpty()) {
            url = "http://" + System.getProperty("sxz.backend.host", "127.0.0.1") + ":" + System.getProperty("sxz.backend.port", "8080") + "/";
        }
        return HttpUrl.parse(url);
    }
}
