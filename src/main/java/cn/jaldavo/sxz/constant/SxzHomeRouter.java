/*
 * Holds route path strings for the home, order, message and related screens as constants, so
 * callers share one spelling of each path instead of repeating literals. Every field of an
 * interface is implicitly public, static and final, and these are compile-time constants, so their
 * values are copied into the classes that use them and those classes must be rebuilt after a value
 * changes.
 */
package cn.jaldavo.sxz.constant;

public interface SxzHomeRouter {
    String DELIVERY = "/home/Delivery";
    String DELIVERY_DETAILS = "/home/DeliveryDetails";
    String NODE_LIST = "/home/NodeList";
    String CUSTOMERSSEARCH_EMP = "/home/CustomerSearchEmp";
    String TURN_TO_OTHERS = "/home/TurnToOthers";
    String BOTTOM_LIST = "/home/BottomList";
    String ALL_PRINT_CONFIRM = "/home/AllPrintConfirm";
    String CHANGE_ORDERS = "/home/ChangeOrders";
    String DELIVERY_SEARCH = "/home/DeliverySearch";
    /**
     * Unlike most entries this path does not start with /home/; others here use /order/, /sto/,
     * /message/, /news/, /common/ or /user/, so the constant name does not tell which prefix a
     * path has.
     */
    String EBAY = "/EBay/list";
    String DELIVERY_LOCKERS = "/sto/cabinet/query";
    /**
     * Has a different path from DELIVERY_LOCKERS, so the two names are not interchangeable.
     */
    String OLD_DELIVERY_LOCKERS = "/hoe/DeliveryLockers";
    String RECEIVE_ORDERS = "/order/list";
    String RECEIVE_ORDERS_DETAILS = "/home/ReceiveOrdersDetails";
    /**
     * Holds the same string as ORDERS_DETAILS; both names give one path, and editing one constant
     * leaves the other unchanged.
     */
    String RECEIVE_ORDERS_DETAILS_PAY = "/order/info";
    String RECEIVE_ORDERS_DETAILS_FINISH_OR_CANCLE = "/home/ReceiveOrdersDetailsFinishOrCancle";
    String SEARCH_ORDERS = "/home/SearchOrders";
    String EMP = "/home/Emp";
    String SCAN_SAFE_CALL = "/home/ScanSafeCall";
    String INTERCEPT = "/home/Intercept";
    String INTERCEPT_SEARCH = "/home/InterceptSearch";
    String INTERCEPT_HISTORY = "/home/InterceptHistory";
    String ADDACCOUNT = "/home/AddAccount";
    String PRINT_RECORD = "/home/PrintRecord";
    String SEARCH_PRINT_RECORD = "/home/SearchPrintRecord";
    String SEARCH_EBAY = "/home/SearchEBay";
    String EBAY_DETAILS = "/home/EBayDetails";
    String ORDERS_DETAILS = "/order/info";
    String ORDER_CANCELED = "/home/OrderCanceled";
    String SEARCH_EMP = "/home/SearchEmp";
    String SAFE_CALL_DETAILS = "/home/SafeCallDetails";
    String SAFE_CALL_RECORDS = "/home/SafeCallRecords";
    String COMM_SCAN = "/home/commScan";
    String SUPER_SEND = "/home/SuperSend";
    String SMART_ORDER_SETTING = "/home/SmartOrderSetting";
    String MONTH_SEND_CODE = "/home/MonthSendCode";
    String EXPRESS_QUERY = "/home/ExpressQuery";
    String QUERY_RESULTS = "/home/QueryResults";
    String MESSAGE_CENTER = "/message/MessageCenter";
    String CALENDAR_ACTIVITY = "/home/Calendar";
    String RED_PACK = "/home/red_pack";
    String RED_PACK_WEB = "/home/red_pack_web";
    /**
     * Ends with an empty url query value, so on its own it is only a prefix; a full path is formed
     * by appending the web address, for example H5 plus an encoded address.
     */
    String H5 = "/common/web?url=";
    String STO_FLASH = "/home/StoFlash";
    String AGREEMENT_CUSTOMERS = "/home/AgreementCustomers";
    String ADD_AGREEMENT_CUSTOMERS_OR_DETAILS = "/home/AddAgreementCustomersOrDetails";
    String COMMON_CUSTOMER = "/home/CommonCustomer";
    String ADD_CUSTOMER_OR_DETAILS = "/home/AddCustomerOrDetails";
    String SURFACE_SINGLE_PREVIEW = "/home/SurfaceSinglePreview";
    String BATCH_PRINT = "/home/BatchPrint";
    String COMMON_MYQRCODE = "/home/CommonMyQrCode";
    String MY_QRCODE_SHARE = "/home/MyQrCodeShare";
    String TURN_RECORD = "/home/TurnRecord";
    String CaiBirdESurfaceSingle = "/home/CaiBirdESurfaceSingle";
    String ESUFACE_SINGLEACCESS = "/home/ESufaceSingleAccess";
    String ALL_PRINT = "/home/AllPrint";
    String PREVIEW_IMG = "/home/PreviewImg";
    String SCANWAYWILLNO = "/home/ScanWayWillNo";
    String SCANWAYWILLNOPRINT = "/home/ScanWayWillNoPrint";

    String CANCEL_REASON = "/home/CancelReason";

    /**
     * Same string as SxzUseRouter.MINE_WORDS, so both constants name one path.
     */
    String MESSAGE = "/user/sys/Words";
    //未读
    String MESSAGE_UNREAD_MESSAGE = "/message/workorder/remind/detail";

    String NOTICE = "/message/list";
    String STO_FLASH_DETAILS = "/news/info";
    String CHOOSE_PHOTO_CUSTOMER = "/home/ChoosePhotoCustomer";

    String PROTOCOL_CUSTOMER = "/home/ProtocolCustomer";

    String PROTOCOL_CUSTOMER_EDIT = "/home/ProtocolCustomerEdit";

    String PROTOCOL_CUSTOMER_REJECT = "/home/ProtocolCustomerReject";

    String PROTOCOL_CUSTOMER_HOME = "/home/ProtocolCustomer/details";

    String RECEIVE_ABNORMAL_REASON = "/home/ReceiveAbnormalReason";

}
