package cn.jaldavo.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 设备标识：优先 IMEI，取不到时用 ANDROID_ID
     */
    public static String getDeviceId() {
        String imei = getIMEI();
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        String androidId = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? getUniquePsuedoID() : androidId;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        try {
            TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException | UnsupportedOperationException e) {
            return "";
        }
    }

    /**
     * 由硬件信息拼出的伪唯一 ID
     */
    public static String getUniquePsuedoID() {
        String devIDShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        return new UUID(devIDShort.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }
}
