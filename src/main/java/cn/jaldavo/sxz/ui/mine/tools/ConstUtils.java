/*
 * Maps short string codes from bill and feedback records to drawable icons or display labels, and
 * reports deposit and withdrawal amounts as analytics events. Every method is static and keeps no
 * state, so calls can come in any order. The lookup methods switch on a String, which throws
 * NullPointerException when given null, so callers must pass a non-null code.
 */
package cn.jaldavo.sxz.ui.mine.tools;

import android.content.Context;
import android.support.annotation.DrawableRes;

import cn.jaldavo.sxz.R;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ConstUtils {

    @DrawableRes
    public static int getBillFilter(String type) {
        // Starts from the "other subsidy" popup icon. Only the 补贴 and 红包 cases keep it, because
        // they break without reassigning. Any unlisted type instead falls to the default
        // bills_subsidy icon.
        int imageId = R.drawable.popup_bills_subsidy_other;
        switch (type) {
            case "补贴":
            case "红包":
                break;
            case "派费":
                imageId = R.drawable.bills_dispatch;
                break;
            case "揽件":
                imageId = R.drawable.bills_express;
                break;
            case "电子面单":
                imageId = R.drawable.popup_bills_electronic_surface;
                break;
            case "通信":
                imageId = R.drawable.bills_message;
                break;
            case "充值":
                imageId = R.drawable.bills_recharge;
                break;
            case "网点充值":
                imageId = R.drawable.popup_shop;
                break;
            case "提现":
                imageId = R.drawable.bills_postal;
                break;
            default:
                imageId = R.drawable.bills_subsidy;
                break;
        }
        return imageId;
    }

    /**
     * Turns a payment-channel code into its Chinese label, for example "102" gives 支付宝二维码支付 and
     * "star" gives 星激励补贴-税后. Matching is exact and case-sensitive.
     */
    public static String getPayType(String type) {
        // Stays the empty string for any code that is not listed, since the switch has no default
        // branch.
        String paytype = "";
        switch (type) {
            case "101":
                paytype = "支付宝APP";
                break;
            case "102":
                paytype = "支付宝二维码支付";
                break;
            case "103":
                paytype = "支付宝转账";
                break;
            case "104":
                paytype = "支付宝条码支付";
                break;
            case "201":
                paytype = "余额支付";
                break;
            case "301":
                paytype = "现金";
                break;
            case "401":
                paytype = "系统";
                break;
            case "501":
                paytype = "银联云闪付";
                break;
            case "601":
                paytype = "招商银行扫一扫";
                break;
            case "star":
                paytype = "星激励补贴-税后";
                break;
            case "directSubsidy":
                paytype = "派费直补";
                break;
            case "subsidyfirst":
                paytype = "招行新用户推广奖励";
                break;
            case "cmbEncourage":
                paytype = "招行推广奖励";
                break;
        }
        return paytype;
    }

    /**
     * 获取反馈类型图标
     */
    @DrawableRes
    public static int getMessageType(String content) {
        // Assigned on every path; the default branch gives message_other to any feedback type not
        // listed.
        int imageId;
        switch (content) {
            case "拦截件":
                imageId = R.drawable.message_intercept;
                break;
            case "疑难件":
                imageId = R.drawable.message_difficult;
                break;
            case "备案":
                imageId = R.drawable.message_filing;
                break;
            case "改收件信息":
                imageId = R.drawable.message_receiving;
                break;
            case "理赔件":
                imageId = R.drawable.message_claim;
                break;
            case "服务质量":
                imageId = R.drawable.message_service;
                break;
            case "留仓件":
                imageId = R.drawable.message_warehouse;
                break;
            case "费用问题":
                imageId = R.drawable.message_cost;
                break;
            default:
                imageId = R.drawable.message_other;
                break;
        }
        return imageId;
    }

    /**
     * Builds a fresh attribute map for each call and puts the amount in unchanged as the string
     * attribute "money".
     */
    public static void totalDeposit(Context context, String money) {
        Map<String, String> map = new HashMap<>();
        map.put("money", money);
        // MobclickAgent.onEvent records a custom event under this event ID, with the map as its
        // attributes. totalWithdraw below does the same under a different event ID.
        MobclickAgent.onEvent(context, "c1_pe_011", map);
    }

    public static void totalWithdraw(Context context, String money) {
        Map<String, String> map = new HashMap<>();
        map.put("money", money);
        MobclickAgent.onEvent(context, "c1_pe_012", map);
    }
}
