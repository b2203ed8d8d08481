package com.milavan.sdk.common.util;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.user.entity.ConfigData;

public class Phones {

    /**
     * The official service number from the SDK's remote configuration, or "" before it arrived.
     */
    public static String getCoustomerPhoneNumber() {
        ConfigData configData = CourierSDK.instance().getConfigData();
        if (configData != null && configData.klitPostmanConfig != null && configData.klitPostmanConfig.data != null
                && configData.klitPostmanConfig.data.milavan_official_tel != null) {
            return configData.klitPostmanConfig.data.milavan_official_tel;
        }
        return "";
    }
}
