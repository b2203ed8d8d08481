// Stand-in for the UT device id (outside code, not served): a random id made once per install and kept in preferences.
package com.ut.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UTDevice {
    public static synchronized String getUtdid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ut_device", Context.MODE_PRIVATE);
        String id = sp.getString("utdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            sp.edit().putString("utdid", id).apply();
        }
        return id;
    }
}
