// Stand-in for the UT analytics SDK (outside code, not served): what the host app tells the analytics.
package com.ut.mini;

import com.ut.mini.core.sign.IUTRequestAuthentication;
import com.ut.mini.crashhandler.IUTCrashCaughtListner;

public interface IUTApplication {
    String getUTAppVersion();

    String getUTChannel();

    IUTRequestAuthentication getUTRequestAuthInstance();

    boolean isUTLogEnable();

    boolean isAliyunOsSystem();

    IUTCrashCaughtListner getUTCrashCraughtListener();

    boolean isUTCrashHandlerDisable();
}
