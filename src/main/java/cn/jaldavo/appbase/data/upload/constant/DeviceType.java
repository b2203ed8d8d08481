/*
 * Device type labels sent with uploads; the upload classes use ANDROID on phones and PDA
 * otherwise.
 */
package cn.jaldavo.appbase.data.upload.constant;

/**
 * 扫描数据上传时用
 */
public class DeviceType {
    public final static String PDA = "PDA";
    public final static String KDG = "KDG";
    public final static String ZDFJ = "ZDFJ";
    public final static String APP = "APP";
    public final static String ANDROID = "ANDROID";
}
