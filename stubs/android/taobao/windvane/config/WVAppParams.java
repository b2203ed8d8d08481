// Stand-in for the WindVane H5 SDK (outside code, not served): the host app's parameters.
package android.taobao.windvane.config;

public class WVAppParams {
    public String imei;
    public String imsi;
    public String appKey;
    public String ttid;
    public String appTag;
    public String appVersion;
}
