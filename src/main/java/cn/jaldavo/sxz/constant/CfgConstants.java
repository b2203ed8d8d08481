/*
 * Gathers app settings as static constants. Most strings are short key names, a few are full web
 * addresses, and the ints are codes for choices such as payment type. Every field except
 * CACHE_FILE_PATH is a compile-time constant and is inlined into callers.
 */
package cn.jaldavo.sxz.constant;

import android.os.Environment;

/**
 * 配置参数常量
 */
public class CfgConstants {

    /**
     * Holds the name "transferUrl", not a URL; the next two lines follow the same form.
     */
    public static final String TRANSFERURL = "transferUrl";//搬件预警
    public static final String SITEFINURL = "siteFinUrl";//支付中转报表
    public static final String DELIVERYURL = "deliveryUrl";//送件预警
    public static final int DEFAULT_SEQUENCE = 1;// 1录入优先 (固定名称,用于保存)
    public static final int SEND_BILL = 1;// 发件优先
    public static final int UNIONPAY = 4;//统一支付
    public static final String ANSWER_NUMBER = "answer_number";
    public static final String USER_IDENTIFICATION = "user_identification";//标识来自哪个app

    /**
     * These two use dotted names, unlike the snake_case keys around them, so the dots are part of
     * any match.
     */
    public static final String FASTDFS_URL_PREFIX_CODE = "fastdfs.url.prefix";
    public static final String FILE_UPLOAD_URL_CODE = "img.upload.url";

    public static final String CMB_PAY_ONLINE="https://payment.ebank.cmbchina.com/NetPayment/BaseHttp.dll?QuerySingleOrder";
    public static final String CMB_PAY_TEST="http://121.15.180.66:801/Netpayment_dl/BaseHttp.dll?QuerySingleOrder";
    /**
     * A pattern with positional placeholders in the form java.text.MessageFormat fills: {0} takes
     * the order number and {1} the total amount, in that order.
     */
    public static final String QCRCODE_CMB="http://testapph5.courier.example:8090/test/test.html?orderNo={0}&totalAmount={1}";//测试


    public static final String ANSWER_DAY = "answer_day";//今天关闭的问卷日期
    public static final String ANSWER_CLOSE_DAY = "answer_day";
    public static final String ANSWER_SP_NAME = "answer_sp_name";

    public static final String PESTILENCE_IS_CAN_CHECK = "pestilence_is_can_check";

    public static final String CFG_FILENAME = "cfg_filename"; //存放全局配置参数文件名字

    /**
     * Not a compile-time constant. It joins the external storage directory's path to a fixed
     * subpath ending in a slash, so a file name can be appended directly. The value is computed
     * once, at class initialization, so a later change of storage location is not seen.
     */
    public static final String CACHE_FILE_PATH = Environment.getExternalStorageDirectory() + "/com/sto/sxz/";
    public static final String SPEED_SCAN = "speed_scan";
    public static final String SPEED_ACTIVATION = "speed_activation";
    public static final String YFK_STATUSE = "yfk_status";

    public static final String SP_CUURENT_ALIAS = "cuurentAlias";

    //消息服务广播相关
    public static final String NOTIFICATION_INFO_KEY = "notification_info_key";
    public static final String NOTIFICATION_MSG_TYPE = "notification_msg_type";
    public static final String NOTIFICATION_MSG_EXTRA = "notification_msg_extra";

    public static final String NOTIFICATION_MSG_NOTIFYID = "notification_msg_notifyid";
    public static final int NOTIFICATION_ID = 95543;

    public static final String AUTO_DOWNLOAD_APK = "auto_download_apk";   //wifi状态下是否自动下载编辑

    public static final String OLD_VERSION_KEY = "old_version_key";

    //声音和震动
    public static final String SP_SB_SOUND = "sbSound";// 声音开关
    public static final String SP_SB_VIBRATION = "sbVibration";// 震动开关
    public static final String SP_SB_NODISTURB = "sbNoDisturb";// 无打扰时间

    //声音设置
    public static final String IS_ORDER_VOICE = "is_order_voice";//订单声音的设置

    //钉钉群
    public static final String DINGTALK_NO = "00000000";
    public static final int PRINTCLICK = 3;// 打印机点击
    /**
     * Payment codes here are 0 for scan, 2 for cash, 4 for UNIONPAY above and 5 for CMB_PAY below,
     * all distinct; 3 belongs to PRINTCLICK.
     */
    public static final int SCAN_PAY = 0;// 二维码扫码支付
    public static final int CASH = 2;//现金支付

    public static final int CMB_PAY = 5;//招行支付
    public static final String YINSI="https://h5.courier.example/customer/index.html#/jn-ys";//隐私
    public static final String MIANZE="https://h5.courier.example/customer/index.html#/jn-mz";//免责声明
}
