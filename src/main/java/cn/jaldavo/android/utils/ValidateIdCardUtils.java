/*
 * Checks and reads 18-character ID numbers. isCheckIdCard verifies the weighted check character;
 * the sex helpers read the parity of the seventeenth character without running that check, and
 * encryptionIdCard masks only numbers that pass it.
 */
package cn.jaldavo.android.utils;

import android.text.TextUtils;

public class ValidateIdCardUtils {
    //权值
    public static int[] COEFFICIENT_IDC = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    //与权值对应的比较码
    public static String[] COMPARE_IDC = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};

    /**
     * 验证身份证
     */
    public static boolean isCheckIdCard(String idcNo) {
        //大于18位或小于18位或为空
        if (idcNo == null || idcNo.length() != 18) {
            return false;
        }
        //把身份证转换成数组
        char[] idcNoArray = idcNo.toCharArray();
        //初始化总值
        int count = 0;
        //循环身份证
        for (int i = 0; i < idcNoArray.length - 1; i++) {
            // Any non-digit among the first 17 characters returns false. Otherwise the sum picks
            // the check character: a sum of 100 gives 100 % 11 = 1, so the last character must be
            // "0", and a lowercase x never matches "X".
            try {
                //i<17时，String.valueOf(idcNoArray[i])获取，身份证数组中的每一个数字，再用Integer转换为int类型。在与权重值进行计算
                count += Integer.parseInt(String.valueOf(idcNoArray[i])) * COEFFICIENT_IDC[i];
            } catch (NumberFormatException e) {
                return false;
            }
        }
        //i=17时
        return COMPARE_IDC[count % 11].equals(idcNo.substring(idcNo.length() - 1)) ? true : false;
    }

    /**
     * Returns true only when sex is "男" and the seventeenth character is odd, or "女" and it is
     * even; any other sex value, a wrong length or a non-digit gives false.
     */
    public static boolean isCheckSex(String sex, String idcNo){
        if (!TextUtils.isEmpty(sex) && idcNo != null && idcNo.length() == 18){
            String sexCoder = idcNo.substring(idcNo.length() - 2, idcNo.length() - 1);
            try {
                int sexInt = Integer.parseInt(sexCoder);
                if ("男".equals(sex)) {
                    return sexInt % 2 != 0 ? true : false;
                } else if ("女".equals(sex)) {
                    return sexInt % 2 == 0 ? true : false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Maps the seventeenth character's parity to "女" for even and "男" for odd; null, wrong-length
     * or non-digit input gives an empty string.
     */
    public static String getIdCard2Sex(String idcNo) {
        String sex = "";
        if (idcNo != null && idcNo.length() == 18) {
            String sexCoder = idcNo.substring(idcNo.length() - 2, idcNo.length() - 1);
            try {
                int sexInt = Integer.parseInt(sexCoder);
                if (sexInt % 2 == 0) {
                    sex = "女";
                } else {
                    sex = "男";
                }
            } catch (NumberFormatException e) {
                return sex;
            }
        }
        return sex;
    }

    /**
     * Uses the same parity rule as getIdCard2Sex but returns "2" for even and "1" for odd, or an
     * empty string.
     */
    public static String getIdCard2SexCode(String idcNo) {
        String sex = "";
        if (idcNo != null && idcNo.length() == 18) {
            String sexCoder = idcNo.substring(idcNo.length() - 2, idcNo.length() - 1);
            try {
                int sexInt = Integer.parseInt(sexCoder);
                if (sexInt % 2 == 0) {
                    sex = "2";
                } else {
                    sex = "1";
                }
            } catch (NumberFormatException e) {
                return sex;
            }
        }
        return sex;
    }

    /**
     * Null or empty input gives an empty string, and a non-empty number that fails isCheckIdCard
     * comes back unchanged. A valid number keeps its first 3 and last 4 characters, with the 11
     * between replaced by "*".
     */
    public static String encryptionIdCard(String idCardNo){
        String encryptionIdCard = idCardNo;
        if (TextUtils.isEmpty(idCardNo)){
            encryptionIdCard = "";
        } else if (!ValidateIdCardUtils.isCheckIdCard(idCardNo)){
            if (TextUtils.isEmpty(idCardNo)){
                encryptionIdCard = "";
            }
        }else {
            StringBuilder sb = new StringBuilder();
            char[] chars = idCardNo.toCharArray();
            for (int i = 0;i < chars.length;i++) {
                if (i>=3 && i<chars.length-4){
                    sb.append("*");
                } else {
                    sb.append(chars[i]);
                }

            }
            encryptionIdCard = sb.toString();
        }
        return encryptionIdCard;
    }
}
