/*
 * Collects route path strings for login, the main launcher and the user's own pages as constants,
 * grouped by prefix: /user/pay/ for wallet and payment screens, /user/info/ for settings and
 * account details, /user/sys/ for help, feedback and message pages, /user/report/ for bills and
 * reports, and /user/ai/ for scan updates. As in any interface, the fields are implicitly public
 * static final compile-time constants, so code using them keeps the copied value until it is
 * recompiled.
 */
package cn.jaldavo.sxz.constant;

public interface SxzUseRouter {
    String SXZAPP_LOGIN = "/user/Login";
    /**
     * Sits under /system/ rather than /user/, apart from the login path above.
     */
    String SXZAPP_LAUNCHER = "/system/Main";

    String MINE_WALLET = "/user/pay/Wallet";
    String MINE_WALLET_RESET_PAYPW = "/user/pay/ResetPayPW";
    String MINE_WALLET_SET_PAYPW = "/user/pay/SetPayPW";
    String MINE_WALLET_PAY_UNBIND = "/user/pay/PayUnBind";
    String MINE_WALLET_PAY_BIND = "/user/pay/PayBind";
    String MINE_WALLET_DEPOSIT = "/user/pay/Deposit";
    String MINE_WALLET_WITHDRAW = "/user/pay/Withdraw";
    String MINE_WALLET_PAY_SUCCESS = "/user/pay/PaySuccess";
    String MINE_WALLET_PAYPW_MANAGER = "/user/pay/PayPWManager";
    String MINE_WALLET_PAYMANAGER = "/user/pay/PayManager";
    String MINE_WALLET_ALIPAYCODE = "/user/pay/AliPayCode";
    String MINE_WALLET_UPDATE_PAYPW = "/user/pay/UpdatePayPW";

    String MINE_AISCAN_PAY = "/user/pay/AiScanPay";

    String MINE_SETTING = "/user/info/Setting";
    String MINE_COMMON_SETTING = "/user/info/CommonSett";
    String MINE_QUICK_SETTING = "/user/info/QuickSetting";
    String MINE_UPDATE_BASE_DATA = "/user/sys/UpdateBaseData";

    String MINE_SCAN_SETT = "/user/info/ScanSett";
    String MINE_PUSH_SETTING = "/user/info/PushSett";
    /**
     * Both /user/ai/ paths end in lower-case words, unlike the capitalised names elsewhere, so
     * copy them exactly when building a path by hand.
     */
    String MINE_SPEED_UPDATE = "/user/ai/update";
    String MINE_SPEED_SCAN_INFO = "/user/ai/speedscan";

    String MINE_FEED_BACK = "/user/sys/FeedBack";
    String MINE_NEW_FEED_BACK = "/user/sys/NewFeedBack";
    String MINE_ABOUT = "/user/sys/About";
    String MINE_ABOUT_FUNCTION_INFO = "/user/sys/functionInfo";
    String MINE_CALL_WE = "/user/sys/CallWe";
    String MINE_HELP = "/user/sys/Help";

    String MINE_SERVICE_SCOR = "/user/report/ServiceScor";
    String MINE_REPORT = "/user/report/Report";
    String MINE_BILL = "/user/report/Bill";
    String MINE_BILL_TABLE = "/user/report/BillTable";
    String MINE_BILL_RELESE_DATA = "/user/report/BillRelese";
    String MINE_BILL_SEARCH = "/user/report/BillSearch";
    String MINE_DEAL_DETAIL = "/user/report/DealDetail";
    String MINE_DELIVERY_SUBSIDE = "/user/report/DeliverySubside";
    String MINE_DELIVERY_SUBSIDE_DETAIL = "/user/report/DeliverySubsideDetail";
    String MINE_RECIVER_REPORT = "/user/report/ReciverReport";
    String MINE_RECIVER_REPORT_DETAIL = "/user/report/ReciverReportDetail";
    String MINE_SEND_REPORT = "/user/report/SendReport";
    String MINE_SEND_REPORT_DETAIL = "/user/report/SendReportDetail";
    String MINE_FACE_EXPRESS = "/user/report/FaceExpress";
    String MINE_FACE_EXPRESS_DETAIL = "/user/report/FaceExpressDetail";
    String MINE_FACE_EXPRESS_RECYCLING = "/user/report/FaceExpressRecycling";
    /**
     * Placed under /user/report/ although its name describes a web view rather than a report.
     */
    String MINE_WEBVIEW = "/user/report/webview";

    /**
     * Uses the /sto/ prefix; OLD_MINE_HELP_LIST below keeps a separate /user/sys/ path, so the two
     * help-list constants hold different strings.
     */
    String MINE_HELP_LIST = "/sto/setting/biz_help"; //帮助列表

    String OLD_MINE_HELP_LIST = "/user/sys/HelpList";//旧的帮助列表

    String MINE_WORDS_DETAIL = "/user/sys/WordsDetail";//留言详情
    /**
     * Holds the same string as SxzHomeRouter.MESSAGE, so either name gives this path.
     */
    String MINE_WORDS = "/user/sys/Words";// 留言列表
    String MINE_WORDS_EDIT = "/user/sys/EditWords";//留言编辑
    /**
     * The only message constant under /sto/ rather than /user/sys/.
     */
    String MINE_WORDS_SEARCH = "/sto/leave_message/search";//留言查询

    String MINE_LOAD_WEB = "/user/sys/LoadWeb";  //加载HTML
    String MINE_SHOW_HTML = "/user/sys/HtmlShow"; //显示HTML
    String MINE_SHOW_PINCHIMG = "/user/sys/PinchImg"; //展示大图
    String MINE_SUCCESS = "/user/sys/Success";

    String MINE_QCCODE = "/user/info/MineQCCode"; //我的二维码
    String MINE_CHANGE_ACCOUNT = "/user/info/ChangeAccount"; //切换账号
    String MINE_BINDPHONE = "/user/info/BindingPhone";  //绑定手机号
    String MINE_UPDATE_PHONE = "/user/info/UpdatePhone";  //更新手机号
    String MINE_RESET_PASSWORD = "/user/info/ResetPassword"; //重置密码
    String MINE_UPDATE_PASSWORD = "/user/info/UpdatePassword"; //修改密码
    String MINE_BIND_DEVICE = "/user/info/BindDevice";//设备绑定
    String MINE_DEVICE_LIST = "/user/info/DeviceList"; //设备列表

    /**
     * Differs from SxzHomeRouter.ADDACCOUNT, which uses /home/AddAccount; the two are separate
     * paths despite the similar names.
     */
    String MINE_ADD_ACCOUNT = "/user/info/AddAccount";  //更换员工工号

    String PERSSON_DATA = "/user/info/PersonData"; //个人资料

    String MINE_REAL_NAME_AUTH = "/user/info/RealNameAuth"; //个人实名认证
    String MINE_REAL_NAME_SUC = "/user/info/RealNameSuc";//实名认证成功
    String MINE_REAL_VAL_SMS = "/user/info/RealNameValSMS"; //实名认证-接收验证码
    String MINE_REAL_NAME_FACE = "/user/info/RealNameFaceDet"; //实名认证-人脸识别

    //帐户安全
    String MINE_ACCOUNT_SAFE = "/user/info/AccountSafe";

}
