// Stand-in for the mPaaS monitor SDK (outside code, not served): the behaviour type of automatic tracking.
package com.alipay.mobile.monitor.track;

public class TrackAutoHelper {
    public static final String AUTO_TRACK_TYPE = "auto";
}
