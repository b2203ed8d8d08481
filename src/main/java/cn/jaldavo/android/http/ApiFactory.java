/*
 * Creates Retrofit service proxies for an interface, using the Retrofit instance returned by
 * HttpManager.getInstance().
 */
package cn.jaldavo.android.http;

import retrofit2.Retrofit;

public class ApiFactory {

    public static <T> T getApiService(Class<T> clazz) {
        Retrofit retrofit = HttpManager.getInstance().getRetrofit();
        return retrofit.create(clazz);
    }
}
