package cn.jaldavo.sxz;

import cn.jaldavo.appbase.http.IHostConfig;

/**
 * The servers the app talks to. Their address comes from the settings: system properties
 * "sxz.backend.host" (default 127.0.0.1) and "sxz.backend.port" (default 8080). EXPRESS, the app
 * server, comes first; SxzApplication.getHostConfigs() returns values().
 */
public enum StoHttpConstant implements IHostConfig {

    EXPRESS("YOUR_APP_ID", "YOUR_SECRET_KEY"),
    UPLOAD("YOUR_APP_ID", "YOUR_SECRET_KEY");

    private final String appId;
    private final String secretKey;

    StoHttpConstant(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }

    /**
     * Base URL ending in "/".
     */
    @Override
    public String getHost() {
        return "http://" + System.getProperty("sxz.backend.host", "127.0.0.1") + ":"
                + System.getProperty("sxz.backend.port", "8080") + "/";
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }
}
