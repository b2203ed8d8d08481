/*
 * Holds one shipment's order record and its list of trace entries, and lets the whole tree be
 * written into an Android Parcel and rebuilt from one. ExpressDetail writes its OrderInfoBean with
 * writeParcelable and its TraceListBean list with writeTypedList. Its protected Parcel constructor
 * reads them back in the same order, and each nested type is rebuilt through its own CREATOR. Both
 * nested beans are plain mutable holders whose setters store values as given. Some getters turn a
 * null String into an empty string, or into "0", so callers can read those without null checks.
 * The write sequence in each writeToParcel and the read sequence in the matching constructor form
 * one contract that must stay in step.
 */
package cn.jaldavo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top-level holder with no derived values: it carries the order part and the trace part and passes
 * each to its own parcel code.
 */
public class ExpressDetail implements Parcelable{
    /**
     * Single order record; may be null, in which case writeParcelable stores a null marker and
     * readParcelable gives null back.
     */
    private OrderInfoBean orderInfo;
    /**
     * Trace entries in list order; writeTypedList keeps that order, and the rebuilt list is a new
     * list made by createTypedArrayList.
     */
    private List<TraceListBean> traceList;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    /**
     * Stores the reference given, including null; writeToParcel then writes a null marker for it.
     */
    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object.
     */
    public List<TraceListBean> getTraceList() {
        return traceList;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up here
     * and in what writeToParcel sends.
     */
    public void setTraceList(List<TraceListBean> traceList) {
        this.traceList = traceList;
    }

    /**
     * Zero means none of the contents carry file descriptors, which holds here since only strings,
     * numbers and nested beans are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the bean's class name before its fields, so the reader needs a
        // class loader that can find OrderInfoBean, as the Parcel constructor below supplies.
        dest.writeParcelable(this.orderInfo, flags);
        // Writes the count, then each entry through TraceListBean.writeToParcel, with no class
        // names; a null list is written as count -1.
        dest.writeTypedList(this.traceList);
    }

    /**
     * No-argument constructor for building an instance through the setters; both fields start
     * null.
     */
    public ExpressDetail() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: the order bean first, then the trace list.
     * Swapping these two reads would make the list reader consume order data, so the rebuilt
     * object would be wrong or the read would fail.
     */
    protected ExpressDetail(Parcel in) {
        // The class loader lets readParcelable resolve the class name stored by writeParcelable; a
        // null marker yields a null orderInfo.
        this.orderInfo = in.readParcelable(OrderInfoBean.class.getClassLoader());
        // createTypedArrayList reads the count and calls TraceListBean.CREATOR once per entry; a
        // stored count of -1 gives back null rather than an empty list.
        this.traceList = in.createTypedArrayList(TraceListBean.CREATOR);
    }

    /**
     * Factory the Parcel API finds by the field name CREATOR when it rebuilds an ExpressDetail; it
     * has to stay public, static and final under that name.
     */
    public static final Creator<ExpressDetail> CREATOR = new Creator<ExpressDetail>() {
        @Override
        public ExpressDetail createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the fields in writeToParcel's
            // order.
            return new ExpressDetail(source);
        }

        @Override
        public ExpressDetail[] newArray(int size) {
            // Only allocates the array; every slot starts null and is filled by the caller.
            return new ExpressDetail[size];
        }
    };

    /**
     * Flat record of one order: sender and receiver address parts with their codes, fees and
     * prices, dates, assignment details and assorted flags. Most values are kept as Strings. A few
     * counts and fees are int, the two prices are nullable Double, and blSign is a boolean.
     */
    public static class OrderInfoBean implements Parcelable {
        /**
         * Declared apart from the other fields, yet still written and read in the parcel, at slots
         * among the others rather than first.
         */
        private String goodsType;
        private String gaodeLatitude;
        private String openId;

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getGaodeLatitude() {
            return gaodeLatitude;
        }

