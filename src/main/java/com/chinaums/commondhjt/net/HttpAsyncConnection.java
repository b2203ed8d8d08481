package com.chinaums.commondhjt.net;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts the parameters as a form and hands the answer text back on the main thread.
 */
public class HttpAsyncConnection {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Map<String, String> headers = Collections.emptyMap();

    public interface CallbackListener {
        void callBack(String result);

        void onFail(String strMsg, Throwable t);
    }

    /** Headers sent with every request; null sends none. */
    public static void initHeaders(Map<String, String> h) {
        headers = h == null ? Collections.<String, String>emptyMap() : new HashMap<>(h);
    }

    public void post(String url, ContentValues params, final CallbackListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                form.add(key, value == null ? "" : String.valueOf(value));
            }
        }
        Request.Builder request;
        try {
            request = new Request.Builder().url(url).post(form.build());
        } catch (IllegalArgumentException | NullPointerException e) {
            fail(listener, "服务地址无效", e);
            return;
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, "网络请求失败！", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        fail(listener, "网络请求失败(" + response.code() + ")", null);
                        return;
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.callBack(body);
                        }
                    });
                } catch (IOException e) {
                    fail(listener, "网络请求失败！", e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void fail(final CallbackListener listener, final String msg, final Throwable t) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(msg, t);
            }
        });
    }
}
