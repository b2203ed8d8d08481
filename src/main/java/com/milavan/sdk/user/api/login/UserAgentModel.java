/*
 * Gathers device and app facts into one model when it is constructed: brand, model, OS release,
 * SDK version, package name, app label and version name. The client type is fixed to android.
 */
package com.milavan.sdk.user.api.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.top.model.ApiModel;
import com.litesuits.common.utils.PackageUtil;

public class UserAgentModel implements ApiModel {

    public static final String APP_ALIPAY = "alipay";
    public static final String APP_DEBANG = "debang";

    public String deviceName;

    public String deviceModel;

    public String clientType;

    public String OSVersion;

    public String packageName;

    public String appName;

    public String appVersion;

    public String sdkVersion;

    public UserAgentModel(Context context) {
        // Build.BRAND gives the device brand, while Build.MODEL on the next line gives the model
        // name.
        deviceName =  Build.BRAND;
        deviceModel = Build.MODEL;
        clientType = "android";
        OSVersion =  Build.VERSION.RELEASE;
        sdkVersion = CourierSDK.instance().getSdkVersion();
        this.packageName = context.getPackageName();
        // Package info is looked up for the context's own package, so versionName and the label
        // describe the app hosting the SDK, not the SDK itself.
        PackageInfo packageInfo = PackageUtil.getPackageInfo(context, this.packageName);
        appVersion = packageInfo.versionName;
        // loadLabel resolves the application label through the package manager, and it is
        // converted to a plain String here.
        appName = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public String toString() {
        return "UserAgentModel{" +
                "deviceName='" + deviceName + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", clientType='" + clientType + '\'' +
                ", OSVersion='" + OSVersion + '\'' +
                ", packageName='" + packageName + '\'' +
                ", appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                '}';
    }
}
