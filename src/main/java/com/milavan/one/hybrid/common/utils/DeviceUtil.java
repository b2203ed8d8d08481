package com.milavan.one.hybrid.common.utils;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtil {

    /**
     * A PDA is a handheld with a hardware keypad: its scanner keys type codes into a text field.
     */
    public static boolean isPDA(Context context) {
        return context.getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS;
    }
}
