// Stand-in for the UT analytics SDK (outside code, not served): holds the host app settings and the default tracker.
package com.ut.mini;

import android.app.Application;

public class UTAnalytics {
    private static final UTAnalytics INSTANCE = new UTAnalytics();
    private final UTTracker defaultTracker = new UTTracker();
    private Application application;
    private IUTApplication utApplication;
    private String channel;

    public static UTAnalytics getInstance() {
        return INSTANCE;
    }

    public void setAppApplicationInstance(Application application, IUTApplication utApplication) {
        this.application = application;
        this.utApplication = utApplication;
        this.channel = utApplication == null ? null : utApplication.getUTChannel();
    }

    public UTTracker getDefaultTracker() {
        return defaultTracker;
    }

    private void _setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
