/*
 * Lists the ARouter paths that open this app's screens, one string constant per destination,
 * grouped by comment into scan, printer, payment, SMS, real-name and stage-scan areas. ARouter
 * treats the first path segment as the route group, so these paths fall into the business, sto and
 * stage groups. A route is found only when a path here equals the path its target declares,
 * character for character and in case. As interface fields, the values are compile-time constants
 * inlined into every caller.
 */
package cn.jaldavo.sxz.constant;

/**
 * 业务模块的ARouter路径
 */
public interface SxzBusinessRouter {

    /**
     * A path is a flat key, not a tree. The result path below begins with this one, but that does
     * not make it a child route; each path must be declared on its own.
     */
    String BUSINESS_QUERY_SHEET = "/business/query/sheet";
    String BUSINESS_QUERY_SHEET_RESULT = "/business/query/sheet/result";

    /**
     * Sits in the sto group although the constant's name begins with BUSINESS; the group follows
     * the path, not the name.
     */
    String BUSINESS_QUERY_SHEET_DETAIL = "/sto/form_management/detail";

    String REALNAME_AUTH = "/sto/real_name/sender";

    String WAYBILL_DETAILS = "/sto/waybill/track";

    String CREATE_ORDER = "/business/order/CreateOrder";


    /**
     * Uses the realauth segment while standing among the scan routes; SELECT_CUSTOMERS below does
     * the same.
     */
    String ANYIDI_SCAN = "/business/realauth/AnYiDiScan";
    String SCAN_CODE = "/business/scan/ScanCode";
    String CAR_OPERATION_SCAN = "/business/scan/CarOperationScan";
    String DEL_ERROR_SCAN_HISTORY = "/business/scan/DelErrorScanHistory";
    String PORT_SCAN = "/business/scan/PortScan";
    String PACK_THE_SENDER_SCAN = "/business/scan/PackTheSenderScan";
    String DELERROR_SCAN = "/business/scan/DelErrorScan";
    String BLUETOOTH_CONNECT = "/business/scan/BlueToothConnect";
    String ADMIN_BLUETOOTH = "/business/scan/AdminBlueTooth";
    String SHOP_SELECT = "/business/scan/ShopSelect";
    String SHOP_SCAN = "/business/scan/ShopScan";
    String RECEIVER_SCAN_RECEIVE_REAL_NAME = "/business/scan/ReceiverRealName";
    String RECEIVER_SELECT_CUSTOMERS = "/business/scan/ReceiverSelectCustomers";
    String SEND_SCAN = "/business/scan/SendScan";
    String RECEIVER_SELECT_NET = "/business/scan/ReceiverSelectNet";
    /**
     * Its last segment ends in Activity, unlike its neighbours, and must be kept that way to
     * match.
     */
    String RECEIVER_SELECT_NET_SEARCH = "/business/scan/ReceiverSelectNetSearchActivity";
    String SHOP_DETAILS = "/business/scan/ShopDetails";
    String SIGN_SELECT_PERSON = "/business/scan/SignSelectPerson";
    String ELECT_VOICE_SIGN = "/business/scan/ElectVoiceSign";
    String CLEARANCE_RECEIVE = "/business/scan/ClearanceScan";
    String RECEIVER_INPUT = "/business/scan/ReceiverInput";
    String ARRIVAL_SELECT_COURIER = "/business/scan/ArrivalSelectCourier";
    String PROBLEM_CAUSE_SELECT = "/business/scan/ProblemCauseSelect";

    String SELECT_CUSTOMERS = "/business/realauth/SelectCustomers";
    String RECEIVER_EC_CUSTOMERS_QUERY = "/business/scan/ReceiverEcCustomersQuery";//查询收件电商客户
    String SEND_SCAN_NEXT = "/business/scan/SendScanNext";
    String UPLOAD_DRAFTS = "/business/scan/drafts";
    String SEARCH_DRAFTS = "/business/scan/drafts/search";//草稿箱查询界面

    // ————————————— 打印机页面 —————————————

    String ADD_NET_PRINTER = "/business/order/AddNetPrinter"; // 新增网口打印机
    String SELECT_PRINTER = "/business/order/SelectPrinter"; // 选择打印机
    String PRINT_CONFIRM = "/business/order/PrintConfirm"; // 打印确认页面

    String CASH_RECEIPTS = "/business/pay/CashReceipts";//现金支付
    String SUCCESS_RECEIPTS = "/business/pay/SuccessReceipts";//现金支付成功
    String QRCODE_RECEIPTS = "/business/pay/QrcodeReceipts";//二维码推送
    String DIRECT_PAYMENT = "/business/pay/DirectPayment";//直接支付
    String QRCODE_CMB = "/business/pay/QrcodeCmb";//招行C端二维码支付
    String QR_CODE = "/business/pay/QrcodePayment";//推送二维码支付
    String RECEIPTS_LIST = "/business/pay/ReceiptsList";

    String ORDER_RESULT = "/business/order/OrderResult";//开单结果界面
    String BATCH_LOAD_EXCEL = "/business/order/BatchLoadExcel";

