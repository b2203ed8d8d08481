package com.milavan.phoenix;

import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The address passed along the interceptors; an interceptor that handled it aborts the chain.
 */
public class Chain {
    @NonNull
    private final Uri request;
    private boolean aborted;

    public Chain(@NonNull Uri request) {
        this.request = request;
    }

    @NonNull
    public Uri request() {
        return request;
    }

    @NonNull
    public Chain abort() {
        aborted = true;
        return this;
    }

    public boolean isAborted() {
        return aborted;
    }
}
