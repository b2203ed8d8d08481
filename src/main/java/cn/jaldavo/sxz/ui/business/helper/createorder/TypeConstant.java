/*
 * Shared int codes and String keys for the business screens, with no state and no methods. The
 * ints identify request, result and refresh or close events. The Strings are either Intent or
 * Bundle extra keys, which must match exactly between writer and reader, or fixed Chinese titles
 * and column labels shown to the user.
 */
package cn.jaldavo.sxz.ui.business.helper.createorder;

public final class TypeConstant {
    /**
     * -1 is the same value as Android's Activity.RESULT_OK, so it can be compared directly with a
     * resultCode.
     */
    public static final int RESULT_OK = -1;

    /**
     * Codes 0–12 form a run. Checked across the whole class, no two int constants share a value,
     * so a single switch over them stays unambiguous; a new code must keep that.
     */
    public static final int SENDER = 0;// 寄件人
    public static final int RECEIVER = 1; // 收件人
    public static final int ADDRECEIVER = 2; //添加收件人
    public static final int SENDER_ADDRESS = 3;// 寄件人地址簿
    public static final int RECEIVER_ADDRESS = 4; // 收件人地址簿
    public static final int MODIFY_RECEIVER = 5; //修改收件人
    public static final int REALNAME_CODE = 6; //实名信息
    public static final int MORE_RECEIVER = 7; //多个寄件人或收件人
    public static final int LOGIN = 8; //登录
    public static final int TEMP_CODE = 9;
    public static final int DISTRICT_OR_SCHOOL_CODE = 10; // 新增校园网点或学校
    public static final int REFRESH_COMMONCUSTOMERACTIVITY = 11; // 通知公共客户列表界面刷新数据
    public static final int REFRESH_AGREEMENTCUSTOMERSACTIVITY = 12; // 通知合约客户列表界面刷新数据

    /**
     * This block is not in numeric order (15, 24, 25, then 19). Pick new values by checking every
     * existing one, not by counting up from the line above.
     */
    public static final int SHOW_HOME_DOT = 15;   // 显示红点
    public static final int REFRESH_RECEIVE_ORDERS_PAY = 24;
    public static final int REFRESH_COUNT = 25;
    public static final int REFRESH_EBAY_FRAGMENT = 19;

    //点第一页首页刷新数据
    public static final int BUSINESS_HOME_REFRESH = 30;
    /**
     * 30–37 form a run, with the first one declared just above and commented as the home-page
     * refresh.
     */
    public static final int HOME_BUSINESS_REFRESH = 31;
    public static final int CLOSE_RECEIVE_ORDERS_DETAILS_ACTIVITY = 32; // 关闭ReceiveOrdersDetailsActivity界面
    public static final int REFRESH_RECEIVE_ORDERS_FRAGMENT = 33;
    public static final int CLOSE_RECEIVE_ABNORMAL_REASON = 34;
    public static final int CLOSE_TURN_TO_OTHERS = 35;
    public static final int CLOSE_RECEIVE_ORDER_PAY = 36;
    public static final int REFRESH_DELIVERY_FRAGMENT = 37;   // 刷新配送列表
    /**
     * 235 stands apart from every other range in this class.
     */
    public static final int REFRESH_SING_DATA = 235;   // 刷新签收相关


    /**
     * 扫描跳转相关
     */
    public static final int SCAN_RECEIVER            = 100;
    /**
     * The scan family runs from 100 to 119, but 105 and 106 are taken further down by
     * AN_YI_DI_CODE and REALNAME_DELIVER. No constant here uses 111.
     */
    public static final int SCAN_SIGN                = 101;
    public static final int SCAN_PROBLEM            = 102;
    public static final int SCAN_INPUT                = 103;
    public static final int SCAN_SHOP                = 104;
    /**
     * Declared out of order: 108 comes before 107.
     */
    public static final int SCAN_ARRIVAL            = 108;
    public static final int SCAN_SEND                = 107;
    public static final int SCAN_DELIVERY            = 109;
    public static final int SIGN_LIST                = 110;
    public static final int SCAN_DEL_ERROR          = 112; // 退件删除错扫
    public static final int SCAN_CLEARANCE_RECEIVER          = 113; // 清关揽件
    public static final int SCAN_PORT_RECEIVER          = 114;
    public static final int SCAN_WAYBILLNO_SMS = 115;
    public static final int SCAN_WAYBILLNO_VOICE = 116;
    public static final int SCAN_SMS_WAYBILNO = 117; //短信模板/草稿选择跳单号界面
    public static final int SCAN_BLUE_CODE = 118; //蓝牙扫二维码
    public static final int BLUE_CONN_CODE = 119;

    //云呼模板/草稿选择跳单号界面
    public static final int CLOUD_CALL_OUTBOX_CODE = 81;

    //Title
    public static final String TITLE_RECEIVER        = "揽件扫描";
    /**
     * Titles are user-visible Chinese labels rather than keys, so changing one changes the screen
     * text.
     */
    public static final String TITLE_SHOP            = "门店代收扫描";
    public static final String TITLE_ANYIDI          = "安易递扫码";
    public static final String TITLE_SIGN           = "签收扫描";
    public static final String TITLE_DEL_WRONG       = "删除错扫";
    public static final String TITLE_WAYBILLNO   = "单号扫描";
    public static final String TITLE_PROBLEM            = "问题件扫描";
    public static final String TITLE_SEND            = "发件扫描";
    public static final String TITLE_DELIVERY        = "派件扫描";
    public static final String TITLE_ARRIVAL         = "到件扫描";
    public static final String TITLE_CLEARANCE_RECEIVER         = "清关揽件扫描";
    public static final String TITLE_REALNAME_DELIVER       = "实名寄递扫描";
    public static final String TITLE_PORT_RECEIVER = "口岸揽件";

