/*
 * Describes one delivery order as decoded from JSON through fastjson field names, and passes it
 * between Android components as a Parcelable. The parcel constructor and writeToParcel form a
 * single wire format: the Booking part comes first, then each field here in a fixed sequence.
 * Nullable dates travel as epoch milliseconds with -1 standing for null. Apart from plain
 * accessors, a few methods derive values from several fields together: the on-time check, the
 * pickup-duration text and the income total. Some of these also use the carryout window inherited
 * from Booking.
 */
package com.milavan.sdk.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

/**
 * 订单基准类
 */
public class Order extends Booking implements Parcelable {

    //正常单
    public static final int ORDERTYPE_COMPANY = 11;
    //抢单
    public static final int ORDERTYPE_GRASP = 10;
    /**
     * Values compared against sendTypeCode.
     */
    public static final int CABINET_SEND_TYPE_CODE = 1;
    public static final int COMMON_SEND_TYPE_CODE = 0;
    /// 验码失败
    public static final String VALIDATE_STATUS_FAILED = "0";
    // 验码中
    public static final String VALIDATE_STATUS_DOING = "1";
    /// 验码成功
    public static final String VALIDATE_STATUS_SUCCESS = "2";
    // 验码完成
    public static final int VALIDATE_STATUS_FINISH = 99;

    /**
     * Used by Android to rebuild an Order from a Parcel; each element is produced by the protected
     * Order(Parcel) constructor, so both share that constructor's read order.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
    /**
     * Kept as a String so it can be matched against the VALIDATE_STATUS_* string constants.
     */
    @JSONField(name = "validate_status_code")
    private String validateStatusCode;
    @JSONField(name = "validate_status_desc")
    private String validateStatusDesc;
    // 订单号
    @JSONField(name = "order_id")
    private String orderId;
    // 订单类型 抢单 or 公单
    @JSONField(name = "order_type")
    private int orderType;
    // 服务类型
    @JSONField(name = "time_type")
    private int serviceType;
    // 寄件人
    @JSONField(name = "sender")
    private Custom sender;
    // 收件人
    @JSONField(name = "receiver")
    private Custom receiver;

    // 寄件地址
    @JSONField(name = "source_address")
    private String sourceAddress;
    // 收件地址
    @JSONField(name = "receiver_address")
    private String receiverAddress;
    // 包裹详情
    @JSONField(name = "package_detail")
    private String packageDetail;
    // 包裹类型
    @JSONField(name = "package_type")
    private String packageType;
    // 包裹图片
    @JSONField(name = "package_image_url")
    private String packageImageUrl;
    // 包裹运单号
    @JSONField(name = "package_mail_no")
    private String packageMailNo;
    // 包裹物流公司
    @JSONField(name = "package_cp_name")
    private String packageCpName;

    // 订单收入
    @JSONField(name = "price")
    private double price;
    // 订单加收
    @JSONField(name = "added_price")
    private double addedPrice;
    // 订单实收
    @JSONField(name = "real_price")
    private double realPrice;
    // 时效单 加收
    @JSONField(name = "reward")
    private double reward;
    /**
     * Null is turned into "" by getRewardDesc, so display code does not need its own null check.
     */
    @JSONField(name = "reward_desc")
    private String rewardDesc;
    // 时效单 扣分
    @JSONField(name = "punishment")
    private double punishment;

    /**
     * isAlreadySubmitMailNoStatus compares this against 40; other status values have no special
     * handling in this class.
     */
    @JSONField(name = "order_status")
    private long orderStatus;

    @JSONField(name = "user_id")
    private String userId;

    // 是否已点击完成
    @JSONField(name = "has_finished")
    private boolean hasFinished;

    /**
     * Boxed so JSON can leave it null, but a parcel round trip writes null as 0 and reads it back
     * as false, so null is not preserved.
     */
    @JSONField(name = "have_reward")
    private Boolean haveReword;

