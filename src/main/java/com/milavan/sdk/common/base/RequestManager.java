package com.milavan.sdk.common.base;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The SDK's single volley queue.
 */
public final class RequestManager {

    private static RequestQueue requestQueue;

    private RequestManager() {
    }

    public static synchronized void init(Context context) {
        if (requestQueue == null) {
            // Built over HttpURLConnection directly: Volley.newRequestQueue also links the Apache
            // HTTP client, which current Android no longer has.
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            requestQueue.start();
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
