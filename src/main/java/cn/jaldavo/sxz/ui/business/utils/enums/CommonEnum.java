/*
 * Holds the app's fixed lookup tables as nested enums: issue categories, real-name ID document
 * types, menu and scan entries with routes, home-screen tiles, list filters and goods kinds. Each
 * constant stores a code and a display label. The five byte-coded enums also store a resource
 * name, a route path and an event id. Every enum but the first has a static getNameByCode that
 * walks values() in declaration order and returns the label of the first constant whose code
 * equals the argument, or null if none does. All fields have public setters that change the shared
 * constant, so a change affects every later getter call and lookup in the process.
 */
package cn.jaldavo.sxz.ui.business.utils.enums;

/**
 * Final and declaring nothing but nested enums, which are implicitly static and are reached as
 * CommonEnum.X without any instance.
 */
public final class CommonEnum {
    /**
     * Each constant pairs a lowercase string key with a label and a comma-separated list of
     * examples in descrip. This is the only enum here with no getNameByCode helper.
     */
    public enum ComIssueEnum {
        /**
         * Every name in this enum ends with a space, and that space is part of what getName
         * returns.
         */
        SMS_ISSUE("sms", "通信相关 ", "短信、云呼"),
        BUSINESS_ISSUE("business", "业务相关 ", "扫描、打印、拦截件"),
        WALLETISSUE("notecase", "钱包问题 ", "充值提现、账单"),
        ACCOUNR_SELF_ISSUE("security", "账户安全 ", "实名、密码修改"),
        OTHER_ISSUE("others", "其他问题 ", "其他");

        /**
         * None of these fields is final, so the setters below can replace them at run time. The
         * constructor only supplies their starting values.
         */
        private String code;
        private String name;
        private String descrip;

        /**
         * Enum constructors run once per constant when the enum class is initialised, and never
         * again.
         */
        ComIssueEnum(String code, String name, String descrip) {
            this.code = code;
            this.name = name;
            this.descrip = descrip;
        }

        public String getCode() {
            return code;
        }

        /**
         * Writes to the single shared constant, so every later reader in the process sees the new
         * value, not only the caller.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescrip() {
            return descrip;
        }

        public void setDescrip(String descrip) {
            this.descrip = descrip;
        }
    }

    /**
     * Codes are two-digit, zero-padded strings from "01" to "10". The lookup below compares
     * strings, so the padding is significant.
     */
    public enum RealnameIdCardTypeEnum {
        IDCARD("01", "居民身份证"),
        IDCARD_TEMPORARY("02", "临时居民身份证"),
        RESIDENCE_BOOKLET("03", "户口簿"),
        IDCARD_SOLDIER("04", "中国人民解放军军人身份证件"),
        IDCARD_COP("05", "中国人民武装警察身份证件"),
        EXIT_PERMIT("06", "港澳居民来往内地通行证"),
        TAIWAN("07", "台湾居民来往大陆通行证"),
        FOREIGN_PASSPORT("08", "外国公民护照"),
        CHINA_PASSPORT("09", "中国公民护照"),
        HMT_CARD("10", "港澳台居民居住证");
        private String code;
        private String name;

        RealnameIdCardTypeEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Scans constants in declaration order with an exact string match and returns the label,
         * or null when none matches. Because the argument is the receiver of equals, a null code
         * throws NullPointerException instead of returning null. Matching is exact: "05" returns
         * 中国人民武装警察身份证件, while "5" or " 05" return null.
         */
        public static String getNameByCode(String code) {
            for (RealnameIdCardTypeEnum bean : RealnameIdCardTypeEnum.values()) {
                if (code.equals(bean.getCode())) {
                    return bean.getName();
                }
            }
            return null;

        }

        public String getCode() {
            return code;
        }

        /**
         * After a change here, getNameByCode matches this constant by the new code and no longer
         * by its old one.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Byte-coded menu entries numbered 1 and 2. Each also carries a resource name, a route path
     * and an event id that travel together with the code.
     */
    public enum CustomersTypeEnum {
        COMMON_CUSTOMERS((byte) 1, "普通客户", "customer", "/home/CommonCustomer", "c1_ke_001"),
        AGREEMENT_CUSTOMERS((byte) 2, "协议客户", "protocol_customer", "/home/ProtocolCustomer", "c1_ke_002");

