package com.velmetia.scanservice.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识：首次使用时生成并保存的UUID，及设备的ANDROID_ID（取不到时用UUID）
 */
public class DeviceIdentity {
    private static DeviceIdentity instance;
    private final Context context;
    private final SharedPreferences preferences;

    private DeviceIdentity(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        preferences = this.context.getSharedPreferences(".deviceIdentity", Context.MODE_PRIVATE);
    }

    public static synchronized DeviceIdentity getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceIdentity(context);
        }
        return instance;
    }

    public void init() {
        getUuid();
    }

    public synchronized String getUuid() {
        String uuid = preferences.getString("UUID", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("UUID", uuid).commit();
        }
        return uuid;
    }

    public String getId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? getUuid() : id;
    }
}
