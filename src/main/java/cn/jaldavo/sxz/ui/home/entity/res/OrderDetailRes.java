/*
 * Holds the details of one order as plain fields that callers fill through setters and read
 * through getters, and lets Android pass the object between components as a Parcelable.
 * writeToParcel writes all but nine of the fields in a fixed sequence, and the protected Parcel
 * constructor reads them back in exactly that sequence when CREATOR rebuilds an instance. Six
 * getters pass the stored value through a CommonUtils helper before returning it, so what they
 * give back can differ from what was set. Six setters (receiver abroad info, length, width,
 * height, product type and fast product type) return this so calls can be chained, while the rest
 * return nothing.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.bean.resp.ReceiverAbroadInfo;

/**
 * A new instance has every reference field null, both ints at 0 and every boolean false. No setter
 * validates its input, so any value, including null, is stored exactly as given.
 */
public class OrderDetailRes implements Parcelable {
    /**
     * This field and the eight below it, through dispAreaWorkStatusDescription, are never written
     * by writeToParcel. An instance rebuilt from a Parcel therefore holds null, 0 or false for
     * them, whatever the sender held.
     */
    private String orderType;
    /**
     * This is a primitive int, so an unset count reads as 0 rather than null, and a caller cannot
     * tell a missing count from a real zero.
     */
    private int childOrderCount;
    private String scheduleStatus;
    private String remindTag;
    private String tagColor;
    /**
     * printTag and payTag are primitive booleans, so each reads as false until it is set.
     */
    private boolean printTag;
    private boolean payTag;
    private String dispAreaWorkStatusCode;
    private String dispAreaWorkStatusDescription;
    //隐私电子面单
    private String sendPrivacyName;
    /**
     * Together with the name field above and the three fields below, these are the last five
     * values in the Parcel layout. A field appended after privacyRuleCode must be appended at the
     * end of both writeToParcel and the Parcel constructor.
     */
    private String sendPrivacyMobile;
    private String recPrivacyName;
    private String recPrivacyMobile;
    private String privacyRuleCode;
    /**
     * This nested object travels through writeParcelable and readParcelable, so its type must
     * itself be a Parcelable with its own CREATOR. A null value here is written as a null marker
     * and read back as null.
     */
    private ReceiverAbroadInfo receiverAbroadInfo;
    /**
     * length, width and height are kept as strings and parcelled with writeString. No numeric
     * parsing or unit check happens in this class.
     */
    private String length;
    private String width;
    private String height;
    private String productType;
    private String fastProductType;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getChildOrderCount() {
        return childOrderCount;
    }

    public void setChildOrderCount(int childOrderCount) {
        this.childOrderCount = childOrderCount;
    }