        private byte code;
        private String name;
        private String resName;
        private String routeUri;
        private String eventId;

        CustomersTypeEnum(byte code, String name, String resName, String routeUri, String eventId) {
            this.code = code;
            this.name = name;
            this.resName = resName;
            this.routeUri = routeUri;
            this.eventId = eventId;
        }

        /**
         * Compares primitive bytes with ==, so there is no null case, and the first constant in
         * declaration order whose current code equals the argument wins. For example,
         * getNameByCode((byte) 2) returns 协议客户, and any other byte except 1 returns null. If
         * setCode later gives two constants the same code, the earlier-declared one shadows the
         * other: after COMMON_CUSTOMERS.setCode((byte) 2), a lookup of 2 returns 普通客户.
         */
        public static String getNameByCode(byte code) {
            for (CustomersTypeEnum bean : CustomersTypeEnum.values()) {
                if (bean.getCode() == code) {
                    return bean.getName();
                }
            }
            return null;

        }

        public byte getCode() {
            return code;
        }

        public void setCode(byte code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResName() {
            return resName;
        }

        public void setResName(String resName) {
            this.resName = resName;
        }

        public String getRouteUri() {
            return routeUri;
        }

        public void setRouteUri(String routeUri) {
            this.routeUri = routeUri;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * Codes run from 1 to 7 with no gaps. While the codes are unchanged, getNameByCode returns a
     * label for bytes 1 through 7 and null for all others.
     */
    public enum QueryFunctionTypeEnum {
        EXPRESS_QUERY((byte) 1, "快递查询", "express", "/home/ExpressQuery", "c1_ch_001"),
        SUPER_SEND_QUERY((byte) 2, "超派查询", "range", "/home/SuperSend", "c1_ch_002"),
        DELIVERY_LOCKER((byte) 3, "快递柜", "cupboard", "/sto/cabinet/query", "c1_ch_004"),
        INTERCEPT((byte) 4, "拦截件", "intercept", "/home/InterceptHistory", "c1_ch_005"),
        LEAVE_MESSAGE((byte) 5, "留言", "leave_message", "/user/sys/Words", "c1_ch_006"),
        AGING_THREE_SECTIONS_CODE((byte) 6, "时效/三段码", "aging", "/business/order/AgingAndThreeCode", ""),
        BUSINESS_QUERY_SHEET((byte) 7, "底单管理", "query_sheet", "/business/query/sheet", "");

        private byte code;
        private String name;
        private String resName;
        private String routeUri;
        private String eventId;

        QueryFunctionTypeEnum(byte code, String name, String resName, String routeUri, String eventId) {
            this.code = code;
            this.name = name;
            this.resName = resName;
            this.routeUri = routeUri;
            this.eventId = eventId;
        }

        /**
         * The same first-match linear search as the other byte lookups. With seven constants, a
         * miss costs seven comparisons before returning null.
         */
        public static String getNameByCode(byte code) {
            for (QueryFunctionTypeEnum bean : QueryFunctionTypeEnum.values()) {
                if (bean.getCode() == code) {
                    return bean.getName();
                }
            }

            return null;
        }

        public byte getCode() {
            return code;
        }

        public void setCode(byte code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResName() {
            return resName;
        }

        public void setResName(String resName) {
            this.resName = resName;
        }

        public String getRouteUri() {
            return routeUri;
        }

        public void setRouteUri(String routeUri) {
            this.routeUri = routeUri;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * Codes are 1 through 7 and then 9. No constant carries 8, so getNameByCode((byte) 8) returns
     * null.
     */
    public enum BusinessHanderTypeEnum {
        SCAN_RECORD((byte) 1, "上传记录", "scanning_record", "/business/upload/UploadRecords", "c1_sa_005"),
        DRAFTS((byte) 2, "草稿箱", "drafts", "/business/scan/drafts", "c1_sa_018"),
        CREATE_ORDER((byte) 3, "创建订单", "order", "/business/order/CreateOrder", "c1_sa_025"),
        REAL_NAME_DELIVER((byte) 4, "实名寄递", "registration", "/business/realauth/RealnameDeliver", "c1_sa_026"),
        SEED_MESSAGE((byte) 5, "短信发送", "seed_message", "/business/sms/SmsSend", "c1_sa_027"),
        CLOUD_CALL((byte) 6, "云呼", "cloud_call", "/business/voice/CloudCall", "c1_sa_037"),
        ONLINE_PAYMENT((byte) 7, "在线收款", "collect", "/business/pay/ReceiptsList", "c1_sa_044"),
        /**
         * The comma before the semicolon is legal Java and adds no constant.
         */
        SCAN_SAFE_CALL((byte) 9, "安全呼叫", "icon_safe_call", "/home/SafeCallRecords", ""),;

        private byte code;
        private String name;
        private String resName;
        private String routeUri;
        private String eventId;

        BusinessHanderTypeEnum(byte code, String name, String resName, String routeUri, String eventId) {
            this.code = code;
            this.name = name;
            this.resName = resName;
            this.routeUri = routeUri;
            this.eventId = eventId;
        }

        /**
         * Returns only the label. The route, resource name and event id of a matched constant are
         * not reachable through this method.
         */
        public static String getNameByCode(byte code) {
            for (BusinessHanderTypeEnum bean : BusinessHanderTypeEnum.values()) {
                if (bean.getCode() == code) {
                    return bean.getName();
                }
            }
            return null;

        }


        public byte getCode() {
            return code;
        }

        public void setCode(byte code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResName() {
            return resName;
        }

        public void setResName(String resName) {
            this.resName = resName;
        }

        public String getRouteUri() {
            return routeUri;
        }

        public void setRouteUri(String routeUri) {
            this.routeUri = routeUri;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * Codes run from 1 to 11 and then jump to 14, 15 and 16. Bytes 12 and 13 have no constant and
     * look up to null.
     */
    public enum GunScanTypeEnum {
        DELIVERY((byte) 1, "派件扫描", "scan_dispatch", "/sto/scan/delivery", "c1_ba_001"),
        SIGN((byte) 2, "签收扫描", "delivers", "/sto/scan/sign", "c1_ba_002"),
        RECEIVER((byte) 3, "揽件扫描", "scan_collect", "/sto/scan/collect", "c1_ba_003"),
        PROBLEM((byte) 4, "问题件扫描", "question", "/sto/scan/issue", "c1_ba_004"),
        SEND((byte) 5, "发件扫描", "scan_out", "/business/scan/SendScan", "c1_ba_005"),
        SHIPMENT_ARRIVAL((byte) 6, "到件扫描", "scan_arrive", "/sto/scan/arrive", "c1_ba_006"),
        /**
         * The lookup goes by code alone, so this entry is found with byte 7 regardless of its
         * identifier.
         */
        SENDOUT((byte) 7, "删除错扫", "scan_delete", "/business/scan/DelErrorScan", "c1_ba_010"),
        SHOP((byte) 8, "门店代收", "shop", "/business/scan/ShopScan", "c1_ba_008"),
        CLEARANCE((byte) 9, "清关揽件", "clearance", "/business/scan/ClearanceScan", "c1_ba_011"),
        CUSTOMS((byte) 10, "口岸揽件", "customs", "/business/scan/PortScan", "c1_ba_012"),
        BATCH((byte) 11, "ebay批次派件", "batch", "/business/scan/batchSend", ""),
        SCAN_PRINT((byte) 14, "扫码打印", "scanprinting", "/home/ScanWayWillNoPrint", ""),
        PHOTO_SIGN((byte) 15, "拍照签收", "photo_sign", "/sto/scan/picture_sign", ""),
        SCAN_CN_JOIN((byte) 16, "批次交接", "sxz_function_scan_cn_join", "/stage/scan/home", "");

        private byte code;
        private String name;
        private String resName;
        private String routeUri;
        private String eventId;

        GunScanTypeEnum(byte code, String name, String resName, String routeUri, String eventId) {
            this.code = code;
            this.name = name;
            this.resName = resName;
            this.routeUri = routeUri;
            this.eventId = eventId;
        }

        /**
         * Linear search over the fourteen constants. For example, (byte) 14 returns 扫码打印 and
         * (byte) 12 returns null.
         */
        public static String getNameByCode(byte code) {
            for (GunScanTypeEnum bean : GunScanTypeEnum.values()) {
                if (bean.getCode() == code) {
                    return bean.getName();
                }
            }
            return null;

        }


        public byte getCode() {
            return code;
        }

        public void setCode(byte code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResName() {
            return resName;
        }

        public void setResName(String resName) {
            this.resName = resName;
        }

        public String getRouteUri() {
            return routeUri;
        }

        public void setRouteUri(String routeUri) {
            this.routeUri = routeUri;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * Reuses the labels, resource names, routes and event ids of entries in GunScanTypeEnum and
     * BusinessHanderTypeEnum, but numbers them 1 to 11 on its own. RECEIVER is 1 here but 3 in
     * GunScanTypeEnum, and CREATE_ORDER is 4 here but 3 in BusinessHanderTypeEnum, so a byte code
     * has to be resolved with the enum it came from.
     */
    public enum HomeTypeEnum {
        RECEIVER((byte) 1, "揽件扫描", "scan_collect", "/sto/scan/collect", "c1_ba_003"),
        DELIVERY((byte) 2, "派件扫描", "scan_dispatch", "/sto/scan/delivery", "c1_ba_001"),
        SIGN((byte) 3, "签收扫描", "delivers", "/sto/scan/sign", "c1_ba_002"),

        CREATE_ORDER((byte) 4, "创建订单", "order", "/business/order/CreateOrder", "c1_sa_025"),
        SEED_MESSAGE((byte) 5, "短信发送", "seed_message", "/business/sms/SmsSend", "c1_sa_027"),
        CLOUD_CALL((byte) 6, "云呼", "cloud_call", "/business/voice/CloudCall", "c1_sa_037"),


        SCAN_RECORD((byte) 7, "上传记录", "scanning_record", "/business/upload/UploadRecords", "c1_sa_005"),
        DRAFTS((byte) 8, "草稿箱", "drafts", "/business/scan/drafts", "c1_sa_018"),
        SCAN_PRINT((byte) 9, "扫码打印", "scanprinting", "/home/ScanWayWillNoPrint", ""),
        ONLINE_PAYMENT((byte) 10, "在线收款", "collect", "/business/pay/ReceiptsList", "c1_sa_044"),
        MORE((byte) 11, "更多", "home_more", "", "");


        private byte code;
        private String name;
        private String resName;
        private String routeUri;
        private String eventId;

        HomeTypeEnum(byte code, String name, String resName, String routeUri, String eventId) {
            this.code = code;
            this.name = name;
            this.resName = resName;
            this.routeUri = routeUri;
            this.eventId = eventId;
        }

        /**
         * (byte) 11 returns 更多, the last constant, which is reached only after the ten earlier
         * comparisons fail.
         */
        public static String getNameByCode(byte code) {
            for (HomeTypeEnum bean : HomeTypeEnum.values()) {
                if (bean.getCode() == code) {
                    return bean.getName();
                }
            }
            return null;

        }


        public byte getCode() {
            return code;
        }

        public void setCode(byte code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResName() {
            return resName;
        }

        public void setResName(String resName) {
            this.resName = resName;
        }

        public String getRouteUri() {
            return routeUri;
        }

        public void setRouteUri(String routeUri) {
            this.routeUri = routeUri;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * Codes are the strings "1", "2" and "3", although lookups take a byte.
     */
    public enum FilterTimeEnum2 {
        WEEK("1", "昨天"),
        MONTH("2", "上周"),
        CUSTOM("3", "上月");

        private String code;
        private String name;

        FilterTimeEnum2(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Converts the byte with String.valueOf before comparing, so (byte) 2 becomes "2" and
         * returns 上周. Negative bytes produce a string with a minus sign and never match. The
         * stored code is the receiver of equals, so its value must stay non-null for the loop to
         * work.
         */
        public static String getNameByCode(byte code) {
            for (FilterTimeEnum2 bean : FilterTimeEnum2.values()) {
                if (bean.getCode().equals(String.valueOf(code))) {
                    return bean.getName();
                }
            }
            return null;

        }

        public String getCode() {
            return code;
        }

        /**
         * Changing a code here changes which byte resolves to this constant: after
         * WEEK.setCode("5"), a lookup of 5 returns 昨天 and a lookup of 1 returns null.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Codes are the strings "0" to "3" and are looked up by byte, the same way as in
     * FilterTimeEnum2.
     */
    public enum FilterTimeEnum {
        THAT_ERY_DAY("0", "当天"),
        WEEK("1", "本周"),
        MONTH("2", "本月"),
        CUSTOM("3", "自定义");

        private String code;
        private String name;

        FilterTimeEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * (byte) 0 becomes "0" and returns 当天, and (byte) 4 returns null.
         */
        public static String getNameByCode(byte code) {
            for (FilterTimeEnum bean : FilterTimeEnum.values()) {
                if (bean.getCode().equals(String.valueOf(code))) {
                    return bean.getName();
                }
            }
            return null;

        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Declaration order is ALL, SUCCESS, FAILED, while the codes descend 2, 1, 0. So ordinal() and
     * code disagree: ALL has ordinal 0 but code "2".
     */
    public enum FilterVoiceTypeEnum {
        ALL("2", "全部状态"),
        SUCCESS("1", "呼叫成功"),
        FAILED("0", "呼叫失败");

        private String code;
        private String name;

        FilterVoiceTypeEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * (byte) 0 becomes "0" and returns 呼叫失败, and (byte) 2 returns 全部状态.
         */
        public static String getNameByCode(byte code) {
            for (FilterVoiceTypeEnum bean : FilterVoiceTypeEnum.values()) {
                if (bean.getCode().equals(String.valueOf(code))) {
                    return bean.getName();
                }
            }
            return null;

        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * SUCCESS through FAILED use codes "0" to "3" in declaration order. ALL comes first with a
     * code of its own.
     */
    public enum FilterTimedTaskTypeEnum {
        ALL("", "全部状态"),
        SUCCESS("0", "执行成功"),
        AWAIT("1", "等待执行"),
        EXECUTEING("2", "执行中"),
        FAILED("3", "执行失败");

        private String code;
        private String name;

        FilterTimedTaskTypeEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * (byte) 1 becomes "1" and returns 等待执行, and (byte) 3 returns 执行失败.
         */
        public static String getNameByCode(byte code) {
            for (FilterTimedTaskTypeEnum bean : FilterTimedTaskTypeEnum.values()) {
                if (bean.getCode().equals(String.valueOf(code))) {
                    return bean.getName();
                }
            }
            return null;

        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Uses the same numbering as FilterVoiceTypeEnum, where "2" is all, "1" is success and "0" is
     * failure, but as a separate type with its own labels.
     */
    public enum FilterSmsTypeEnum {
        ALL("2", "全部状态"),
        SUCCESS("1", "发送成功"),
        FAILED("0", "发送失败");

        private String code;
        private String name;

        FilterSmsTypeEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * (byte) 1 returns 发送成功, and any byte outside 0 to 2 returns null.
         */
        public static String getNameByCode(byte code) {
            for (FilterSmsTypeEnum bean : FilterSmsTypeEnum.values()) {
                if (bean.getCode().equals(String.valueOf(code))) {
                    return bean.getName();
                }
            }
            return null;

        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * ADDBANKCARD holds code "0" and the label 其他. Because it is declared last, the lookup reaches
     * it only after the five others fail to match.
     */
    public enum GoodsTypeEnum {
        COMMODITY("1", "日用品"),
        FOOD("2", "食品"),
        FILE("3", "文件"),
        CLOTHING("4", "衣物"),
        DIGITAL_PRODUCTS("5", "数码产品"),
        ADDBANKCARD("0", "其他");

        private String code;
        private String name;

        GoodsTypeEnum(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Unlike the lookup in RealnameIdCardTypeEnum, the stored code is the receiver of equals
         * here, so a null argument matches nothing and returns null instead of throwing. For
         * example, "3" returns 文件 and "6" returns null.
         */
        public static String getNameByCode(String code) {
            for (GoodsTypeEnum bean : GoodsTypeEnum.values()) {
                if (bean.getCode().equals(code)) {
                    return bean.getName();
                }
            }
            return null;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
