// Stand-in for the WindVane H5 SDK (outside code, not served): the server environment.
package android.taobao.windvane.config;

public enum EnvEnum {
    ONLINE, PRE, DAILY
}
