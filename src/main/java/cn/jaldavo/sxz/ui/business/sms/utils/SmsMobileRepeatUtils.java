/*
 * Finds the mobile numbers that occur more than once across the given detail beans and joins them
 * with commas. It returns an empty string for a null or empty list, or when no number repeats.
 */
package cn.jaldavo.sxz.ui.business.sms.utils;

import android.text.TextUtils;

import cn.jaldavo.bean.CloudCallBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发件人场景：获取重复发件人的手机号
 */

public class SmsMobileRepeatUtils {

    /**
     * 获取重复发件人的手机号
     */
    public static String getRepeatMobiles(List<CloudCallBean.DetailBean> detailBeans) {
        if(detailBeans == null || detailBeans.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        List<String> mobiles = new ArrayList<>();
        for(CloudCallBean.DetailBean d : detailBeans) {
            if(!TextUtils.isEmpty(d.getMobile())) {
                // A number is appended on every sighting after its first, so mobiles a, b, a, a
                // give "a,a". Blank numbers are skipped entirely.
                if(mobiles.contains(d.getMobile())) {
                    if(sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(d.getMobile());
                } else {
                    mobiles.add(d.getMobile());
                }
            }
        }
        return sb.toString();
    }
}