        public void setGaodeLatitude(String gaodeLatitude) {
            this.gaodeLatitude = gaodeLatitude;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        /**
         * These fields, with the three above, make up the parcelled state; their getter and setter
         * pairs follow the constructor.
         */
        private String orderId;
        private String status;
        private String postWay;
        /**
         * Primitive ints such as this one hold 0 when never set, so a 0 cannot be told apart from
         * a missing value; the same holds for otherFee, toPayMent, goodsPayMent and pieces.
         */
        private int weight;
        private String tranFee;
        private int otherFee;
        /**
         * Boxed Double so it can be null; it travels through writeValue and readValue, which keep
         * the null, whereas unboxing a null for a primitive write would throw
         * NullPointerException.
         */
        private Double estimatePrice;
        private String orderDate;
        private String cancelReason;
        private String senderArea;
        private String senderTown;
        private String senderTownCode;
        private String senderAreaCode;
        private String senderCity;
        private String senderProv;
        private String senderCityCode;
        private String senderProvCode;
        private String senderName;
        private String senderAddress;
        private String senderMobile;
        private String senderPhone;
        private String receiverArea;
        private String receiverMobile;
        private String receiverTown;
        private String receiverName;
        private String receiverPhone;
        private String receiverAddress;
        private String receiverCity;
        private String receiverProv;
        private String receiverTownCode;
        private String receiverAreaCode;
        private String receiverCityCode;
        private String receiverProvCode;
        private String orderSource;
        private String recDate;
        private String goodsName;
        private int toPayMent;
        private String signDate;
        private int goodsPayMent;
        private String remark;
        private String createIp;
        private String cancelDate;
        private String assignSiteId;
        private String assignSiteName;
        private String baiduLongitude;
        private String baiduLatitude;
        private String billCode;
        private String customerMessage;
        private int pieces;
        private String assignMan;
        private String assignSiteCode;
        private String isAuth;
        /**
         * Sent as a single byte, 1 for true and 0 for false, by writeToParcel.
         */
        private boolean blSign;
        private String assignManCode;
        private String printCode;
        private String assignManPhone;
        private String printMark;
        private Double realPrice;
        private String monthCustomer;
        private String gaodeLongitude;
        private String payType;
        private String payMode;
        private String goodsTypeCode;
        private String fetchStartDate;
        private String fetchEndDate;
        private String jiBao;
        private String payForGoodsPrice;
        private String isPayForGoods;
        private String customerCode;
        private String isEvaluated;

        /**
         * Empty constructor for filling the record through setters; every field stays null, 0 or
         * false until set.
         */
        public OrderInfoBean() {
        }

        /**
         * Returns "" instead of null, so callers may call String methods on the result without a
         * null check. Only some getters do this; getPostWay, for instance, can still return null.
         */
        public String getOrderId() {
            return orderId != null ? orderId : "";
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Same null-to-empty rule as getOrderId, so a missing status and an empty one look the
         * same to callers.
         */
        public String getStatus() {
            return status != null ? status : "";
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * No null substitution here: an unset postWay comes back as null.
         */
        public String getPostWay() {
            return postWay;
        }

        public void setPostWay(String postWay) {
            this.postWay = postWay;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * Returned as the stored String, possibly null; tranFee is kept as text while otherFee is
         * an int, so combining them needs parsing first.
         */
        public String getTranFee() {
            return tranFee;
        }

        public void setTranFee(String tranFee) {
            this.tranFee = tranFee;
        }

        public int getOtherFee() {
            return otherFee;
        }

        public void setOtherFee(int otherFee) {
            this.otherFee = otherFee;
        }

        /**
         * May return null; unboxing the result straight into a double throws NullPointerException
         * when no estimate is set.
         */
        public Double getEstimatePrice() {
            return estimatePrice;
        }

        /**
         * Accepts null to clear the estimate; writeValue then stores only a null tag for it.
         */
        public void setEstimatePrice(Double estimatePrice) {
            this.estimatePrice = estimatePrice;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getSenderArea() {
            return senderArea;
        }

        public void setSenderArea(String senderArea) {
            this.senderArea = senderArea;
        }

        public String getSenderTown() {
            return senderTown;
        }

        public void setSenderTown(String senderTown) {
            this.senderTown = senderTown;
        }

        public String getSenderTownCode() {
            return senderTownCode;
        }

        public void setSenderTownCode(String senderTownCode) {
            this.senderTownCode = senderTownCode;
        }

        public String getSenderAreaCode() {
            return senderAreaCode;
        }

        public void setSenderAreaCode(String senderAreaCode) {
            this.senderAreaCode = senderAreaCode;
        }

        /**
         * Null becomes "", so text built by concatenating the city part shows nothing rather than
         * the word null that Java string concatenation would produce.
         */
        public String getSenderCity() {
            return senderCity != null ? senderCity : "";
        }

        public void setSenderCity(String senderCity) {
            this.senderCity = senderCity;
        }

        /**
         * Unlike getSenderCity, the province getter passes null through, so code joining province
         * and city must handle a null here itself.
         */
        public String getSenderProv() {
            return senderProv;
        }

        public void setSenderProv(String senderProv) {
            this.senderProv = senderProv;
        }

        public String getSenderCityCode() {
            return senderCityCode;
        }

        public void setSenderCityCode(String senderCityCode) {
            this.senderCityCode = senderCityCode;
        }

        public String getSenderProvCode() {
            return senderProvCode;
        }

        public void setSenderProvCode(String senderProvCode) {
            this.senderProvCode = senderProvCode;
        }

        /**
         * Null becomes ""; a sender with no name reads as an empty string.
         */
        public String getSenderName() {
            return senderName != null ? senderName : "";
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getSenderAddress() {
            return senderAddress;
        }

        public void setSenderAddress(String senderAddress) {
            this.senderAddress = senderAddress;
        }

        public String getSenderMobile() {
            return senderMobile;
        }

        public void setSenderMobile(String senderMobile) {
            this.senderMobile = senderMobile;
        }

        public String getSenderPhone() {
            return senderPhone;
        }

        public void setSenderPhone(String senderPhone) {
            this.senderPhone = senderPhone;
        }

        public String getReceiverArea() {
            return receiverArea;
        }

        public void setReceiverArea(String receiverArea) {
            this.receiverArea = receiverArea;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public String getReceiverTown() {
            return receiverTown;
        }

        public void setReceiverTown(String receiverTown) {
            this.receiverTown = receiverTown;
        }

        /**
         * Receiver name, address and city all apply the null-to-empty rule; getReceiverProv does
         * not.
         */
        public String getReceiverName() {
            return receiverName != null ? receiverName : "";
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getReceiverAddress() {
            return receiverAddress != null ? receiverAddress : "";
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getReceiverCity() {
            return receiverCity != null ? receiverCity : "";
        }

        public void setReceiverCity(String receiverCity) {
            this.receiverCity = receiverCity;
        }

        /**
         * Returns null when unset, unlike the receiver city and address getters.
         */
        public String getReceiverProv() {
            return receiverProv;
        }

        public void setReceiverProv(String receiverProv) {
            this.receiverProv = receiverProv;
        }

        public String getReceiverTownCode() {
            return receiverTownCode;
        }

        public void setReceiverTownCode(String receiverTownCode) {
            this.receiverTownCode = receiverTownCode;
        }

        public String getReceiverAreaCode() {
            return receiverAreaCode;
        }

        public void setReceiverAreaCode(String receiverAreaCode) {
            this.receiverAreaCode = receiverAreaCode;
        }

        public String getReceiverCityCode() {
            return receiverCityCode;
        }

        public void setReceiverCityCode(String receiverCityCode) {
            this.receiverCityCode = receiverCityCode;
        }

        public String getReceiverProvCode() {
            return receiverProvCode;
        }

        public void setReceiverProvCode(String receiverProvCode) {
            this.receiverProvCode = receiverProvCode;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public String getRecDate() {
            return recDate;
        }

        public void setRecDate(String recDate) {
            this.recDate = recDate;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Stored as int, so this amount holds whole numbers only; a fractional value cannot be
         * kept in it.
         */
        public int getToPayMent() {
            return toPayMent;
        }

        public void setToPayMent(int toPayMent) {
            this.toPayMent = toPayMent;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public int getGoodsPayMent() {
            return goodsPayMent;
        }

        public void setGoodsPayMent(int goodsPayMent) {
            this.goodsPayMent = goodsPayMent;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateIp() {
            return createIp;
        }

        public void setCreateIp(String createIp) {
            this.createIp = createIp;
        }

        public String getCancelDate() {
            return cancelDate;
        }

        public void setCancelDate(String cancelDate) {
            this.cancelDate = cancelDate;
        }

        public String getAssignSiteId() {
            return assignSiteId;
        }

        public void setAssignSiteId(String assignSiteId) {
            this.assignSiteId = assignSiteId;
        }

        public String getAssignSiteName() {
            return assignSiteName;
        }

        public void setAssignSiteName(String assignSiteName) {
            this.assignSiteName = assignSiteName;
        }

        public String getBaiduLongitude() {
            return baiduLongitude;
        }

        public void setBaiduLongitude(String baiduLongitude) {
            this.baiduLongitude = baiduLongitude;
        }

        public String getBaiduLatitude() {
            return baiduLatitude;
        }

        public void setBaiduLatitude(String baiduLatitude) {
            this.baiduLatitude = baiduLatitude;
        }

        public String getBillCode() {
            return billCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public String getCustomerMessage() {
            return customerMessage;
        }

        public void setCustomerMessage(String customerMessage) {
            this.customerMessage = customerMessage;
        }

        /**
         * Holds 0 when never set; written with writeInt and read back with readInt at the same
         * slot.
         */
        public int getPieces() {
            return pieces;
        }

        public void setPieces(int pieces) {
            this.pieces = pieces;
        }

        public String getAssignMan() {
            return assignMan;
        }

        public void setAssignMan(String assignMan) {
            this.assignMan = assignMan;
        }

        public String getAssignSiteCode() {
            return assignSiteCode;
        }

        public void setAssignSiteCode(String assignSiteCode) {
            this.assignSiteCode = assignSiteCode;
        }

        public String getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(String isAuth) {
            this.isAuth = isAuth;
        }

        /**
         * Boolean getter with the is prefix; the parcel code stores this flag as one byte.
         */
        public boolean isBlSign() {
            return blSign;
        }

        public void setBlSign(boolean blSign) {
            this.blSign = blSign;
        }

        public String getAssignManCode() {
            return assignManCode;
        }

        public void setAssignManCode(String assignManCode) {
            this.assignManCode = assignManCode;
        }

        public String getPrintCode() {
            return printCode;
        }

        public void setPrintCode(String printCode) {
            this.printCode = printCode;
        }

        public String getAssignManPhone() {
            return assignManPhone;
        }

        public void setAssignManPhone(String assignManPhone) {
            this.assignManPhone = assignManPhone;
        }

        public String getPrintMark() {
            return printMark;
        }

        public void setPrintMark(String printMark) {
            this.printMark = printMark;
        }

        /**
         * Nullable like getEstimatePrice; check for null before unboxing.
         */
        public Double getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(Double realPrice) {
            this.realPrice = realPrice;
        }

        public String getMonthCustomer() {
            return monthCustomer;
        }

        public void setMonthCustomer(String monthCustomer) {
            this.monthCustomer = monthCustomer;
        }

        public String getGaodeLongitude() {
            return gaodeLongitude;
        }

        public void setGaodeLongitude(String gaodeLongitude) {
            this.gaodeLongitude = gaodeLongitude;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayMode() {
            return payMode;
        }

        public void setPayMode(String payMode) {
            this.payMode = payMode;
        }

        public String getGoodsTypeCode() {
            return goodsTypeCode;
        }

        public void setGoodsTypeCode(String goodsTypeCode) {
            this.goodsTypeCode = goodsTypeCode;
        }

        public String getFetchStartDate() {
            return fetchStartDate;
        }

        public void setFetchStartDate(String fetchStartDate) {
            this.fetchStartDate = fetchStartDate;
        }

        public String getFetchEndDate() {
            return fetchEndDate;
        }

        public void setFetchEndDate(String fetchEndDate) {
            this.fetchEndDate = fetchEndDate;
        }

        public String getJiBao() {
            return jiBao;
        }

        public void setJiBao(String jiBao) {
            this.jiBao = jiBao;
        }

        public String getPayForGoodsPrice() {
            return payForGoodsPrice;
        }

        public void setPayForGoodsPrice(String payForGoodsPrice) {
            this.payForGoodsPrice = payForGoodsPrice;
        }

        public String getIsPayForGoods() {
            return isPayForGoods;
        }

        public void setIsPayForGoods(String isPayForGoods) {
            this.isPayForGoods = isPayForGoods;
        }

        public String getCustomerCode() {
            return customerCode;
        }

        public void setCustomerCode(String customerCode) {
            this.customerCode = customerCode;
        }

        public String getIsEvaluated() {
            return isEvaluated;
        }

        public void setIsEvaluated(String isEvaluated) {
            this.isEvaluated = isEvaluated;
        }

        /**
         * Zero: none of the parcelled values carry file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in a fixed sequence that is not the declaration order; the Parcel
         * constructor reads them back in the same sequence. Any field added, removed or retyped
         * must change both places at the same slot, or every value after it is read into the wrong
         * field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString also encodes null, and the raw field values are what get sent; the
            // null-to-empty getters only take effect after the record is rebuilt.
            dest.writeString(this.postWay);
            dest.writeString(this.senderAddress);
            dest.writeString(this.orderId);
            dest.writeString(this.receiverTownCode);
            dest.writeString(this.receiverProv);
            dest.writeString(this.assignSiteName);
            dest.writeString(this.signDate);
            dest.writeString(this.receiverCity);
            dest.writeString(this.senderArea);
            dest.writeString(this.fetchEndDate);
            dest.writeString(this.receiverAreaCode);
            dest.writeString(this.senderTownCode);
            dest.writeString(this.senderName);
            dest.writeString(this.senderTown);
            dest.writeString(this.payType);
            dest.writeString(this.receiverPhone);
            dest.writeString(this.senderProvCode);
            dest.writeString(this.senderAreaCode);
            dest.writeString(this.goodsName);
            dest.writeString(this.customerMessage);
            dest.writeString(this.baiduLongitude);
            dest.writeString(this.receiverProvCode);
            // Primitive int written with writeInt; the reader has to call readInt at this same
            // slot, since a readString here would misread the bytes.
            dest.writeInt(this.weight);
            dest.writeString(this.recDate);
            dest.writeString(this.senderCity);
            dest.writeString(this.goodsType);
            dest.writeString(this.receiverAddress);
            dest.writeString(this.senderPhone);
            dest.writeString(this.orderDate);
            dest.writeString(this.tranFee);
            dest.writeString(this.status);
            // writeValue stores a type tag before the number, or only a null tag when realPrice is
            // null; readValue reverses this.
            dest.writeValue(this.realPrice);
            dest.writeString(this.fetchStartDate);
            // toPayMent, like weight, is an int slot matched by readInt in the constructor.
            dest.writeInt(this.toPayMent);
            dest.writeString(this.cancelDate);
            dest.writeString(this.createIp);
            dest.writeString(this.gaodeLatitude);
            dest.writeString(this.senderCityCode);
            dest.writeString(this.openId);
            dest.writeString(this.receiverCityCode);
            dest.writeString(this.remark);
            dest.writeString(this.senderProv);
            dest.writeInt(this.pieces);
            dest.writeString(this.assignSiteId);
            dest.writeString(this.isAuth);
            dest.writeInt(this.goodsPayMent);
            dest.writeString(this.jiBao);
            dest.writeString(this.monthCustomer);
            dest.writeString(this.cancelReason);
            dest.writeString(this.receiverTown);
            dest.writeString(this.gaodeLongitude);
            dest.writeString(this.orderSource);
            dest.writeString(this.baiduLatitude);
            dest.writeString(this.assignMan);
            dest.writeString(this.assignSiteCode);
            dest.writeString(this.printCode);
            dest.writeString(this.receiverName);
            dest.writeInt(this.otherFee);
            dest.writeString(this.receiverMobile);
            dest.writeString(this.senderMobile);
            dest.writeString(this.billCode);
            dest.writeString(this.receiverArea);
            // Turns the boolean into one byte: true gives 1, false gives 0.
            dest.writeByte(this.blSign ? (byte) 1 : (byte) 0);
            dest.writeString(this.assignManCode);
            dest.writeString(this.assignManPhone);
            dest.writeString(this.printMark);
            // Nullable Double again, tagged by writeValue in the same way as realPrice.
            dest.writeValue(this.estimatePrice);
            dest.writeString(this.goodsTypeCode);
            dest.writeString(this.payMode);
            dest.writeString(this.isPayForGoods);
            dest.writeString(this.payForGoodsPrice);
            dest.writeString(this.customerCode);
            dest.writeString(this.isEvaluated);
        }

        /**
         * Rebuilds the record by reading values in exactly the writeToParcel order. Protected, so
         * code outside this package and its subclasses rebuilds instances through CREATOR.
         */
        protected OrderInfoBean(Parcel in) {
            this.postWay = in.readString();
            this.senderAddress = in.readString();
            // Read raw, so a null written by writeString comes back null here; getOrderId then
            // turns that into "".
            this.orderId = in.readString();
            this.receiverTownCode = in.readString();
            this.receiverProv = in.readString();
            this.assignSiteName = in.readString();
            this.signDate = in.readString();
            this.receiverCity = in.readString();
            this.senderArea = in.readString();
            this.fetchEndDate = in.readString();
            this.receiverAreaCode = in.readString();
            this.senderTownCode = in.readString();
            this.senderName = in.readString();
            this.senderTown = in.readString();
            this.payType = in.readString();
            this.receiverPhone = in.readString();
            this.senderProvCode = in.readString();
            this.senderAreaCode = in.readString();
            this.goodsName = in.readString();
            this.customerMessage = in.readString();
            this.baiduLongitude = in.readString();
            this.receiverProvCode = in.readString();
            this.weight = in.readInt();
            this.recDate = in.readString();
            this.senderCity = in.readString();
            this.goodsType = in.readString();
            this.receiverAddress = in.readString();
            this.senderPhone = in.readString();
            this.orderDate = in.readString();
            this.tranFee = in.readString();
            this.status = in.readString();
            // readValue returns Object, hence the cast; a null tag gives null and a Double tag
            // gives a Double, so the cast holds for what writeToParcel wrote.
            this.realPrice = (Double) in.readValue(Double.class.getClassLoader());
            this.fetchStartDate = in.readString();
            this.toPayMent = in.readInt();
            this.cancelDate = in.readString();
            this.createIp = in.readString();
            this.gaodeLatitude = in.readString();
            this.senderCityCode = in.readString();
            this.openId = in.readString();
            this.receiverCityCode = in.readString();
            this.remark = in.readString();
            this.senderProv = in.readString();
            this.pieces = in.readInt();
            this.assignSiteId = in.readString();
            this.isAuth = in.readString();
            this.goodsPayMent = in.readInt();
            this.jiBao = in.readString();
            this.monthCustomer = in.readString();
            this.cancelReason = in.readString();
            this.receiverTown = in.readString();
            this.gaodeLongitude = in.readString();
            this.orderSource = in.readString();
            this.baiduLatitude = in.readString();
            this.assignMan = in.readString();
            this.assignSiteCode = in.readString();
            this.printCode = in.readString();
            this.receiverName = in.readString();
            this.otherFee = in.readInt();
            this.receiverMobile = in.readString();
            this.senderMobile = in.readString();
            this.billCode = in.readString();
            this.receiverArea = in.readString();
            // Any non-zero byte counts as true: the written 1 gives true and 0 gives false.
            this.blSign = in.readByte() != 0;
            this.assignManCode = in.readString();
            this.assignManPhone = in.readString();
            this.printMark = in.readString();
            // Same tagged read as realPrice; estimatePrice may come back null.
            this.estimatePrice = (Double) in.readValue(Double.class.getClassLoader());
            this.goodsTypeCode = in.readString();
            this.payMode = in.readString();
            this.isPayForGoods = in.readString();
            this.payForGoodsPrice = in.readString();
            this.customerCode = in.readString();
            this.isEvaluated = in.readString();
        }

        /**
         * Factory found by name when the Parcel API rebuilds an OrderInfoBean, as readParcelable
         * does for ExpressDetail's orderInfo.
         */
        public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
            @Override
            public OrderInfoBean createFromParcel(Parcel source) {
                // Delegates to the protected Parcel constructor.
                return new OrderInfoBean(source);
            }

            @Override
            public OrderInfoBean[] newArray(int size) {
                // Allocates an array of the given size with null slots.
                return new OrderInfoBean[size];
            }
        };
    }

    /**
     * One trace entry: who handled or scanned the shipment, at which site, when, and related
     * codes. Unlike OrderInfoBean, every field here is a String, pieces and weight included, and
     * the parcel code writes and reads them in declaration order.
     */
    public static class TraceListBean implements Parcelable {
        private String employeeMobile;
        private String pickerName;
        private String uploadSiteName;
        private String goodsCategory;
        private String dispatch;
        private String remark;
        private String uploadSiteId;
        private String scanDate;
        private String carSignCode;
        private String employeeId;
        private String packageNo;
        private String pdaSn;
        private String pieces;
        private String preOrNext;
        private String uploadDate;
        private String pickerId;
        private String imageUrl;
        private String uploadSiteMobile;
        private String pickerMobile;
        /**
         * A String here while OrderInfoBean.weight is an int, so moving a value between them needs
         * parsing or formatting.
         */
        private String weight;
        private String scanType;
        private String banCi;
        private String id;
        private String sendSite;
        private String employeeName;
        private String memo;

        public String getEmployeeMobile() {
            return employeeMobile;
        }

        public void setEmployeeMobile(String employeeMobile) {
            this.employeeMobile = employeeMobile;
        }

        public String getPickerName() {
            return pickerName;
        }

        public void setPickerName(String pickerName) {
            this.pickerName = pickerName;
        }

        /**
         * Null becomes "", as for uploadSiteId, id and memo.
         */
        public String getUploadSiteName() {
            return uploadSiteName != null ? uploadSiteName : "";
        }

        public void setUploadSiteName(String uploadSiteName) {
            this.uploadSiteName = uploadSiteName;
        }

        public String getGoodsCategory() {
            return goodsCategory;
        }

        public void setGoodsCategory(String goodsCategory) {
            this.goodsCategory = goodsCategory;
        }

        public String getDispatch() {
            return dispatch;
        }

        public void setDispatch(String dispatch) {
            this.dispatch = dispatch;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Empty string when missing, so comparing against another site id needs no null check.
         */
        public String getUploadSiteId() {
            return uploadSiteId != null ? uploadSiteId : "";
        }

        public void setUploadSiteId(String uploadSiteId) {
            this.uploadSiteId = uploadSiteId;
        }

        public String getScanDate() {
            return scanDate;
        }

        public void setScanDate(String scanDate) {
            this.scanDate = scanDate;
        }

        public String getCarSignCode() {
            return carSignCode;
        }

        public void setCarSignCode(String carSignCode) {
            this.carSignCode = carSignCode;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public String getPdaSn() {
            return pdaSn;
        }

        public void setPdaSn(String pdaSn) {
            this.pdaSn = pdaSn;
        }

        /**
         * Returns the raw String, which may be null, unlike getWeight.
         */
        public String getPieces() {
            return pieces;
        }

        public void setPieces(String pieces) {
            this.pieces = pieces;
        }

        public String getPreOrNext() {
            return preOrNext;
        }

        public void setPreOrNext(String preOrNext) {
            this.preOrNext = preOrNext;
        }

        public String getUploadDate() {
            return uploadDate;
        }

        public void setUploadDate(String uploadDate) {
            this.uploadDate = uploadDate;
        }

        public String getPickerId() {
            return pickerId;
        }

        public void setPickerId(String pickerId) {
            this.pickerId = pickerId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUploadSiteMobile() {
            return uploadSiteMobile;
        }

        public void setUploadSiteMobile(String uploadSiteMobile) {
            this.uploadSiteMobile = uploadSiteMobile;
        }

        public String getPickerMobile() {
            return pickerMobile;
        }

        public void setPickerMobile(String pickerMobile) {
            this.pickerMobile = pickerMobile;
        }

        /**
         * Defaults to "0" rather than "": an unset weight reads as "0", so parsing the result as a
         * number does not meet null. A weight stored as "" still comes back as "", since only null
         * is replaced.
         */
        public String getWeight() {
            return weight != null ? weight : "0";
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getScanType() {
            return scanType;
        }

        public void setScanType(String scanType) {
            this.scanType = scanType;
        }

        public String getBanCi() {
            return banCi;
        }

        public void setBanCi(String banCi) {
            this.banCi = banCi;
        }

        /**
         * A null id reads as ""; two entries without an id therefore both return "" and compare
         * equal on this value.
         */
        public String getId() {
            return id != null ? id : "";
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSendSite() {
            return sendSite;
        }

        public void setSendSite(String sendSite) {
            this.sendSite = sendSite;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        /**
         * memo reads as "" when null, the same rule as getUploadSiteName.
         */
        public String getMemo() {
            return memo != null ? memo : "";
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        /**
         * Zero; only strings are written, so no file descriptors are involved.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field as a String in declaration order; the Parcel constructor reads them
         * in the same order. Because all slots are Strings, a mismatch in order would not fail but
         * would silently move values between fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.employeeMobile);
            dest.writeString(this.pickerName);
            dest.writeString(this.uploadSiteName);
            dest.writeString(this.goodsCategory);
            dest.writeString(this.dispatch);
            dest.writeString(this.remark);
            dest.writeString(this.uploadSiteId);
            dest.writeString(this.scanDate);
            dest.writeString(this.carSignCode);
            dest.writeString(this.employeeId);
            dest.writeString(this.packageNo);
            dest.writeString(this.pdaSn);
            dest.writeString(this.pieces);
            dest.writeString(this.preOrNext);
            dest.writeString(this.uploadDate);
            dest.writeString(this.pickerId);
            dest.writeString(this.imageUrl);
            dest.writeString(this.uploadSiteMobile);
            dest.writeString(this.pickerMobile);
            // The raw field is written, so a null weight stays null in the parcel; the "0" default
            // exists only in getWeight.
            dest.writeString(this.weight);
            dest.writeString(this.scanType);
            dest.writeString(this.banCi);
            dest.writeString(this.id);
            dest.writeString(this.sendSite);
            dest.writeString(this.employeeName);
            dest.writeString(this.memo);
        }

        /**
         * Starts with every field null; the getters with defaults then return "" or "0".
         */
        public TraceListBean() {
        }

        /**
         * Mirror of writeToParcel, one readString per field in the same order.
         */
        protected TraceListBean(Parcel in) {
            this.employeeMobile = in.readString();
            this.pickerName = in.readString();
            this.uploadSiteName = in.readString();
            this.goodsCategory = in.readString();
            this.dispatch = in.readString();
            this.remark = in.readString();
            this.uploadSiteId = in.readString();
            this.scanDate = in.readString();
            this.carSignCode = in.readString();
            this.employeeId = in.readString();
            this.packageNo = in.readString();
            this.pdaSn = in.readString();
            this.pieces = in.readString();
            this.preOrNext = in.readString();
            this.uploadDate = in.readString();
            this.pickerId = in.readString();
            this.imageUrl = in.readString();
            this.uploadSiteMobile = in.readString();
            this.pickerMobile = in.readString();
            this.weight = in.readString();
            this.scanType = in.readString();
            this.banCi = in.readString();
            this.id = in.readString();
            this.sendSite = in.readString();
            this.employeeName = in.readString();
            this.memo = in.readString();
        }

        /**
         * Used by ExpressDetail's createTypedArrayList to build each entry, and by any other typed
         * read of this class.
         */
        public static final Creator<TraceListBean> CREATOR = new Creator<TraceListBean>() {
            @Override
            public TraceListBean createFromParcel(Parcel source) {
                // Called once per entry while the outer trace list is being rebuilt.
                return new TraceListBean(source);
            }

            @Override
            public TraceListBean[] newArray(int size) {
                // Allocates an array of the given size with null slots.
                return new TraceListBean[size];
            }
        };
    }
}