    public String getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(String scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public String getRemindTag() {
        return remindTag;
    }

    public void setRemindTag(String remindTag) {
        this.remindTag = remindTag;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public boolean isPrintTag() {
        return printTag;
    }

    public void setPrintTag(boolean printTag) {
        this.printTag = printTag;
    }

    public boolean isPayTag() {
        return payTag;
    }

    public void setPayTag(boolean payTag) {
        this.payTag = payTag;
    }

    public String getDispAreaWorkStatusDescription() {
        return dispAreaWorkStatusDescription;
    }

    public void setDispAreaWorkStatusDescription(String dispAreaWorkStatusDescription) {
        this.dispAreaWorkStatusDescription = dispAreaWorkStatusDescription;
    }

    public String getDispAreaWorkStatusCode() {
        return dispAreaWorkStatusCode;
    }

    public void setDispAreaWorkStatusCode(String dispAreaWorkStatusCode) {
        this.dispAreaWorkStatusCode = dispAreaWorkStatusCode;
    }

    public String getSendPrivacyName() {
        return sendPrivacyName;
    }

    public void setSendPrivacyName(String sendPrivacyName) {
        this.sendPrivacyName = sendPrivacyName;
    }

    public String getSendPrivacyMobile() {
        return sendPrivacyMobile;
    }

    public void setSendPrivacyMobile(String sendPrivacyMobile) {
        this.sendPrivacyMobile = sendPrivacyMobile;
    }

    public String getRecPrivacyName() {
        return recPrivacyName;
    }

    public void setRecPrivacyName(String recPrivacyName) {
        this.recPrivacyName = recPrivacyName;
    }

    public String getRecPrivacyMobile() {
        return recPrivacyMobile;
    }

    public void setRecPrivacyMobile(String recPrivacyMobile) {
        this.recPrivacyMobile = recPrivacyMobile;
    }

    public String getPrivacyRuleCode() {
        return privacyRuleCode;
    }

    public void setPrivacyRuleCode(String privacyRuleCode) {
        this.privacyRuleCode = privacyRuleCode;
    }

    public ReceiverAbroadInfo getReceiverAbroadInfo() {
        return receiverAbroadInfo;
    }

    /**
     * Returning this allows chaining, for example
     * res.setReceiverAbroadInfo(info).setLength("10").setWidth("5"), where each call stores its
     * value and hands back the same object.
     */
    public OrderDetailRes setReceiverAbroadInfo(ReceiverAbroadInfo receiverAbroadInfo) {
        this.receiverAbroadInfo = receiverAbroadInfo;
        return this;
    }

    public String getLength() {
        return length;
    }

    /**
     * The string is stored as given, with no numeric or unit check. The same holds for setWidth
     * and setHeight below.
     */
    public OrderDetailRes setLength(String length) {
        this.length = length;
        return this;
    }

    public String getWidth() {
        return width;
    }

    public OrderDetailRes setWidth(String width) {
        this.width = width;
        return this;
    }

    public String getHeight() {
        return height;
    }

    public OrderDetailRes setHeight(String height) {
        this.height = height;
        return this;
    }

    public String getProductType() {
        return productType;
    }

    public OrderDetailRes setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public String getFastProductType() {
        return fastProductType;
    }

    public OrderDetailRes setFastProductType(String fastProductType) {
        this.fastProductType = fastProductType;
        return this;
    }

    /**
     * sourceId is parcelled near the end, after printCount and before productType, and its read
     * must stay at that same position.
     */
    private String sourceId;
    /**
     * The count is kept as a string, not a number. getPrintCount runs it through a CommonUtils
     * helper, while writeToParcel writes the raw field.
     */
    private String printCount;//打印次数
    /**
     * 功能描述：下单类型（取件,电子面单等），OrderType
     */
    private String orderFrom;
    /**
     * 功能描述：客户模式中的取消时间
     */
    private String cancelDate;

    /**
     * This date is held as a string like the other dates here, and it is neither parsed nor
     * format-checked in this class.
     */
    private String bindBillCodeDate;

    /**
     * 功能描述：预估费用
     */
    private Double estimatePrice;

    /**
     * 功能描述：支付渠道
     */
    private String payChannel;

    /**
     * 功能描述：打赏金额
     */
    private Double rewardPrice;

    /**
     * 功能描述：订单状态
     */
    private String billStatus;

    /**
     * 功能描述：体积重量
     */
    private Double volumeWeight;

    /**
     * 功能描述：实际价格
     */
    private Double realPrice;

    /**
     * 功能描述：支付状态
     */
    private String payStatus;

    /**
     * 功能描述：收件人区域id
     */
    private String recAreaId;

    /**
     * 功能描述：订单id
     */
    private String orderId;

    /**
     * 功能描述：派件网点名称
     */
    private String assignSiteName;

    /**
     * 功能描述：发件市id
     */
    private String sendCityId;

    /**
     * 功能描述：上门取件结束时间
     */
    private String fetchEndDate;

    /**
     * 功能描述：付款方式
     */
    private String payType;

    /**
     * 功能描述：寄件人电话
     */
    private String sendMobile;

    /**
     * 功能描述：收件人电话
     */
    private String recPhone;

    /**
     * 功能描述：物品名称
     */
    private String goodsName;

    /**
     * 功能描述：寄件人省份id
     */
    private String sendProvId;

    /**
     * 功能描述：客户留言
     */
    private String customerMessage;

    /**
     * 功能描述：百度地图地址经度
     */
    private String baiduLongitude;

    /**
     * 功能描述：订单重量
     */
    private Double weight;

    /**
     * 功能描述：发件区县id
     */
    private String sendTownId;

    /**
     * 功能描述：物品类型
     */
    private String goodsType;

    /**
     * 功能描述：寄件地址
     */
    private String sendAddress;

    /**
     * 功能描述：取消原因
     */
    private String cancelCause;

    /**
     * 功能描述：收件区县
     */
    private String recTown;

    /**
     * 功能描述：收件人市id
     */
    private String recCityId;

    /**
     * 功能描述：下单时间
     */
    private String orderDate;

    /**
     * 功能描述：运费
     */
    private Double tranFee;

    /**
     * 功能描述：发件人区域Id
     */
    private String sendAreaId;

    /**
     * 功能描述：订单状态
     */
    private String status;

    /**
     * 功能描述：上门取件开始时间
     */
    private String fetchStartDate;

    /**
     * 功能描述：寄件人市
     */
    private String sendCity;

    /**
     * 功能描述：付款方式
     */
    private String toPayMent;

    /**
     * 功能描述：下单ip
     */
    private String createIp;

    /**
     * 功能描述：收件人省份id
     */
    private String recProvId;

    /**
     * 功能描述：高德地图纬度
     */
    private String gaodeLatitude;

    /**
     * 功能描述：平台唯一uid
     */
    private String openId;

    /**
     * 功能描述：寄件人省
     */
    private String sendProv;

    /**
     * 功能描述：订单备注
     */
    private String remark;

    /**
     * 功能描述：收件人
     */
    private String recName;

    /**
     * 功能描述：区县
     */
    private String recArea;

    /**
     * 功能描述：物品件数
     */
    private Integer pieces;

    /**
     * 功能描述：派件网点编码
     */
    private String assignSiteId;

    /**
     * 功能描述：是否授权
     */
    private String isAuth;

    /**
     * 功能描述：货款支付
     */
    private String goodsPayMent;

    /**
     * This value is carried as a string that is set, read and parcelled without any
     * transformation.
     */
    private String jiBao;

    /**
     * 功能描述：收件人手机号
     */
    private String recMobile;

    /**
     * 功能描述：是否月结
     */
    private String monthCustomer;

    /**
     * 功能描述：收件地址
     */
    private String recAddress;

    /**
     * 功能描述：收件人省
     */
    private String recProv;

    /**
     * 功能描述：发件人区县
     */
    private String sendTown;

    /**
     * 功能描述：高德地图经度
     */
    private String gaodeLongitude;

    /**
     * 功能描述：订单来源
     */
    private String orderSource;

    /**
     * 功能描述：寄件人
     */
    private String sendName;

    /**
     * 功能描述：百度地图地址纬度
     */
    private String baiduLatitude;

    /**
     * 功能描述：派件员
     */
    private String assignMan;

    /**
     * 功能描述：派件网点编码
     */
    private String assignSiteCode;

    /**
     * 功能描述：打印编号
     */
    private String printCode;

    /**
     * 功能描述：发件区域
     */
    private String sendArea;

    /**
     * 功能描述：其他费用
     */
    private Double otherFee;

    /**
     * 功能描述：收件人市区
     */
    private String recCity;

    /**
     * 功能描述：电子面单号
     */
    private String billCode;

    /**
     * 功能描述：是否签收（true:已签收，false:未签收）
     */
    private boolean blSign;

    /**
     * 功能描述：派件员编码
     */
    private String assignManCode;

    /**
     * 功能描述：寄件人电话
     */
    private String sendPhone;

    /**
     * 功能描述：收件人区县的id
     */
    private String recTownId;

    /**
     * 功能描述：派件员电话
     */
    private String assignManPhone;

    /**
     * 功能描述：打印标记
     */
    private String printMark;

    /**
     * 功能描述：服务器系统时间
     */
    private String systemTime;

    /**
     * The setter stores the boxed value as is, so null is allowed. getRealPrice then returns that
     * null unchanged, unlike getEstimatePrice, which goes through a helper.
     */
    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setRecAreaId(String recAreaId) {
        this.recAreaId = recAreaId;
    }

    public String getRecAreaId() {
        return recAreaId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setAssignSiteName(String assignSiteName) {
        this.assignSiteName = assignSiteName;
    }

    public String getAssignSiteName() {
        return assignSiteName;
    }

    public void setSendCityId(String sendCityId) {
        this.sendCityId = sendCityId;
    }

    public String getSendCityId() {
        return sendCityId;
    }


    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public String getGoodsPayMent() {
        return goodsPayMent;
    }

    public void setGoodsPayMent(String goodsPayMent) {
        this.goodsPayMent = goodsPayMent;
    }

    public void setSendMobile(String sendMobile) {
        this.sendMobile = sendMobile;
    }

    public String getSendMobile() {
        return sendMobile;
    }

    public void setRecPhone(String recPhone) {
        this.recPhone = recPhone;
    }

    public String getRecPhone() {
        return recPhone;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setSendProvId(String sendProvId) {
        this.sendProvId = sendProvId;
    }

    public String getSendProvId() {
        return sendProvId;
    }

    public void setCustomerMessage(String customerMessage) {
        this.customerMessage = customerMessage;
    }

    public String getCustomerMessage() {
        return customerMessage;
    }

    public void setBaiduLongitude(String baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
    }

    public String getBaiduLongitude() {
        return baiduLongitude;
    }

    /**
     * The boxed field is passed through CommonUtils.checkIsNull instead of being returned
     * directly, so a caller sees whatever that helper yields for the stored value, null included.
     * The field itself is not changed, and writeToParcel still writes the raw value.
     */
    public Double getWeight() {
        return CommonUtils.checkIsNull(weight);
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setSendTownId(String sendTownId) {
        this.sendTownId = sendTownId;
    }

    public String getSendTownId() {
        return sendTownId;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setCancelCause(String cancelCause) {
        this.cancelCause = cancelCause;
    }

    public String getCancelCause() {
        return cancelCause;
    }

    public void setRecTown(String recTown) {
        this.recTown = recTown;
    }

    public String getRecTown() {
        return recTown;
    }

    public void setRecCityId(String recCityId) {
        this.recCityId = recCityId;
    }

    public String getRecCityId() {
        return recCityId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    /**
     * This getter uses the same helper as getWeight, so the result may differ from the raw tranFee
     * that setTranFee stored and that writeToParcel sends.
     */
    public Double getTranFee() {
        return CommonUtils.checkIsNull(tranFee);
    }

    public void setTranFee(Double tranFee) {
        this.tranFee = tranFee;
    }

    public void setSendAreaId(String sendAreaId) {
        this.sendAreaId = sendAreaId;
    }

    public String getSendAreaId() {
        return sendAreaId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * status and billStatus carry the same description in their declarations, but they are
     * separate fields written at different Parcel positions. This getter returns only status.
     */
    public String getStatus() {
        return status;
    }

    public String getFetchEndDate() {
        return fetchEndDate;
    }

    public void setFetchEndDate(String fetchEndDate) {
        this.fetchEndDate = fetchEndDate;
    }

    public String getFetchStartDate() {
        return fetchStartDate;
    }

    public void setFetchStartDate(String fetchStartDate) {
        this.fetchStartDate = fetchStartDate;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public String getSendCity() {
        return sendCity;
    }

    public void setCreateIp(String createIp) {
        this.createIp = createIp;
    }

    public String getCreateIp() {
        return createIp;
    }

    public void setRecProvId(String recProvId) {
        this.recProvId = recProvId;
    }

    public String getRecProvId() {
        return recProvId;
    }

    public void setGaodeLatitude(String gaodeLatitude) {
        this.gaodeLatitude = gaodeLatitude;
    }

    public String getGaodeLatitude() {
        return gaodeLatitude;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setSendProv(String sendProv) {
        this.sendProv = sendProv;
    }

    public String getSendProv() {
        return sendProv;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRecName(String recName) {
        this.recName = recName;
    }

    public String getRecName() {
        return recName;
    }

    public void setRecArea(String recArea) {
        this.recArea = recArea;
    }

    public String getRecArea() {
        return recArea;
    }

    /**
     * The boxed Integer is returned unchanged, so it is null when the value was never set.
     * Assigning it straight to an int would then throw NullPointerException on unboxing.
     */
    public Integer getPieces() {
        return pieces;
    }

    public void setPieces(Integer pieces) {
        this.pieces = pieces;
    }

    public void setAssignSiteId(String assignSiteId) {
        this.assignSiteId = assignSiteId;
    }

    public String getAssignSiteId() {
        return assignSiteId;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getIsAuth() {
        return isAuth;
    }


    /**
     * toPayMent and payType share the same description in their declarations, but they are two
     * independent fields. This getter returns only toPayMent.
     */
    public String getToPayMent() {
        return toPayMent;
    }

    public void setToPayMent(String toPayMent) {
        this.toPayMent = toPayMent;
    }

    /**
     * Unlike the getters for weight, tranFee, estimatePrice, rewardPrice and volumeWeight, this
     * one returns the raw Double, so the result can be null.
     */
    public Double getRealPrice() {
        return realPrice;
    }

    public void setJiBao(String jiBao) {
        this.jiBao = jiBao;
    }

    public String getJiBao() {
        return jiBao;
    }

    public void setRecMobile(String recMobile) {
        this.recMobile = recMobile;
    }

    public String getRecMobile() {
        return recMobile;
    }

    public void setMonthCustomer(String monthCustomer) {
        this.monthCustomer = monthCustomer;
    }

    public String getMonthCustomer() {
        return monthCustomer;
    }

    public void setRecAddress(String recAddress) {
        this.recAddress = recAddress;
    }

    public String getRecAddress() {
        return recAddress;
    }

    public void setRecProv(String recProv) {
        this.recProv = recProv;
    }

    public String getRecProv() {
        return recProv;
    }

    public void setSendTown(String sendTown) {
        this.sendTown = sendTown;
    }

    public String getSendTown() {
        return sendTown;
    }

    public void setGaodeLongitude(String gaodeLongitude) {
        this.gaodeLongitude = gaodeLongitude;
    }

    public String getGaodeLongitude() {
        return gaodeLongitude;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendName() {
        return sendName;
    }

    public void setBaiduLatitude(String baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
    }

    public String getBaiduLatitude() {
        return baiduLatitude;
    }

    public void setAssignMan(String assignMan) {
        this.assignMan = assignMan;
    }

    public String getAssignMan() {
        return assignMan;
    }

    public void setAssignSiteCode(String assignSiteCode) {
        this.assignSiteCode = assignSiteCode;
    }

    /**
     * assignSiteCode and assignSiteId share the same description, but each is stored, read and
     * parcelled separately. Setting one leaves the other untouched.
     */
    public String getAssignSiteCode() {
        return assignSiteCode;
    }

    public void setPrintCode(String printCode) {
        this.printCode = printCode;
    }

    public String getPrintCode() {
        return printCode;
    }

    public void setSendArea(String sendArea) {
        this.sendArea = sendArea;
    }

    public String getSendArea() {
        return sendArea;
    }

    /**
     * The raw Double is returned without the null helper the fee getters use, so the result is
     * null when no value was set.
     */
    public Double getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(Double otherFee) {
        this.otherFee = otherFee;
    }

    public void setRecCity(String recCity) {
        this.recCity = recCity;
    }

    public String getRecCity() {
        return recCity;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBlSign(boolean blSign) {
        this.blSign = blSign;
    }

    /**
     * This returns the same primitive field as isBlSign below. The value is false until
     * setBlSign(true) is called.
     */
    public boolean getBlSign() {
        return blSign;
    }

    public void setAssignManCode(String assignManCode) {
        this.assignManCode = assignManCode;
    }

    public String getAssignManCode() {
        return assignManCode;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    /**
     * sendPhone and sendMobile share the same description, but they are distinct fields written at
     * different Parcel positions.
     */
    public String getSendPhone() {
        return sendPhone;
    }

    public void setRecTownId(String recTownId) {
        this.recTownId = recTownId;
    }

    public String getRecTownId() {
        return recTownId;
    }

    public void setAssignManPhone(String assignManPhone) {
        this.assignManPhone = assignManPhone;
    }

    public String getAssignManPhone() {
        return assignManPhone;
    }

    public void setPrintMark(String printMark) {
        this.printMark = printMark;
    }

    public String getPrintMark() {
        return printMark;
    }


    /**
     * This gives the same result as getBlSign, because both read the one blSign field.
     */
    public boolean isBlSign() {
        return blSign;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor. Without this
     * explicit one, new OrderDetailRes() would not compile.
     */
    public OrderDetailRes() {

    }

    /**
     * Returning 0 reports that this object's contents include no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores bare values with no names, so the constructor below must read in exactly
     * this order. If a write is inserted, removed or moved without the matching read, every later
     * value shifts. For example, an extra string written before orderId but not read would land in
     * orderId, and each following field would take its neighbour's value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recAreaId);
        dest.writeString(this.orderId);
        dest.writeString(this.assignSiteName);
        dest.writeString(this.sendCityId);
        dest.writeString(this.fetchEndDate);
        dest.writeString(this.payType);
        dest.writeString(this.sendMobile);
        dest.writeString(this.recPhone);
        dest.writeString(this.goodsName);
        dest.writeString(this.sendProvId);
        dest.writeString(this.customerMessage);
        dest.writeString(this.baiduLongitude);
        // writeValue writes a type tag before the number, unlike writeDouble. A null weight is
        // therefore preserved and read back as null instead of failing on unboxing. The other
        // boxed Double and Integer fields are written the same way.
        dest.writeValue(this.weight);
        dest.writeString(this.sendTownId);
        dest.writeString(this.goodsType);
        dest.writeString(this.sendAddress);
        dest.writeString(this.cancelCause);
        dest.writeString(this.recTown);
        dest.writeString(this.recCityId);
        dest.writeString(this.orderDate);
        dest.writeValue(this.tranFee);
        dest.writeString(this.sendAreaId);
        dest.writeString(this.status);
        dest.writeString(this.fetchStartDate);
        dest.writeString(this.sendCity);
        dest.writeString(this.toPayMent);
        dest.writeString(this.createIp);
        dest.writeString(this.recProvId);
        dest.writeString(this.gaodeLatitude);
        dest.writeString(this.openId);
        dest.writeString(this.sendProv);
        dest.writeString(this.remark);
        dest.writeString(this.recName);
        dest.writeString(this.recArea);
        // pieces is a boxed Integer, so it goes through writeValue like the Doubles, keeping null
        // distinct from 0.
        dest.writeValue(this.pieces);
        dest.writeString(this.assignSiteId);
        dest.writeString(this.isAuth);
        dest.writeString(this.goodsPayMent);
        dest.writeString(this.jiBao);
        dest.writeString(this.recMobile);
        dest.writeString(this.monthCustomer);
        dest.writeString(this.recAddress);
        dest.writeString(this.recProv);
        dest.writeString(this.sendTown);
        dest.writeString(this.gaodeLongitude);
        dest.writeString(this.orderSource);
        // orderFrom is written here, between orderSource and sendName, rather than near its
        // declaration. The reader takes it at this same position.
        dest.writeString(this.orderFrom);
        dest.writeString(this.sendName);
        dest.writeString(this.baiduLatitude);
        dest.writeString(this.assignMan);
        dest.writeString(this.assignSiteCode);
        dest.writeString(this.printCode);
        dest.writeString(this.sendArea);
        dest.writeValue(this.otherFee);
        dest.writeString(this.recCity);
        dest.writeString(this.billCode);
        // The boolean becomes a single byte, 1 for true and 0 for false. The constructor turns any
        // nonzero byte back into true.
        dest.writeByte(this.blSign ? (byte) 1 : (byte) 0);
        dest.writeString(this.assignManCode);
        dest.writeString(this.sendPhone);
        dest.writeString(this.recTownId);
        dest.writeString(this.assignManPhone);
        dest.writeString(this.printMark);
        dest.writeString(this.systemTime);
        dest.writeString(this.payStatus);
        dest.writeValue(this.realPrice);
        dest.writeValue(this.volumeWeight);
        dest.writeString(this.billStatus);
        dest.writeValue(this.rewardPrice);
        dest.writeString(this.payChannel);
        dest.writeValue(this.estimatePrice);
        dest.writeString(this.cancelDate);
        dest.writeString(this.bindBillCodeDate);
        dest.writeString(this.printCount);
        dest.writeString(this.sourceId);
        dest.writeString(this.productType);
        dest.writeString(this.fastProductType);
        // The write flags are passed through to the nested object. When receiverAbroadInfo is
        // null, a null marker is written in its place.
        dest.writeParcelable(this.receiverAbroadInfo, flags);
        dest.writeString(this.length);
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeString(this.sendPrivacyName);
        dest.writeString(this.sendPrivacyMobile);
        dest.writeString(this.recPrivacyName);
        dest.writeString(this.recPrivacyMobile);
        dest.writeString(this.privacyRuleCode);
    }

    /**
     * Values are read in the order writeToParcel wrote them. The nine fields from orderType to
     * dispAreaWorkStatusDescription are never assigned here, so they keep their defaults. Because
     * the constructor is protected, code outside the package and subclasses reaches it only
     * through CREATOR.
     */
    protected OrderDetailRes(Parcel in) {
        this.recAreaId = in.readString();
        this.orderId = in.readString();
        this.assignSiteName = in.readString();
        this.sendCityId = in.readString();
        this.fetchEndDate = in.readString();
        this.payType = in.readString();
        this.sendMobile = in.readString();
        this.recPhone = in.readString();
        this.goodsName = in.readString();
        this.sendProvId = in.readString();
        this.customerMessage = in.readString();
        this.baiduLongitude = in.readString();
        // readValue returns an Object, which is cast back to Double. A null written by writeValue
        // comes back as null, so weight can be null after unparcelling.
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.sendTownId = in.readString();
        this.goodsType = in.readString();
        this.sendAddress = in.readString();
        this.cancelCause = in.readString();
        this.recTown = in.readString();
        this.recCityId = in.readString();
        this.orderDate = in.readString();
        this.tranFee = (Double) in.readValue(Double.class.getClassLoader());
        this.sendAreaId = in.readString();
        this.status = in.readString();
        this.fetchStartDate = in.readString();
        this.sendCity = in.readString();
        this.toPayMent = in.readString();
        this.createIp = in.readString();
        this.recProvId = in.readString();
        this.gaodeLatitude = in.readString();
        this.openId = in.readString();
        this.sendProv = in.readString();
        this.remark = in.readString();
        this.recName = in.readString();
        this.recArea = in.readString();
        this.pieces = (Integer) in.readValue(Integer.class.getClassLoader());
        this.assignSiteId = in.readString();
        this.isAuth = in.readString();
        this.goodsPayMent = in.readString();
        this.jiBao = in.readString();
        this.recMobile = in.readString();
        this.monthCustomer = in.readString();
        this.recAddress = in.readString();
        this.recProv = in.readString();
        this.sendTown = in.readString();
        this.gaodeLongitude = in.readString();
        this.orderSource = in.readString();
        this.orderFrom = in.readString();
        this.sendName = in.readString();
        this.baiduLatitude = in.readString();
        this.assignMan = in.readString();
        this.assignSiteCode = in.readString();
        this.printCode = in.readString();
        this.sendArea = in.readString();
        this.otherFee = (Double) in.readValue(Double.class.getClassLoader());
        this.recCity = in.readString();
        this.billCode = in.readString();
        // Any nonzero byte gives true, matching the 1 or 0 written for blSign.
        this.blSign = in.readByte() != 0;
        this.assignManCode = in.readString();
        this.sendPhone = in.readString();
        this.recTownId = in.readString();
        this.assignManPhone = in.readString();
        this.printMark = in.readString();
        this.systemTime = in.readString();
        this.payStatus = in.readString();
        this.realPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.volumeWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.billStatus = in.readString();
        this.rewardPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.payChannel = in.readString();
        this.estimatePrice = (Double) in.readValue(Double.class.getClassLoader());
        this.cancelDate = in.readString();
        this.bindBillCodeDate = in.readString();
        this.printCount = in.readString();
        this.sourceId = in.readString();
        this.productType = in.readString();
        this.fastProductType = in.readString();
        // ReceiverAbroadInfo's class loader is passed so the platform can find that class's
        // CREATOR. The call returns null when a null marker was written.
        this.receiverAbroadInfo = in.readParcelable(ReceiverAbroadInfo.class.getClassLoader());
        this.length = in.readString();
        this.width = in.readString();
        this.height = in.readString();
        this.sendPrivacyName = in.readString();
        this.sendPrivacyMobile = in.readString();
        this.recPrivacyName = in.readString();
        this.recPrivacyMobile = in.readString();
        this.privacyRuleCode = in.readString();
    }

    /**
     * Android looks up this public static final field by name when it unparcels an OrderDetailRes.
     * createFromParcel hands the Parcel to the protected constructor, which reads from the current
     * position, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<OrderDetailRes> CREATOR = new Creator<OrderDetailRes>() {
        @Override
        public OrderDetailRes createFromParcel(Parcel source) {
            return new OrderDetailRes(source);
        }

        @Override
        public OrderDetailRes[] newArray(int size) {
            return new OrderDetailRes[size];
        }
    };

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * The stored string is returned through CommonUtils.checkIsEmptyReplaceZero rather than as is,
     * while writeToParcel sends the raw field. No getter returns printCount exactly as it was set.
     */
    public String getPrintCount() {
        return CommonUtils.checkIsEmptyReplaceZero(printCount);
    }

    public void setPrintCount(String printCount) {
        this.printCount = printCount;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getBindBillCodeDate() {
        return bindBillCodeDate;
    }

    public void setBindBillCodeDate(String bindBillCodeDate) {
        this.bindBillCodeDate = bindBillCodeDate;
    }

    /**
     * The value passes through the same null helper as getWeight, so the result may differ from
     * the raw estimatePrice that is parcelled.
     */
    public Double getEstimatePrice() {
        return CommonUtils.checkIsNull(estimatePrice);
    }

    public void setEstimatePrice(Double estimatePrice) {
        this.estimatePrice = estimatePrice;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    /**
     * rewardPrice also goes through CommonUtils.checkIsNull before it is returned, while the field
     * itself keeps whatever setRewardPrice stored, null included.
     */
    public Double getRewardPrice() {
        return CommonUtils.checkIsNull(rewardPrice);
    }

    public void setRewardPrice(Double rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    /**
     * billStatus is distinct from status despite their matching descriptions. It is written after
     * volumeWeight in the Parcel layout.
     */
    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    /**
     * volumeWeight is returned through the same null helper as the price and weight getters. It is
     * parcelled with writeValue, so a null survives the round trip.
     */
    public Double getVolumeWeight() {
        return CommonUtils.checkIsNull(volumeWeight);
    }

    public void setVolumeWeight(Double volumeWeight) {
        this.volumeWeight = volumeWeight;
    }
}
