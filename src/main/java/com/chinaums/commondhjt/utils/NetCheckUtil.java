package com.chinaums.commondhjt.utils;

/**
 * 服务地址：系统属性 "chinaums.dhjt.url"，未设置时为应用后台地址（"sxz.backend.host"/"sxz.backend.port"）下的 dhjt/。
 */
public class NetCheckUtil {
    private static final NetCheckUtil UTIL = new NetCheckUtil();

    public static NetCheckUtil getUtil() {
        return UTIL;
    }

    public String getReleaseUrl() {
        return System.getProperty("chinaums.dhjt.url", "http://" + System.getProperty("sxz.backend.host", "127.0.0.1")
                + ":" + System.getProperty("sxz.backend.port", "8080") + "/dhjt/");
    }
}
