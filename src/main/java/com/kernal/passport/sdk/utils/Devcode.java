/*
 * Holds one public, non-final static string: the SDK activation code.
 */
package com.kernal.passport.sdk.utils;

public class Devcode {
    /**
     * SDK激活号
     */
    public static String devcode = "YOUR_DEVCODE";
}
