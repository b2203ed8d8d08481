// Stand-in for the UT analytics SDK (outside code, not served): crash listener.
package com.ut.mini.crashhandler;

public interface IUTCrashCaughtListner {
    java.util.Map<String, String> onCrashCaught(Thread thread, Throwable throwable);
}