    /**
     * Same handling as haveReword: a null value comes back as false after parceling.
     */
    @JSONField(name = "show_reward")
    private Boolean showReward;

    @JSONField(name = "sender_id")
    private String senderId;

    /**
     * This and takePackageTime drive isTakePackageOnTime and getTakePackageDurationDesc; a null
     * here makes the first false and the second an empty string.
     */
    @JSONField(name = "apply_order_time")
    private Date applyOrderTime;

    @JSONField(name = "create_time")
    private Date createTime;

    @JSONField(name = "take_package_time")
    private Date takePackageTime;

    @JSONField(name = "submit_mailno_time")
    private Date submitMailnoTime;

    @JSONField(name = "order_status_desc")
    private String orderStatusDesc;

    @JSONField(name = "pay_state")
    private int payState;

    @JSONField(name = "poi")
    private String poi;

    /**
     * 预计取货时间
     */
    @Deprecated
    private long predictGotDate;

    /**
     * The four weight-pricing values are floats, not doubles, and are parceled with
     * writeFloat/readFloat in this order.
     */
    @JSONField(name = "start_price")
    private float firstWeightPrice;

    @JSONField(name = "start_weight")
    private float firstWeight;

    @JSONField(name = "continued_heavy_price")
    private float addedWeightPrice;

    @JSONField(name = "continued_heavy")
    private float addedWeight;

    /**
     * 订单来源标识
     */
    @JSONField(name = "source_tag")
    private String sourceTag;

    /**
     * 订单来源说明，如“淘宝订单”
     */
    @JSONField(name = "order_source_name")
    private String orderSourceName;

    /**
     * Its setter returns this, so it can be chained with other calls on the same Order.
     */
    @JSONField(name = "courier_can_cancel")
    private boolean courierCanCancel;

    /**
     * 拒件原因
     */
    @JSONField(name = "reject_reason")
    private String rejectReason;

    /**
     * 拒件图片
     */
    @JSONField(name = "reject_img_url")
    private String rejectImgUrl;

    /**
     * 开箱码
     */
    @JSONField(name = "box_open_code")
    private String boxOpenCode;

    /**
     * 配送方式编码，1-走菜鸟智能柜，0 普通
     */
    @JSONField(name = "send_type_code")
    private int sendTypeCode;

    /**
     * 配送方式描述
     */
    @JSONField(name = "send_type_desc")
    private String sendTypeDesc;

    /**
     * Parceled like the other dates, with -1 for null.
     */
    @JSONField(name = "reject_package_time")
    private Date rejectPackageTime;

    /**
     * Public and also reachable through its getter and setter; it is parceled as a raw long with
     * no null sentinel.
     */
    @JSONField(name = "put_in_box_deadline")
    public long putInBoxDeadline;


    /**
     * Used by fastjson and other code that fills fields through setters; all fields start at Java
     * defaults (null, 0, false).
     */
    public Order() {
    }

