/*
 * Holds two public, non-final static strings: an activation code and template ID.
 */
package com.kernal.smartvision.ocr;

public class Devcode {
    /**
     * SDK激活号
     */
    public static String devcode = "YOUR_DEVCODE";

    /**
     * 导入模板的ID
     */
    public static String importTempalgeID = "SV_ID_VIN_MOBILE";
}
