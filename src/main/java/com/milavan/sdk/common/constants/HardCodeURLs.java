package com.milavan.sdk.common.constants;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.user.entity.Session;
import com.milavan.sdk.user.entity.User;

/**
 * 硬编码的URL
 */
@Deprecated
public class HardCodeURLs {

    //=== native schemes ===
    public static final String NAV_URL_PUNISH_DETAIL = "cp://punishdetail";

    public static final String NAV_URL_SCANMODE = "cp://scanmode";//扫码模式

    public static final String NAV_URL_DIALOG = "cp://appdialog";//弹窗

    public static final String NAV_URL_WEBVIEW = "cp://webview";

    /**
     * Common prefix of the scheme constants above, usable to tell native routes apart from web
     * URLs.
     */
    public static final String NAV_URL_SCHEME = "cp://";

    public static String getTakingFeedbackUrl(User user) {
        // Values are concatenated as they are, without URL encoding. A null field appears as the
        // text "null". The user must be non-null.
        return "https://feedback.taobao.com/h5/m/feedbacks?productId=1082&source=AndroidTaking&&cfs_100716="+user.getOpenID()+"&cfs_101061="+user.getCpCode()+"&cfs_101062="+user.getUserId()+"&cfs_101063="+user.getPhone();
    }

    public static String getTakingOrderTrainUrl(User user){
        Session session = CourierSDK.instance().accountService().session();
        // Stays null when the account service has no session, so the URL then ends with
        // session_code=null.
        String session_code = null;
        if(session != null)
            session_code = session.getSession();
        return "https://h5.m.taobao.com/guoguoact/peixun-ruiheng.html?open_id="+user.getOpenID()+"&session_code="+session_code;
    }

    /**
     * Built the same way as getTakingOrderTrainUrl; only the page path differs.
     */
    public static String getQuotationStandardUrl(User user){
        Session session = CourierSDK.instance().accountService().session();
        String session_code = null;
        if(session != null)
            session_code = session.getSession();
        return "https://h5.m.taobao.com/guoguo/courier-help-center/price-refer.html?open_id="+user.getOpenID()+"&session_code="+session_code;
    }

    /**
     * 获取用户激励规则
     */
    public static String getRewardRuleUrl(){
        // Fixed page with no user or session parameters.
        return "https://h5.m.taobao.com/guoguoact/ruiheng-subsidy30.html";
    }

    /**
     * 获取用户违规规则
     */
    public static String getPunishRuleUrl(){
        return "https://h5.m.taobao.com/guoguo/courier-help-center/courier-pub.html";
    }

    /**
     * 获取取消订单规则
     */
    public static String getCancelOrderRuleUrl(){
        return "http://h5.m.taobao.com/guoguoact/canelRules.html";
    }
}