    /**
     * Reads must match writeToParcel one for one and in the same order, after super(in) has
     * consumed the Booking part. Adding, removing or reordering a field on only one side shifts
     * every later read and corrupts the object.
     */
    protected Order(Parcel in) {
        super(in);
        orderId = in.readString();
        orderType = in.readInt();
        serviceType = in.readInt();
        sender = in.readParcelable(Custom.class.getClassLoader());
        receiver = in.readParcelable(Custom.class.getClassLoader());
        sourceAddress = in.readString();
        receiverAddress = in.readString();
        packageDetail = in.readString();
        packageType = in.readString();
        packageImageUrl = in.readString();
        packageMailNo = in.readString();
        packageCpName = in.readString();
        price = in.readDouble();
        addedPrice = in.readDouble();
        realPrice = in.readDouble();
        reward = in.readDouble();
        rewardDesc = in.readString();
        punishment = in.readDouble();
        orderStatus = in.readLong();
        userId = in.readString();
        // Booleans are stored as one byte, and only the value 1 counts as true.
        hasFinished = in.readByte() == 1;
        haveReword = in.readByte() == 1;
        showReward = in.readByte() == 1;
        senderId = in.readString();
        long apply = in.readLong();
        // A stored -1 becomes null, so a real Date at exactly -1 ms before the epoch would also
        // come back as null.
        applyOrderTime = apply == -1 ? null : new Date(apply);
        long creat = in.readLong();
        createTime = creat == -1 ? null : new Date(creat);
        long takepackage = in.readLong();
        takePackageTime = takepackage == -1 ? null : new Date(takepackage);
        long submit = in.readLong();
        submitMailnoTime = submit == -1 ? null : new Date(submit);
        orderStatusDesc = in.readString();
        payState = in.readInt();
        poi = in.readString();
        // predictGotDate has no sentinel; 0 and -1 pass through unchanged.
        predictGotDate = in.readLong();
        validateStatusCode = in.readString();
        validateStatusDesc = in.readString();
        firstWeightPrice = in.readFloat();
        firstWeight = in.readFloat();
        addedWeightPrice = in.readFloat();
        addedWeight = in.readFloat();
        sourceTag = in.readString();
        orderSourceName = in.readString();
        courierCanCancel = in.readByte() == 1;
        rejectReason = in.readString();
        rejectImgUrl = in.readString();
        boxOpenCode = in.readString();
        sendTypeCode = in.readInt();
        sendTypeDesc = in.readString();
        long rejectPackage = in.readLong();
        rejectPackageTime = rejectPackage == -1 ? null : new Date(rejectPackage);
        // Last value in the stream; it must stay in step with the final writeLong in
        // writeToParcel.
        putInBoxDeadline = in.readLong();
    }

    public String getValidateStatusCode() {
        return validateStatusCode;
    }

    public void setValidateStatusCode(String validateStatusCode) {
        this.validateStatusCode = validateStatusCode;
    }

    public String getValidateStatusDesc() {
        return validateStatusDesc;
    }

    public void setValidateStatusDesc(String validateStatusDesc) {
        this.validateStatusDesc = validateStatusDesc;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 获取订单类型
     */
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }


    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getApplyOrderTime() {
        return applyOrderTime;
    }

    public void setApplyOrderTime(Date applyOrderTime) {
        this.applyOrderTime = applyOrderTime;
    }

    public Date getTakePackageTime() {
        return takePackageTime;
    }

    public void setTakePackageTime(Date takePackageTime) {
        this.takePackageTime = takePackageTime;
    }

    public Date getSubmitMailnoTime() {
        return submitMailnoTime;
    }

    public void setSubmitMailnoTime(Date submitMailnoTime) {
        this.submitMailnoTime = submitMailnoTime;
    }

    /**
     * 寄件人
     */
    public Custom getSender() {
        return sender;
    }

    public void setSender(Custom sender) {
        this.sender = sender;
    }

    /**
     * 收件人
     */
    public Custom getReceiver() {
        return receiver;
    }

    public void setReceiver(Custom receiver) {
        this.receiver = receiver;
    }

    /**
     * 获取取件地址
     */
    public String getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public Boolean getShowReward() {
        return showReward;
    }

    public void setShowReward(Boolean showReward) {
        this.showReward = showReward;
    }

    /**
     * 订单备注信息
     */
    public String getPackageDetail() {
        return packageDetail;
    }

    public void setPackageDetail(String packageDetail) {
        this.packageDetail = packageDetail;
    }

