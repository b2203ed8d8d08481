// Stand-in for the Nebula H5 container (outside code, not served): the application it runs in.
package com.alipay.mobile.context;

import android.app.Application;

public class H5GlobalApplication {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
