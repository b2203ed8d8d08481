package cn.jaldavo.android.http;

import com.orhanobut.logger.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Hands OkHttp's log lines to Logger.
 */
public class LogInterceptor implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Logger.d(message);
    }
}