    /**
     * BATCH_SCAN and BATCH_SEND carry the same label but end in /scan and /batchSend, so they are
     * two distinct routes.
     */
    String BATCH_SCAN = "/business/scan/scan";// per 扫描界面
    String ADD_BATCH = "/business/scan/add_batch";// per 新增失败界面
    String BATCH_SEND  = "/business/scan/batchSend";// per 扫描界面
    String BATCH_DETAIL = "/business/scan/batchDetail";
    String BATCH_HISTORY = "/business/scan/batchHistory";

    String COMMUNITY_BUILDING_SCHOOL = "/business/order/CommunityBuildingSchool";//小区
    String GOODSTYPE_FORECAST_WEIGHT = "/business/order/GoodsTypeForecastWeight";//弹框选择物品

    String UPLOAD_RECORDS = "/business/upload/UploadRecords";//录单记录
    String UPLOAD_RECORDS_DETAILS = "/business/upload/UploadRecordsDetails";//录单记录详情
    String UPLOAD_RECEIVER = "/business/upload/UploadReceiver";//录单记录收件人
    String SELECT_TIME = "/business/upload/selectTime";

    String ADD_SENDER_RECEIVER = "/business/order/AddSenderOrReceiver";
    String DIRECTORY_INQUIRIES = "/business/order/DirectoryInquiries";

    String CLOUD_CALL = "/business/voice/CloudCall";   //云呼
    String CLOUD_CALL_EDIT = "/business/voice/CloudCallEdit"; //编辑呼通电话的情况
    /**
     * Path segments are case-sensitive. The CloudCall segment here differs from the voice segment
     * used by CLOUD_CALL, yet all of these stay in the business group.
     */
    String CLOUD_CALL_RECORD = "/business/CloudCall/CloudCallRecord";//通电记录
    String CLOUD_CALL_TEMPLATE = "/business/CloudCall/CloudCallTemplate";//呼通模板

    //短信
    String SMS_STATISTICAL = "/business/sms/SmsStatistical";//短信统计
    String SMS_STATISTICAL_DETAILS = "/business/sms/SmsStatisticalDetails";//短信统计详情
    String SMS_RECORD_SEARCH = "/business/sms/SmsRecordSearch";//短信记录查询
    String SMS_RECORD_DETAILS = "/business/sms/SmsRecordDetails";//短信详情
    String SMS_SEND = "/business/sms/SmsSend";//发送短信
    String SMS_VARIATE = "/business/sms/SmsVariate";//发送短信Variate(计费短信)
    String SMS_TEMPLATE_SYSTEM = "/business/sms/SmsTemplateSystem";//系统模板
    String SMS_TEMPLATE_LIST = "/business/sms/SmsTemplateList";//短信模板列表
    String SMS_TEMPLATE_ADD = "/business/sms/SmsTemplateAdd";//新建编辑模板
    String SMS_TEMPLATE_RECORD = "/business/sms/records";//审批记录
    /**
     * The cloud-call search and details paths sit under the sms segment, apart from the other
     * cloud-call routes; only the exact string matters for lookup.
     */
    String CLOUD_CALL_SEARCH = "/business/sms/CloudCallSearch";//云呼搜索
    String CLOUD_CALL_DETAILS = "/business/sms/CloudCallDetails";

    //实名认证
    String REALNAME_DELIVER = "/business/realauth/RealnameDeliver";//实名中心派件
    String REALNAME_RECORD= "/business/realauth/RealnameRecord";//实名中心首页
    String REALNAME_RECORD_SEARCH= "/business/realauth/RealnameRecordSearch";//实名认证记录查询页面
    String REALNAME_INVITED = "/business/realauth/RealnameInvited";//实名认证邀请二维码录入

    /**
     * The scan routes from here to PHOTO_SIGN use the sto group rather than business.
     */
    String RECEIVER_SCAN = "/sto/scan/collect";//快递揽件
    String LAND_RECEIVE = "/business/scan/land_receive";//多扫
    String ARRIVAL_SCAN = "/sto/scan/arrive";//扫描到件
    String DELIVERY_SCAN = "/sto/scan/delivery";//扫描派件
    String PROBLEM_SCAN = "/sto/scan/issue";//问题件扫描
    String SIGN_SCAN = "/sto/scan/sign";//扫描签收
    String PHOTO_SIGN = "/sto/scan/picture_sign";//拍照签收
    String AGING_AND_THREECODE = "/business/order/AgingAndThreeCode";//翻译时效代码列表

    /**
     * These five are the only routes in the stage group. ARouter loads a group's routes together
     * the first time any path in that group is opened.
     */
    String STAGE_SCAN_HOME = "/stage/scan/home";//到件登记
    String STAGE_SCAN_POINT_SEARCH = "/stage/scan/point/search";//点部搜索
    String STAGE_SCAN_POINT = "/stage/scan/point";//点部启用页面
    String STAGE_SCAN_RECORD = "/stage/scan/record";//扫描记录判断条目数量
    /**
     * Starts with the path of STAGE_SCAN_RECORD yet is a separate route, as with the sheet paths
     * at the top of this file.
     */
    String STAGE_SCAN_RECORD_DETAIL = "/stage/scan/record/detail";//到件登记扫描记录详情

}
