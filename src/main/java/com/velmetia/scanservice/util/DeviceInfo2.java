/*
 * Reads two identifiers for the running app: a company id from the application's manifest
 * meta-data, and a device id. The device id comes from the telephony service when READ_PHONE_STATE
 * is granted, and from DeviceIdentity otherwise or when telephony returns null or an empty string.
 */
package com.velmetia.scanservice.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

public class DeviceInfo2 {

    /**
     * 从 AndroidManifest.xml 的 meta-data 获得公司ID
     */
    public static String getCompanyId(Context context) {

        String companyId = null;

        try {
            // The meta-data value is read as an Object and turned into text with toString, so a
            // number declared in the manifest comes back as its decimal text.
            companyId = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.get("companyId").toString();
            Log.d("RequestParameter", " companyId == " + companyId);
        } catch (PackageManager.NameNotFoundException e) {
            companyId = null;
            Log.e("RequestParameter", " companyId == null");
            e.printStackTrace();
        }

        return companyId;
    }

    /**
     * 获得设备ID，无权限或为空时使用 DeviceIdentity 提供的ID
     */
    public static String getDeviceId(Context context) {
        TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = "";
        // Without the permission the telephony service is never queried.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            deviceId = DeviceIdentity.getInstance(context).getId();
        } else {

            deviceId = mTelephonyMgr.getDeviceId();
            if (deviceId == null || deviceId.equals("")) {
                deviceId = DeviceIdentity.getInstance(context).getId();
            }
        }
        return deviceId;
    }
}