    //扫描类型，接收单号类型
    public static final String SMS_SCAN_OPCODE = "sms_scan";


    // 公用传参
    public static final String SCAN_RESULT_DATA          = "scan_result_data";
    /**
     * Extra keys: the string value is what gets stored in the Intent or Bundle, so renaming a
     * constant is harmless, but editing its value breaks any reader that still uses the old key.
     */
    public static final String INPUT_RESULT_DATA          = "input_result_data";
    public static final String UPLOAD_RECORD_DATA          = "upload_record_data";
    public static final String QR_CODE = "qrcode_data";
    public static final String DRAFTS_HISTORY = "drafts_history_data";
    /**
     * SCAN_TITLE and SCAN_SUB_TITLE below are keys as well; the TITLE_* values above are the texts
     * that get passed under them.
     */
    public static final String SCAN_RCV_HEADER_TYPE          = "scan_rcv_header_type";

    public static final String SCAN_TITLE              = "scan_title";
    public static final String SCAN_SUB_TITLE          = "scan_sub_title";

    /**
     * 59–61 continue the 40–58 block declared below, which starts with RECEIVE_REAL_NAME at 55 and
     * RECEIVER_SELECT_CUSTOMERS at 41.
     */
    public static final int REQUEST_CODE_PHOTO = 59;
    public static final int REQUEST_CODE_SIGNIMG = 60;
    public static final int BATCH_LOAD_EXCEL = 61;

    // 揽件扫码修改收件人
    public static final int RECEIVE_REAL_NAME = 55;
    public static final int RECEIVER_SELECT_CUSTOMERS = 41; // 揽件客户列表
    public static final int RECEIVER_SELECT_NET = 42;

    public static final int SIGN_SELECT_PERSON = 43;
    public static final int REALNAME_DELIVER_CODE = 44;
    public static final int SEND_NEXT_ORG = 45;
    public static final int DLIVERY_SELECT_PERSON = 46;
    public static final int STORE_CHOOSE = 47;
    public static final int SIGN_STORE_CHOOSE = 48;
    public static final int CREATE_ORDER_CODE = 49;
    public static final int CREATE_ORDER_SELECT_CUSTOMER = 50;
    public static final int RECEIPTS_LIST = 51;
    public static final int CREATE_ORDER_CUSTOMERS_BACK = 52;
    /**
     * 105 sits inside the scan range, not in this 40s–50s block.
     */
    public static final int AN_YI_DI_CODE = 105;
    public static final int CREATE_ORDER_SELECT_CUSTOMER_RECEIVER = 54;
    public static final int CREATE_ORDER_EDIT_CUSTOMER_SENDER = 56;
    public static final int CREATE_ORDER_EDIT_CUSTOMER_RECEIVER = 57;
    public static final int SCAN_PHONE_RESULT = 58;
    public static final int SIGN_TO_ARRIVAL = 53;
    public static final int REALNAME_DELIVER = 106;
    /**
     * Template, outbox and draft codes fall in 70–73 and 80–82; 81 is CLOUD_CALL_OUTBOX_CODE,
     * declared near the scan codes.
     */
    public static final int CLOUD_CALL_TEMPLATE_CODE = 80;
    public static final int SMS_TEMPLATE_LIST = 70;
    public static final int SMS_OUTBOX_CODE = 71;
    public static final int SMS_DRAFTS_CODE = 72;
    public static final int CLOUD_CALL_DRAFTS_CODE = 82;
    public static final int SMS_TIMEDTASK_CODE = 73;
    public static final int SIGN_PROBLEM_CAUSE = 40;
    /**
     * 200 is the only code in the 200s besides 235.
     */
    public static final int QRCODE_COLLECTION = 200;


    /**
     * Column header labels for a list; the weight label includes its unit.
     */
    public final static String RCV_HEADER_PICTURE            = "图片";
    public final static String RCV_HEADER_WEIGHT             = "重量/kg";
    public final static String RCV_HEADER_STATUS             = "状态";
    public final static String RCV_HEADER_GOODSTYPE          = "物品类型";



    /**
     * The key names below mix snake_case values with camelCase ones (waybillNo, opCode,
     * districtOrSchool). Readers must use the exact strings.
     */
    public static final String ADDRESS_BOOK = "address_book";
    public static final String CHINA_SENDER = "china_sender";
    public static final String CHINA_RECEIVER = "china_receiver";
    public static final String CHINA_RECEIVER_MORE = "china_receiver_more";
    public static final String ADDRESS_DATA = "address_data";
    public static final String FROM = "from";
    public static final String ADD_RECEIVER = "add_receiver"; //多个收件人传递值
    public static final String SIGN_STATUS = "sign_status";
    public static final String LIST_DATA = "list_data";
    public static final String WAYBILL_NO = "waybillNo";
    public static final String IS_CHECK_DELIVERY = "is_check_delivery";
    public static final String BATCH_DETAIL = "batch_detail";
    /**
     * The constant is named BATCH_PC_ID, but the key it writes is "batch_id".
     */
    public static final String BATCH_PC_ID = "batch_id";
    public static final String BATCH_PC_LIST = "batch_pc_list";
    public static final String BATCH_CAR_NO = "batch_car_no";
    public static final String OPCODE = "opCode";
    public static final String DISTRICT_OR_SCHOOL = "districtOrSchool";


}
