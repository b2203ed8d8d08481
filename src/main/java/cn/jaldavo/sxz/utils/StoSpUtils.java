/*
 * Stores and reads app settings in key-value preferences. Each setter writes one key and its
 * matching getter reads the same literal key with a default, so a pair stays in step only while
 * both keys match. Image and upload URLs come from a separate "cfg_filename" store, while the
 * expiry check compares the current time step with a stored timestamp.
 */
package cn.jaldavo.sxz.utils;

import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.sxz.StoHttpConstant;

import java.util.Calendar;

public class StoSpUtils {
    /**
     * Key of the stored timestamp that checkExpire measures against; nothing in this class writes
     * it.
     */
    final static String EXPIRE_TIME = "expire_time";// 有效时间
    /**
     * 432000000 ms = 5 days × 24 h × 3600 s × 1000 ms.
     */
    private static final long EXPIRE_TIMESTEP = 432000000L;//有效时长(5天)

    /**
     * Each lookahead rejects a value built from only two of the four classes (digits, lowercase,
     * uppercase, non-word symbols); all six pairs are listed, so a match needs at least three
     * classes, e.g. "abc123" fails and "Abc123" passes.
     */
    String passwordRegex = "^(?![0-9a-z]+$)(?![0-9A-Z]+$)(?![0-9\\W]+$)(?![a-z\\W]+$)(?![a-zA-Z]+$)(?![A-Z\\W]+$)[a-zA-Z0-9\\W_]+$";//密码正则


    public static String   getStoImageUrl(String imageSrc) {
        // The prefix is joined to imageSrc with no separator; if no prefix is stored, the result
        // is imageSrc alone.
        return SPUtils.getInstance("cfg_filename").getString("fastdfs.url.prefix", "")+imageSrc;
    }

    public static String getStoUploadUrl() {
        // Uses the UPLOAD host from StoHttpConstant when the config store has no upload URL.
        return SPUtils.getInstance("cfg_filename").getString("img.upload.url", StoHttpConstant.UPLOAD.getHost());
    }


    public static boolean checkExpire() {
        // The comparison is strict, so a gap of exactly EXPIRE_TIMESTEP still counts as valid;
        // with no stored time the default 0 makes the gap the whole current time step.
        return (DateUtils.getTimeStep() - SPUtils.getInstance().getLong(EXPIRE_TIME, 0)) >  EXPIRE_TIMESTEP;
    }


    //是否自动下载
    public static void setAutoDownload(boolean isAutoDownload) {
        SPUtils.getInstance().put("auto_download_apk", isAutoDownload);
    }

    public static boolean getIsAutoDownload() {
        return SPUtils.getInstance().getBoolean("auto_download_apk", false);
    }


    //是否连续扫描，默认false
    public static void setIsContinue(boolean isContinue) {
        SPUtils.getInstance().put("is_continue", isContinue);
    }

    public static boolean getIsContinue() {
        return SPUtils.getInstance().getBoolean("is_continue", false);
    }

    //是否快速扫描
    public static void setIsSpeedScan(boolean isSpeedScan) {
        SPUtils.getInstance().put("speed_scan", isSpeedScan);
    }

    public static boolean getIsSpeedScan() {
        return SPUtils.getInstance().getBoolean("speed_scan", false);
    }

    //预付卡状态
    public static void setYFKStatus(boolean yfkStatus) {
        SPUtils.getInstance().put("yfk_status", yfkStatus);
    }

    /**
     * @return 已启用 true 已停用 false，默认 false
     */
    public static boolean getYFKStatus() {
        return SPUtils.getInstance().getBoolean("yfk_status", false);
    }

    //网点是否返回可用值
    public static void setWdIsAccValidate(boolean isCanScan) {
        SPUtils.getInstance().put("IsAccValid", isCanScan);
    }

    public static boolean getWdIsAccValidate() {
        return SPUtils.getInstance().getBoolean("IsAccValid", false);
    }

    //网点错误信息提示
    public static void setWdScanErrorMessage(String errorMessage) {
        SPUtils.getInstance().put("scan_error_message", errorMessage);
    }

    public static String getWdScanErrorMessage() {
        return SPUtils.getInstance().getString("scan_error_message", "");
    }

    //快递员状态
    public static void setStaffStatus(String userCode, boolean staffStatus) {
        // The key is userCode plus a suffix, so each user code has its own entry; Java string
        // concatenation turns a null userCode into "null".
        SPUtils.getInstance().put(userCode + "StaffStatus", staffStatus);
    }

    public static boolean getStaffStatus(String userCode) {
        return SPUtils.getInstance().getBoolean(userCode + "StaffStatus", false);
    }

    //快递员错误信息
    public static void setStaffErrorMsg(String userCode, String errorMsg) {
        // Uses the same per-user keying as setStaffStatus, with a different suffix.
        SPUtils.getInstance().put(userCode + "StaffErrorMsg", errorMsg);
    }

    public static String getStaffErrorMsg(String userCode) {
        return SPUtils.getInstance().getString(userCode + "StaffErrorMsg", "");
    }

    /**
     * 获取参考时间
     */
    public static long getAppPlayTime() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, including hour and milliseconds, so the result is midnight
        // of 1 January 2018 in the default time zone; month 0 is January.
        calendar.clear();
        //参考日期为2018年1月1日
        calendar.set(2018, 0, 1);
        return calendar.getTime().getTime();
    }

    /**
     * 声音提示
     */
    public static void setIsOrderVoice(boolean isOrderVoice) {
        SPUtils.getInstance().put("is_order_voice", isOrderVoice);
    }

    public static boolean getIsOrderVoice() {
        // Unlike the other flags, this defaults to true, so voice prompts are on until turned off.
        return SPUtils.getInstance().getBoolean("is_order_voice", true);
    }
}
