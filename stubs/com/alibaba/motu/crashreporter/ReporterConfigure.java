// Stand-in for the Motu crash reporter (outside code, not served): reporter settings.
package com.alibaba.motu.crashreporter;

public class ReporterConfigure {
    public boolean enableDeduplication = true;
    private boolean enableDebug;
    private boolean enableDumpSysLog;
    private boolean enableDumpRadioLog;
    private boolean enableDumpEventsLog;
    private boolean enableCatchANRException;
    private boolean enableANRMainThreadOnly;
    private boolean enableDumpAllThread;

    public void setEnableDebug(boolean value) {
        enableDebug = value;
    }

    public void setEnableDumpSysLog(boolean value) {
        enableDumpSysLog = value;
    }

    public void setEnableDumpRadioLog(boolean value) {
        enableDumpRadioLog = value;
    }

    public void setEnableDumpEventsLog(boolean value) {
        enableDumpEventsLog = value;
    }

    public void setEnableCatchANRException(boolean value) {
        enableCatchANRException = value;
    }

    public void setEnableANRMainThreadOnly(boolean value) {
        enableANRMainThreadOnly = value;
    }

    public void setEnableDumpAllThread(boolean value) {
        enableDumpAllThread = value;
    }
}
