// Stand-in for the mPaaS logging SDK (outside code, not served): the process it runs in and its trace log (logcat).
package com.alipay.mobile.common.logging.api;

import android.app.Application;
import android.util.Log;

public class LoggerFactory {
    private static final ProcessInfo PROCESS_INFO = new ProcessInfo();
    private static final TraceLogger TRACE_LOGGER = new TraceLogger();

    public static ProcessInfo getProcessInfo() {
        return PROCESS_INFO;
    }

    public static TraceLogger getTraceLogger() {
        return TRACE_LOGGER;
    }

    public static class ProcessInfo {
        /**
         * "main" for the app's main process, else the part after ':' of the process name.
         */
        public String getProcessAlias() {
            String name = Application.getProcessName();
            int colon = name == null ? -1 : name.indexOf(':');
            return colon < 0 ? "main" : name.substring(colon + 1);
        }
    }

    public static class TraceLogger {
        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }

        public void warn(String tag, String msg) {
            Log.w(tag, msg);
        }
    }
}
