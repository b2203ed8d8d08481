package com.milavan.sdk.common.base;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The SDK's single volley queue.
 */
public final class RequestManager {

    private static RequestQueue requestQueue;

    private RequestManager() {
    }

    public static synchronized void init(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        }
        return requestQueue;
    }

    public static synchronized RequestQueue getRequestQueueNoThrowable() {
        return requestQueue;
    }
}
