package cn.jaldavo.appbase.http.link;

import cn.jaldavo.android.http.HttpManager;

/**
 * Services of the link gateway ("gateway/link.do" beneath the app server).
 */
public class LinkApiFactory {

    public static <T> T getApiService(Class<T> cls) {
        return HttpManager.getInstance().getRetrofit().create(cls);
    }
}
