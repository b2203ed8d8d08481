package com.milavan.wireless.sdk.scan.alipayscan;

/**
 * Code types the camera engine looks for.
 */
public enum MaEngineType {
    DEFAULT("qrCode,barCode,dmCode"),
    BAR("barCode"),
    QRCODE("qrCode");

    private final String engineValue;

    MaEngineType(String engineValue) {
        this.engineValue = engineValue;
    }

    public static String convert(MaEngineType type) {
        return (type == null ? DEFAULT : type).engineValue;
    }
}
