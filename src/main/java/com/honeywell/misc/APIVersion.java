/*
 * Builds a version string from three constants: for a tag location, its last path segment and the
 * revision joined by a dot; otherwise the timestamp and revision joined by a hyphen.
 */
package com.honeywell.misc;

import java.util.Locale;

public class APIVersion {

    private static final String url = "https://repo.example/HSM/Decoding/Android/HSMDecoderAPI/tags/5.0.18";
    private static final String rev = "1603";
    private static final String date = "2018/01/19 17:16:09";

    public static String getVersion() {

        String ver = "";

        try {

            if (url.toLowerCase(Locale.ENGLISH).contains("tags/")) {
                ver = url.substring(url.lastIndexOf("/") + 1) + "." + rev;
            } else {
                ver = date + "-" + rev;
            }

        } catch (Exception e) {
            // Any exception is logged, and an empty string is returned.
            HSMLog.e(e);
        }

        return ver;
    }

}
