/*
 * Builds an OkHttpClient with 10-second connect, write and read timeouts and any caller-supplied
 * application interceptors. A single hasLog flag controls both the Logger output and an HTTP
 * logging interceptor that records full request and response bodies.
 */
package cn.jaldavo.android.http;

import android.content.Context;
import android.support.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * @description: OkHttp帮助工具类
 */
public class OkHttpClientHelper {


    public static OkHttpClient getOkHttpClient(Context context, boolean hasLog, Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        File cacheDir = new File(context.getCacheDir(), "netCache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        builder.connectTimeout(10, TimeUnit.SECONDS);//连接超时时间
        builder.writeTimeout(10, TimeUnit.SECONDS);//写操作 超时时间
        builder.readTimeout(10, TimeUnit.SECONDS);//读操作 超时时间
        // Passing no interceptors or a null array skips this loop. Otherwise the interceptors are
        // added in argument order and run in that order for each call.
        if (interceptors != null && interceptors.length != 0) {
            for (Interceptor interceptor : interceptors) {//添加自定义拦截器
                builder.addInterceptor(interceptor);
            }
        }
        // The adapter reports itself loggable only when hasLog is true, so Logger output follows
        // the same flag as the body logging below.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override public boolean isLoggable(int priority, @Nullable String tag) {
                return hasLog;
            }
        });
        if (hasLog) {
            // This is a network interceptor, so it sees each request as actually sent, including
            // redirects and retries. LogInterceptor is passed in as the sink for the logged lines.
            builder.addNetworkInterceptor(new HttpLoggingInterceptor(new LogInterceptor())
                                                  .setLevel(HttpLoggingInterceptor.Level.BODY));
        }

        return builder.build();
    }

}
