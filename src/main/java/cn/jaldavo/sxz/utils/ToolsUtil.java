/*
 * Static helpers for the scanning screens. They mask strings for display, read a JSON server reply
 * for a success flag, and recognise bill and bag numbers by length and prefix. They also build an
 * EBayEntity filled from the logged-in user, compute start/end millisecond ranges for days, label
 * a day relative to now, and make an MD5-then-Base64 digest.
 */
package cn.jaldavo.sxz.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.PhoneUtils;
import cn.jaldavo.appbase.bean.EBayEntity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.db.table.User;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolsUtil {

    private static final String SYMBOL = "*";
    // 显示 第一个 字+n个 *
    public static String toConceal(String str) {
        // Null or empty input is returned unchanged.
        if (str != null && !"".equals(str)) {
            int len = str.length();
            StringBuilder stringBuilder = new StringBuilder();
            // Length 1 becomes "*" and length 2 keeps the first character, e.g. "ab" → "a*".
            if (len <= 2) {
                if (len == 1) {
                    str = SYMBOL;
                    return str;
                }
                stringBuilder.append(str.substring(0, 1));
                stringBuilder.append(SYMBOL);
            } else {
                stringBuilder.append(str.substring(0, 1));
                // This is len - 1, so every character after the first is replaced, e.g. "abcd" →
                // "a***".
                int symolLen = str.substring(1, str.length()).length();
                for (int i = 0; i < symolLen; i++) {
                    stringBuilder.append(SYMBOL);
                }
            }
            str = stringBuilder.toString();
        }
        return str;
    }

    /**
     * 判断是否回复成功
     * @param result
     */
    public static String isPostSucess(String result) {
        try {
            // Results: "请求失败，请检查网络！" when respStatus is false, the literal "sucess" when the first
            // respBody item has success true, that item's reason otherwise, and "" when parsing
            // fails or the array is empty.
            JSONObject jsonObject = new JSONObject(result);
            // org.json throws JSONException for a missing or non-boolean key, which ends in the ""
            // result below.
            Boolean respStatus= jsonObject.getBoolean("respStatus");
            if (!respStatus) {
                return "请求失败，请检查网络！";
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("respBody");
                if (jsonArray != null && jsonArray.length() > 0) {
                    JSONObject dataJson =  jsonArray.getJSONObject(0);
                    Boolean jsonSucess = dataJson.getBoolean("success");
                    String string = dataJson.getString("reason");
                    return jsonSucess ? "sucess" : string ;

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("PRETTY_LOGGER", e.getMessage());
        }
        return "";
    }

    //e运单，长度15或28
    public static boolean isEBayBill(String code){

        // The check is case-insensitive only for the first letter, e.g. "E" followed by 14
        // characters passes; a null code throws.
        return (code.length() == 15 || code.length() == 28) && (code.startsWith("e") ||code.startsWith("E"));
    }

    public static boolean isEBayBagBill(String bagBill){
        // Scanned bag numbers have 23 characters and typed ones 13 (see inputBagIsEBayBagBill);
        // both need the uppercase "GJ" prefix.
        return bagBill.length() == 23 && bagBill.startsWith("GJ");
    }

    //手动录入的暂封袋单号
    public static boolean inputBagIsEBayBagBill(String bagBill){
        return bagBill.length() == 13 && bagBill.startsWith("GJ");
    }

    public static EBayEntity getCommonEayEntity(String opCode){
        EBayEntity eBayEntity = new EBayEntity();
        // Needs a logged-in user; every field below is read from it.
        User user = LoginUserManager.getInstance().getUser();
        String orgCode = user.getCompanyCode();
        eBayEntity.setOrgCode(orgCode);
        eBayEntity.setDeviceType("Android");
        // The employee code is the company code joined directly to the user code.
        eBayEntity.setEmpCode(user.getCompanyCode() + user.getCode());
        eBayEntity.setOpUserCode(user.getCode());
        eBayEntity.setOpOrgCode(user.getCompanyCode());
        eBayEntity.setOpTerminal(PhoneUtils.getDeviceId());
        eBayEntity.setOpTime(getCurrentTime());
        eBayEntity.setOpCode(opCode);
        eBayEntity.setEmpName(user.getRealName());
        String role =user.getScanRole();
        String org_type = "";
        // Scan roles "0" and "1" map to 网点, "2" to 中心 and "3" to 航空; any other role leaves the org
        // type empty.
        if("0".equals(role) ||"1".equals(role) ) {
            org_type = "网点";
        } else if("2".equals(role)) {
            org_type = "中心";
        }else if("3".equals(role)) {
            org_type = "航空";
        }
        eBayEntity.setOrgType(org_type);
        eBayEntity.setOrgName(user.getCompanyName());
        Log.i("PRETTY_LOGGER", GsonUtils.toJson(eBayEntity));
        return  eBayEntity;
    }

    public static String getCurrentTime(){
        // A new formatter on each call formats the device clock in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return simpleDateFormat.format(new Date());
    }

    public static long[] getToday(Context context) {
        long[] time = new long[2];
        //今天
        long endTime = TimeSyncManager.getInstance(context).getServerTime();
        // The end is the current server time, and the start is midnight of that same date, found
        // by formatting the date and parsing it back with 00:00:00.
        String stringByFormat = DateUtils.getStringByFormat(endTime, "yyyy-MM-dd");
        long startTime = DateUtils.getDateByFormat(stringByFormat + " 00:00:00", "yyyy-MM-dd HH:mm:ss").getTime();

        time[0] = startTime;
        time[1] = endTime;
        return time;
    }

    public static long[] getYesterday() {
        long[] time = new long[2];
        //昨天
        String stringByFormat = DateUtils.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DATE, -1);
        // Both bounds come from the date string one day back from DateUtils' current date; the end
        // is parsed from that date with 24:00:00.
        long startTime = DateUtils.getDateByFormat(stringByFormat + " 00:00:00", "yyyy-MM-dd HH:mm:ss").getTime();
        long endTime = DateUtils.getDateByFormat(stringByFormat + " 24:00:00", "yyyy-MM-dd HH:mm:ss").getTime();
        time[0] = startTime;
        time[1] = endTime;
        return time;
    }

    public static long[] getBeforeYesterday() {
        long[] time = new long[2];
        //前天
        String stringByFormat = DateUtils.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DATE, -2);
        // Same as getYesterday but two days back.
        long startTime = DateUtils.getDateByFormat(stringByFormat + " 00:00:00", "yyyy-MM-dd HH:mm:ss").getTime();
        long endTime = DateUtils.getDateByFormat(stringByFormat + " 24:00:00", "yyyy-MM-dd HH:mm:ss").getTime();
        time[0] = startTime;
        time[1] = endTime;
        return time;
    }


    public static long[] getCustomizeTime(String customizeTimeStr) {
        long[] time = new long[2];
        //自定义时间
        long startTime = DateUtils.getDateByFormat(customizeTimeStr + " 00:00:00", "yyyy-MM-dd HH:mm:ss").getTime();
        // customizeTimeStr must be a "yyyy-MM-dd" date, since the time part is appended and the
        // whole is parsed with the full pattern.
        long endTime = DateUtils.getDateByFormat(customizeTimeStr + " 24:00:00", "yyyy-MM-dd HH:mm:ss").getTime();
        time[0] = startTime;
        time[1] = endTime;
        return time;
    }

    public static String formateOffsetDay(long startTime){
        int offsetDay = DateUtils.getOffectDay(startTime, new Date().getTime());
        // Only offsets 0, -1 and -2 get labels; any other offset, including a positive one, shows
        // the date as yyyy-MM-dd.
        String timeTitle = offsetDay == 0 ? "今天" : offsetDay == -1 ? "昨天" : offsetDay == -2 ? "前天"
                : DateUtils.getStringByFormat(startTime, "yyyy-MM-dd");

        return timeTitle;
    }


    /*MD5加密*/
    public static String calculateDigest(String timestamp, String appkey) {

        // The timestamp comes first, then the key, so swapping the arguments gives a different
        // digest.
        String content = timestamp + appkey;
        //内容拼接密钥后做 MD5，再 Base64 编码
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] result = messageDigest.digest(content.getBytes("UTF-8"));
            // MD5 yields 16 bytes, so the Base64 text is always 24 characters ending in "==".
            return Base64.getEncoder().encodeToString(result);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 or UTF-8 is unavailable.
        return "";
    }

    /**
     * 是否隐私面单规则（1002-隐私面单）
     */
    public static boolean isPrivacyRule(String privacyRuleCode) {
        // TextUtils.equals handles null, so a null code gives false.
        return TextUtils.equals("1002", privacyRuleCode);
    }

}
