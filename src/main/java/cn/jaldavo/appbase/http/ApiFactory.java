/*
 * Creates a Retrofit implementation of a given API interface against one fixed base URL.
 */
package cn.jaldavo.appbase.http;

import cn.jaldavo.android.http.HttpManager;

public class ApiFactory {

    public static <T> T getApiService(Class<T> cls) {
        return HttpManager.getInstance().getRetrofit("https://api.example/").create(cls);
    }

}
