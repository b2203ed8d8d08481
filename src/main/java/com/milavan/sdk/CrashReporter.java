/*
 * Configures and enables the crash reporter from CourierSDK singleton state: debug mode, app key,
 * version, channel and the stored user nick. It turns on system, radio and event log dumps and ANR
 * capture with main-thread-only ANR stacks. It also dumps all threads and keeps duplicate reports.
 */
package com.milavan.sdk;

import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.alibaba.motu.crashreporter.ReporterConfigure;

public class CrashReporter {
    public static void initCrashReporter() {
        ReporterConfigure configure = new ReporterConfigure();

        configure.setEnableDebug(CourierSDK.instance().isDebug());

        //日志信息
        configure.setEnableDumpSysLog(true);
        configure.setEnableDumpRadioLog(true);
        configure.setEnableDumpEventsLog(true);

        //是否开启ANR检测
        configure.setEnableCatchANRException(true);
        //是否需要ANR只上报mainThread堆栈
        configure.setEnableANRMainThreadOnly(true);
        //是否上报全部线程堆栈
        configure.setEnableDumpAllThread(true);
        configure.enableDeduplication = false;//关闭去重，上报所有
        CourierSDK sdk = CourierSDK.instance();
        String appKey;
        // The courier app reports under its own app key and version; any other host uses the
        // shared SDK key and SDK version.
        appKey = sdk.isCourierAPP() ? sdk.getAppKey() : sdk.getSDKCommonAppkey();
        String version = sdk.isCourierAPP() ? sdk.getAppVersion() : sdk.getSdkVersion();

        String nick = CourierSDK.instance().preferences().getString("key_user_nick", "");
        // Example: app key abc gives the id abc@android.
        String appId = appKey + "@android";
        MotuCrashReporter.getInstance().enable(sdk.getApplicationContext(),
                appId, appKey, version, sdk.getChannel(), nick, configure);
    }
}
