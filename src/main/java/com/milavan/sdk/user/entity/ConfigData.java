package com.milavan.sdk.user.entity;

import java.io.Serializable;

/**
 * The SDK's remote configuration.
 */
public class ConfigData implements Serializable {
    public KConfigWrap klitPostmanConfig;

    public static class KConfigWrap implements Serializable {
        public KConfigData data;
    }

    public static class KConfigData implements Serializable {
        public String milavan_official_tel;
        public String milavan_official_tel_title;
    }
}
