package cn.jaldavo.appbase.http;

/**
 * One server the app talks to: its base URL (ending in "/") and the app id and secret key it
 * signs with.
 */
public interface IHostConfig {

    String getHost();

    String getAppId();

    String getSecretKey();
}