    public String getPackageType() {
        // Only null is replaced with ""; an empty or blank value from the server is returned as it
        // is.
        return (packageType == null) ? "" : packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPackageImageUrl() {
        return packageImageUrl;
    }

    public void setPackageImageUrl(String packageImageUrl) {
        this.packageImageUrl = packageImageUrl;
    }

    public String getPackageMailNo() {
        // Same rule as getPackageType: null becomes "" and other values pass through.
        return (packageMailNo == null) ? "" : packageMailNo;
    }

    public void setPackageMailNo(String packageMailNo) {
        this.packageMailNo = packageMailNo;
    }

    public String getPackageCpName() {
        // TextUtils.isEmpty treats both null and "" as missing, so either one returns the fixed
        // fallback label instead of the stored name.
        return TextUtils.isEmpty(packageCpName) ? "未知物流" : packageCpName;
    }

    public void setPackageCpName(String packageCpName) {
        this.packageCpName = packageCpName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getAddedPrice() {
        return addedPrice;
    }

    public void setAddedPrice(double addedPrice) {
        this.addedPrice = addedPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public double getReward() {
        return reward;
    }

    public void setReward(double reward) {
        this.reward = reward;
    }

    public String getRewardDesc() {
        // Null is returned as "", so callers can concatenate or show it directly.
        return rewardDesc == null ? "" : rewardDesc;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    public double getPunishment() {
        return punishment;
    }

    public void setPunishment(double punishment) {
        this.punishment = punishment;
    }

    /**
     * 获取订单状态
     */
    public long getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(long orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object obj) {
        // Two orders are equal when their orderId values are equal; every other field, including
        // the Booking part, is ignored.
        return (obj instanceof Order) ? orderId.equals(((Order) obj).orderId) : false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: it hashes orderId only, and a null id hashes to 0.
        return orderId == null ? 0 : orderId.hashCode();
    }

    public boolean getHasFinished() {
        return hasFinished;
    }

    public void setHasFinished(boolean hasFinished) {
        this.hasFinished = hasFinished;
    }

    public Boolean getHaveReword() {
        return haveReword;
    }

    public void setHaveReword(Boolean haveReword) {
        this.haveReword = haveReword;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    @Deprecated
    public long getPredictGotDate() {
        return predictGotDate;
    }

    public void setPredictGotDate(long predictGotDate) {
        this.predictGotDate = predictGotDate;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so 0 is returned.
        return 0;

    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    /**
     * For a reservation-type booking, checks the current time against carryoutEndTime as an
     * absolute epoch-ms limit. Otherwise the deadline is applyOrderTime plus the window length
     * (carryoutEndTime - carryoutStartTime). The actual pickup time is used if it is set;
     * otherwise the current time is used. Example: apply 10:00 with a 9:00–11:00 window gives a
     * deadline of 12:00, and a pickup at 11:30 is on time. A non-reservation order with no
     * applyOrderTime is never on time.
     */
    public boolean isTakePackageOnTime() {
        boolean onTime = true;
        if (isReservationBookingType()) {
            long now = System.currentTimeMillis();
            onTime = now <= carryoutEndTime;
        } else {
            if (applyOrderTime == null) {
                onTime = false;
            } else {
                // Before pickup is recorded, "now" stands in for the pickup time, so the result
                // can turn from true to false as time passes.
                long takePackageTimestamp = System.currentTimeMillis();
                if (takePackageTime != null) {
                    takePackageTimestamp = takePackageTime.getTime();
                }
                long deadline = applyOrderTime.getTime() + (carryoutEndTime - carryoutStartTime);

                onTime = takePackageTimestamp <= deadline;
            }
        }
        return onTime;
    }

    /**
     * Returns "" unless both applyOrderTime and takePackageTime are set. Otherwise it formats the
     * gap as hours:minutes:seconds.
     */
    public String getTakePackageDurationDesc() {
        String result = "";
        if (applyOrderTime != null && takePackageTime != null) {
            // Integer division drops milliseconds. For example, 3,725,400 ms becomes 3725 s, which
            // gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05".
            long differSeconds = (takePackageTime.getTime() - applyOrderTime.getTime()) / 1000;
            long second = differSeconds % 60;
            long minute = (differSeconds / 60);
            // Hours are not wrapped at 24, so 90000 s is shown as "25:00:00"; %02d pads only to
            // two digits, so 100 hours or more gives three digits.
            long hour = minute / 60;
            minute = minute % 60;
            result = String.format("%02d:%02d:%02d", hour, minute, second);

        }
        return result;
    }

    /**
     * Sums realPrice and addedPrice. For example, realPrice 12.5 and addedPrice 3.0 give 15.5;
     * price, reward and punishment are not included.
     */
    public double getRealIncome() {
        double addPrice = 0;
        try {
            addPrice = Double.valueOf(addedPrice);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return realPrice + addPrice;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public float getFirstWeightPrice() {
        return firstWeightPrice;
    }

    public void setFirstWeightPrice(float firstWeightPrice) {
        this.firstWeightPrice = firstWeightPrice;
    }

    public float getFirstWeight() {
        return firstWeight;
    }

    public void setFirstWeight(float firstWeight) {
        this.firstWeight = firstWeight;
    }

    public float getAddedWeightPrice() {
        return addedWeightPrice;
    }

    public void setAddedWeightPrice(float addedWeightPrice) {
        this.addedWeightPrice = addedWeightPrice;
    }

    public float getAddedWeight() {
        return addedWeight;
    }

    public void setAddedWeight(float addedWeight) {
        this.addedWeight = addedWeight;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public String getOrderSourceName() {
        return orderSourceName;
    }

    public void setOrderSourceName(String orderSourceName) {
        this.orderSourceName = orderSourceName;
    }

    public boolean isCourierCanCancel() {
        return courierCanCancel;
    }

    public Order setCourierCanCancel(boolean courierCanCancel) {
        this.courierCanCancel = courierCanCancel;
        return this;
    }

    /**
     * Must write exactly what Order(Parcel) reads and in the same order, after the Booking part.
     * Any change here needs the matching change in that constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(orderId);
        dest.writeInt(orderType);
        dest.writeInt(serviceType);
        // Sender and receiver are written with writeParcelable, which also records the class, so
        // the reader needs Custom's class loader.
        dest.writeParcelable(sender, flags);
        dest.writeParcelable(receiver, flags);
        dest.writeString(sourceAddress);
        dest.writeString(receiverAddress);
        dest.writeString(packageDetail);
        dest.writeString(packageType);
        dest.writeString(packageImageUrl);
        dest.writeString(packageMailNo);
        dest.writeString(packageCpName);
        dest.writeDouble(price);
        dest.writeDouble(addedPrice);
        dest.writeDouble(realPrice);
        dest.writeDouble(reward);
        dest.writeString(rewardDesc);
        dest.writeDouble(punishment);
        dest.writeLong(orderStatus);
        dest.writeString(userId);
        dest.writeByte((byte) (hasFinished ? 1 : 0));
        // A null Boolean is written as 0, the same as false.
        dest.writeByte((byte) ((haveReword != null && haveReword) ? 1 : 0));
        dest.writeByte((byte) ((showReward != null && showReward) ? 1 : 0));
        dest.writeString(senderId);
        // Null dates are written as -1 so the reader can restore null; the reader checks for
        // exactly -1.
        dest.writeLong(applyOrderTime == null ? -1 : applyOrderTime.getTime());
        dest.writeLong(createTime == null ? -1 : createTime.getTime());
        dest.writeLong(takePackageTime == null ? -1 : takePackageTime.getTime());
        dest.writeLong(submitMailnoTime == null ? -1 : submitMailnoTime.getTime());
        dest.writeString(orderStatusDesc);
        dest.writeInt(payState);
        dest.writeString(poi);
        dest.writeLong(predictGotDate);
        dest.writeString(validateStatusCode);
        dest.writeString(validateStatusDesc);
        dest.writeFloat(firstWeightPrice);
        dest.writeFloat(firstWeight);
        dest.writeFloat(addedWeightPrice);
        dest.writeFloat(addedWeight);
        dest.writeString(sourceTag);
        dest.writeString(orderSourceName);
        dest.writeByte((byte) (courierCanCancel ? 1 : 0));
        dest.writeString(rejectReason);
        dest.writeString(rejectImgUrl);
        dest.writeString(boxOpenCode);
        dest.writeInt(sendTypeCode);
        dest.writeString(sendTypeDesc);
        // Same -1 sentinel as the other dates, written here with the condition reversed.
        dest.writeLong(rejectPackageTime != null ? rejectPackageTime.getTime() : -1);
        dest.writeLong(putInBoxDeadline);
    }

    @Override
    public String toString() {
        // The text stops at courierCanCancel. The reject, box-code, send-type and deadline fields,
        // and the Booking fields, do not appear in it.
        return "Order{" +
                "orderId='" + orderId + '\'' +
                ", orderType=" + orderType +
                ", serviceType=" + serviceType +
                ", createTime=" + createTime +
                ", applyOrderTime=" + applyOrderTime +
                ", takePackageTime=" + takePackageTime +
                ", submitMailnoTime=" + submitMailnoTime +
                ", sender=" + sender +
                ", receiver=" + receiver +
                ", sourceAddress='" + sourceAddress + '\'' +
                ", receiverAddress='" + receiverAddress + '\'' +
                ", packageDetail='" + packageDetail + '\'' +
                ", packageType='" + packageType + '\'' +
                ", packageImageUrl='" + packageImageUrl + '\'' +
                ", packageMailNo='" + packageMailNo + '\'' +
                ", packageCpName='" + packageCpName + '\'' +
                ", price=" + price +
                ", addedPrice=" + addedPrice +
                ", realPrice=" + realPrice +
                ", reward=" + reward +
                ", rewardDesc='" + rewardDesc + '\'' +
                ", punishment=" + punishment +
                ", orderStatus=" + orderStatus +
                ", userId='" + userId + '\'' +
                ", hasFinished=" + hasFinished +
                ", senderId='" + senderId + '\'' +
                ", orderStatusDesc='" + orderStatusDesc + '\'' +
                ", payState=" + payState +
                ", poi='" + poi + '\'' +
                ", validateStatusCode='" + validateStatusCode + '\'' +
                ", validateStatusDesc='" + validateStatusDesc + '\'' +
                ", haveReword=" + haveReword +
                ", showReward=" + showReward +
                ", sourceTag='" + sourceTag + '\'' +
                ", orderSourceName='" + orderSourceName + '\'' +
                ", firstWeightPrice=" + firstWeightPrice +
                ", firstWeight=" + firstWeight +
                ", addedWeightPrice=" + addedWeightPrice +
                ", addedWeight=" + addedWeight +
                ", predictGotDate=" + predictGotDate +
                ", courierCanCancel=" + courierCanCancel +
                '}';
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getRejectImgUrl() {
        return rejectImgUrl;
    }

    public void setRejectImgUrl(String rejectImgUrl) {
        this.rejectImgUrl = rejectImgUrl;
    }

    public String getBoxOpenCode() {
        return boxOpenCode;
    }

    public void setBoxOpenCode(String boxOpenCode) {
        this.boxOpenCode = boxOpenCode;
    }

    public int getSendTypeCode() {
        return sendTypeCode;
    }

    public void setSendTypeCode(int sendTypeCode) {
        this.sendTypeCode = sendTypeCode;
    }

    public String getSendTypeDesc() {
        return sendTypeDesc;
    }

    public void setSendTypeDesc(String sendTypeDesc) {
        this.sendTypeDesc = sendTypeDesc;
    }

    public Date getRejectPackageTime() {
        return rejectPackageTime;
    }

    public void setRejectPackageTime(Date rejectPackageTime) {
        this.rejectPackageTime = rejectPackageTime;
    }

    public long getPutInBoxDeadline() {
        return putInBoxDeadline;
    }

    public void setPutInBoxDeadline(long putInBoxDeadline) {
        this.putInBoxDeadline = putInBoxDeadline;
    }

    public boolean isAlreadySubmitMailNoStatus() {
        // True only when orderStatus is exactly 40.
        return orderStatus == 40;
    }
}
