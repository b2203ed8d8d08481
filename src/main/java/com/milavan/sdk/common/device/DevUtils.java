/*
 * Collects device identifiers and network addresses into a DevInfo, and can turn it into JSON
 * through the Json facade. getDevInfo reads subscriber and device IDs from the telephony service
 * and connection details from the Wi-Fi service. It uses the Wi-Fi IPv4 address when one is
 * assigned and otherwise falls back to getHostIp, which scans every network interface. Exceptions
 * are caught and printed, so callers get a partly filled DevInfo rather than an error.
 */
package com.milavan.sdk.common.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.litesuits.http.data.FastJson;
import com.litesuits.http.data.Json;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 获取设备信息及本机的IP地址
 */
public class DevUtils {

    /**
     * Returns the first address that is neither loopback nor link-local, in enumeration order, so
     * it may be IPv4 or IPv6. Returns null when none qualifies or when enumeration throws.
     */
    public static String getHostIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 获取配置信息的json
     */
    public static String getDevInfoJson(Context context) {
        // Relies on Json.get() already having a backend; the main method below installs FastJson
        // before calling it.
        return Json.get().toJson(getDevInfo(context));
    }

    /**
     * 获取配置信息
     */
    public static DevInfo getDevInfo(Context context) {
        DevInfo devInfo = new DevInfo();
        // An exception at any step, such as a SecurityException when the phone-state permission is
        // missing, skips the remaining steps. Fields set before it are kept.
        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            WifiManager wifi_service = (WifiManager)context.getSystemService(
                    Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifi_service.getConnectionInfo();
            devInfo.IMSI = tm.getSubscriberId();
            devInfo.IMEI = tm.getDeviceId();
            devInfo.BSSID = wifiInfo.getBSSID();
            // The SSID is read only when a BSSID is present, meaning the device is associated with
            // an access point.
            if(devInfo.BSSID != null){
                devInfo.SSID = wifiInfo.getSSID();
                if(devInfo.SSID != null){
                    // Android wraps a UTF-8 SSID in double quotes, which are removed here;
                    // "\"office\"" becomes office.
                    devInfo.SSID = devInfo.SSID.replace("\"","");
                }
            }
            devInfo.wifiIP = formatIpAddress(wifiInfo.getIpAddress());
            // cellularIP is looked up only when Wi-Fi has no address, so at most one of the two IP
            // fields is filled.
            if(devInfo.wifiIP == null){
                devInfo.cellularIP = getHostIp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return devInfo;
    }

    private static String formatIpAddress(int ipAdress) {
        // WifiInfo gives the IPv4 address as an int with the first octet in the low byte;
        // 0x0101A8C0 becomes 192.168.1.1. Masking with 0xFF makes the sign-extending shift
        // harmless. Zero means no address and gives null.
        return ipAdress == 0?null:(ipAdress & 0xFF) + "."
                + ((ipAdress >> 8) & 0xFF) + "." + ((ipAdress >> 16) & 0xFF)
                + "." + ((ipAdress >> 24) & 0xFF);
    }

    public static class DevInfo {
        public String IMSI;
        public String IMEI;
        public String BSSID;
        public String SSID;
        public String cellularIP;
        public String wifiIP;

        /**
         * Builds a DevInfo by hand and prints its JSON after installing FastJson as the Json
         * backend.
         */
        public static void main(String[] args) {
            DevInfo devInfo = new DevInfo();
            devInfo.BSSID = "001";
            devInfo.SSID = "002";
            devInfo.cellularIP = "003";
            devInfo.IMEI = "005";
            devInfo.IMSI = "006";
            devInfo.wifiIP = "ll";
            Json.set(new FastJson());
            System.out.println(Json.get().toJson(devInfo));
        }
    }
}
