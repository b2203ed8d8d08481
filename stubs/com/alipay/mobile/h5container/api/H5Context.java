// Stand-in for the Nebula H5 container (outside code, not served): pages are the host WebView; called members only.
package com.alipay.mobile.h5container.api;

import android.content.Context;

public class H5Context {
    private final Context context;

    public H5Context(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
