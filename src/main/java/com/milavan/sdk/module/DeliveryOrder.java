/*
 * DeliveryOrder holds one delivery order for display and messaging. fastjson fills it from
 * snake_case JSON keys named in the @JSONField annotations. A few fields such as checked,
 * showHeader and headChecked carry list-row state alongside the server data. The order crosses
 * Android components as a Parcelable: writeToParcel and the Parcel constructor must walk the same
 * fields in the same order, with the nested ReceiverLabelListBean and ServiceDetail handled as
 * child Parcelables. hasPhoneNumber, canBeSelected and canSendSMS derive eligibility from the
 * phone and the canSendMessage flag, and mock builds a randomized sample order.
 */
package com.milavan.sdk.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.milavan.sdk.common.base.adapter.IOrderItem;

import java.util.List;
import java.util.Random;

public class DeliveryOrder implements Parcelable, IOrderItem {

    /**
     * Values for the status field; nothing in this class reads them. STATUS_UN_FINISH is 0, the
     * int default, so an order whose status is never set reads as unfinished.
     */
    public static final int STATUS_UN_FINISH       = 0;
    public static final int STATUS_FINISH          = 1;
    public static final int STATUS_ASYNC_FINISH    = 2;
    public static final int STATUS_STATION_FINISH  = 3;


    /**
     * Codes meant for lastSmsStatus. That field starts at -100, outside 0..3, so an order whose
     * JSON lacks last_sms_status matches none of these codes.
     */
    public static final int SMS_STATUS_SENDING      = 0;
    public static final int SMS_STATUS_SEND_SUCCESS = 1;
    public static final int SMS_STATUS_NOT_SEND     = 2;
    public static final int SMS_STATUS_SEND_FAIL    = 3;


    @JSONField(name = "order_id")
    private String               orderId;
    @JSONField(name = "mail_no")
    private String               mailNo;
    @JSONField(name = "receiver_name")
    private String               receiverName;
    @JSONField(name = "receiver_address")
    private String               receiverAddress;
    @JSONField(name = "receiver_phone")
    private String               receiverPhone;
    @JSONField(name = "distance")
    private int                  distance;
    @JSONField(name = "notification_count")
    private int                  notificationCount;
    @JSONField(name = "can_send_message")
    private boolean              canSendMessage;
    /**
     * The Java name prompt differs from its key cannot_notification_prompt; only the key matters
     * to fastjson.
     */
    @JSONField(name = "cannot_notification_prompt")
    private String               prompt;
    /**
     * longitude and latitude are public and also have getters and setters; they stay as text and
     * are never parsed to numbers here.
     */
    @JSONField(name = "longitude")
    public  String               longitude;
    @JSONField(name = "latitude")
    public String                latitude;
    @JSONField(name = "receiver_label_list")
    public ReceiverLabelListBean receiverLabelList;
    /**
     * status has no annotation, so fastjson matches it by its own name, status.
     */
    private int                  status;
    @JSONField(name = "order_label")
    private String               orderLabel;
    @JSONField(name = "expire_label")
    private String               expireLabel;
    /**
     * The -100 default marks that no SMS status was received; fastjson overwrites it only when the
     * key is present.
     */
    @JSONField(name = "last_sms_status")
    private int                  lastSmsStatus    = -100;
    /**
     * Same -100 sentinel as lastSmsStatus, kept when failed_sms_id is absent.
     */
    @JSONField(name = "failed_sms_id")
    private long                 failedSmsId      = -100;
    @JSONField(name = "gmt_modified")
    private long                 gmtModifiedTime;
    @JSONField(name = "other_attrs")
    private String               otherArrs;
    @JSONField(name = "poi_id")
    private String               poiId;
    @JSONField(name = "poi_label")
    private String               poiLabel;
    @JSONField(name = "usr_word")
    private String               userWord;
    @JSONField(name = "usr_word_read")
    private boolean              userWordRead;
    /**
     * These three flags have no JSON key; callers set them through their setters, and they are
     * parceled so the state survives a hand-off between screens.
     */
    private boolean              checked;
    private boolean              showHeader;
    private boolean              headChecked;
    @JSONField(name = "group_id")
    private String               groupId;
    @JSONField(name = "group_name")
    private String               groupName;
    @JSONField(name = "cp_code")
    private String               cpCode;
    @JSONField(name = "orange_label")
    private boolean              orangeLabel;
    @JSONField(name = "order_read")
    private boolean              orderRead;  //订单是否已读
    @JSONField(name = "deliverer_id")
    private long                 delivererId;
    @JSONField(name = "gmt_create")
    private long                 gmtCreate;
    @JSONField(name = "order_code")
    private String               orderCode;
    @JSONField(name = "receiver_mobile_phone")
    private String               receiverMobilePhone;
    @JSONField(name = "usr_word_id")
    private String               usrWordId;

    /**
     * messageType has no JSON key and no accessor in this class; here it only travels through the
     * parcel.
     */
    private int                  messageType;

    /**
     * The no-arg constructor is what fastjson and mock use before fields are assigned.
     */
    public DeliveryOrder() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, beginning with longitude,
     * latitude and the label list rather than in declaration order. Adding, removing or reordering
     * a field on one side only shifts every later value into the wrong field or misreads its type.
     */
    protected DeliveryOrder(Parcel in) {
        longitude = in.readString();
        latitude = in.readString();
        // Gives null when null was written, so receiverLabelList may stay null after unparceling.
        receiverLabelList = in.readParcelable(ReceiverLabelListBean.class.getClassLoader());
        orderId = in.readString();
        mailNo = in.readString();
        receiverName = in.readString();
        receiverAddress = in.readString();
        receiverPhone = in.readString();
        distance = in.readInt();
        notificationCount = in.readInt();
        // Booleans travel as one byte; any nonzero byte reads back as true.
        canSendMessage = in.readByte() != 0;
        prompt = in.readString();
        status = in.readInt();
        orderLabel = in.readString();
        expireLabel = in.readString();
        lastSmsStatus = in.readInt();
        failedSmsId = in.readLong();
        gmtModifiedTime = in.readLong();
        otherArrs = in.readString();
        poiId = in.readString();
        poiLabel = in.readString();
        userWord = in.readString();
        userWordRead = in.readByte() != 0;
        checked = in.readByte() != 0;
        showHeader = in.readByte() != 0;
        headChecked = in.readByte() != 0;
        groupId = in.readString();
        groupName = in.readString();
        cpCode = in.readString();
        orangeLabel = in.readByte() != 0;
        orderRead = in.readByte() != 0;
        delivererId = in.readLong();
        gmtCreate = in.readLong();
        messageType = in.readInt();
        orderCode = in.readString();
        receiverMobilePhone = in.readString();
        usrWordId = in.readString();
        // serviceDetail is read last, matching its write as the final step of writeToParcel.
        serviceDetail = in.readParcelable(ServiceDetail.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild orders from a Parcel; newArray supplies
     * typed arrays for parceled lists and arrays.
     */
    public static final Creator<DeliveryOrder> CREATOR = new Creator<DeliveryOrder>() {
        @Override
        public DeliveryOrder createFromParcel(Parcel in) {
            return new DeliveryOrder(in);
        }

        @Override
        public DeliveryOrder[] newArray(int size) {
            return new DeliveryOrder[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public boolean isCanSendMessage() {
        return canSendMessage;
    }

    public void setCanSendMessage(boolean canSendMessage) {
        this.canSendMessage = canSendMessage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public ReceiverLabelListBean getReceiverLabelList() {
        return receiverLabelList;
    }

    public void setReceiverLabelList(ReceiverLabelListBean receiverLabelList) {
        this.receiverLabelList = receiverLabelList;
    }

    public String getOrderLabel() {
        return orderLabel;
    }

    public void setOrderLabel(String orderLabel) {
        this.orderLabel = orderLabel;
    }

    public String getExpireLabel() {
        return expireLabel;
    }

    public void setExpireLabel(String expireLabel) {
        this.expireLabel = expireLabel;
    }

    public int getLastSmsStatus() {
        return lastSmsStatus;
    }

    public void setLastSmsStatus(int lastSmsStatus) {
        this.lastSmsStatus = lastSmsStatus;
    }

    public long getFailedSmsId() {
        return failedSmsId;
    }

    public void setFailedSmsId(long failedSmsId) {
        this.failedSmsId = failedSmsId;
    }

    public long getGmtModifiedTime() {
        return gmtModifiedTime;
    }

    /**
     * Unlike the other setters this returns the order itself, so the call can be chained, for
     * example mock().setGmtModifiedTime(t).
     */
    public DeliveryOrder setGmtModifiedTime(long gmtModifiedTime) {
        this.gmtModifiedTime = gmtModifiedTime;
        return this;
    }

    public String getOtherArrs() {
        return otherArrs;
    }

    public void setOtherArrs(String otherArrs) {
        this.otherArrs = otherArrs;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getPoiLabel() {
        return poiLabel;
    }

    public void setPoiLabel(String poiLabel) {
        this.poiLabel = poiLabel;
    }

    public String getUserWord() {
        return userWord;
    }

    public void setUserWord(String userWord) {
        this.userWord = userWord;
    }

    public boolean isUserWordRead() {
        return userWordRead;
    }

    public void setUserWordRead(boolean userWordRead) {
        this.userWordRead = userWordRead;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public boolean isHeadChecked() {
        return headChecked;
    }

    public void setHeadChecked(boolean headChecked) {
        this.headChecked = headChecked;
    }

    public String getCpCode() {
        return cpCode;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    public boolean isOrangeLabel() {
        return orangeLabel;
    }

    public void setOrangeLabel(boolean orangeLabel) {
        this.orangeLabel = orangeLabel;
    }

    public boolean isOrderRead() {
        return orderRead;
    }

    public void setOrderRead(boolean orderRead) {
        this.orderRead = orderRead;
    }

    /**
     * Builds a sample order with random ids and counts and fixed Chinese text for the name,
     * address and user word. Fields it does not touch keep their defaults, such as status 0 and
     * lastSmsStatus -100.
     */
    public static DeliveryOrder mock() {
        DeliveryOrder order = new DeliveryOrder();
        // Seeded with the current millisecond, so two calls within the same millisecond produce
        // identical ids, phone, count and flag.
        Random random = new Random(System.currentTimeMillis());
        // nextLong can be negative, so an id may come out as a string with a leading minus sign.
        order.orderId = Long.toString(random.nextLong());
        order.mailNo = Long.toString(random.nextLong());
        order.receiverName = "王大锤";
        order.receiverAddress = "示例区示范大道示例路100号示例园区";
        order.distance = 100;
        order.notificationCount = random.nextInt(10);
        // The phone comes from nextInt and is never empty, so mock orders always pass
        // hasPhoneNumber and canBeSelected.
        order.receiverPhone = Long.toString(random.nextInt());
        // With a random flag, canSendSMS on a mock order is true or false by chance.
        order.canSendMessage = random.nextBoolean();
        order.userWord = "请放入自提柜";

        return order;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so both return false; a phone of
     * only spaces still counts as present.
     */
    public boolean hasPhoneNumber() {
        return !TextUtils.isEmpty(receiverPhone);
    }

    /**
     * Selection depends on the phone alone and ignores canSendMessage, so an order can be
     * selectable while canSendSMS is false.
     */
    public boolean canBeSelected() {
        return hasPhoneNumber();
    }

    /**
     * Needs both a non-empty phone and canSendMessage. A null phone with the flag true gives
     * false, and a phone "x" with the flag false also gives false.
     */
    public boolean canSendSMS() {
        return !TextUtils.isEmpty(receiverPhone) && canSendMessage;
    }

    /**
     * 0 says the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writing order here is the contract the Parcel constructor reads back; keep both lists of
     * steps in step when fields change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeParcelable(receiverLabelList, flags);
        dest.writeString(orderId);
        dest.writeString(mailNo);
        dest.writeString(receiverName);
        dest.writeString(receiverAddress);
        dest.writeString(receiverPhone);
        dest.writeInt(distance);
        dest.writeInt(notificationCount);
        // The flag is stored as byte 1 or 0, which the reader turns back into a boolean by testing
        // for nonzero.
        dest.writeByte((byte) (canSendMessage ? 1 : 0));
        dest.writeString(prompt);
        dest.writeInt(status);
        dest.writeString(orderLabel);
        dest.writeString(expireLabel);
        dest.writeInt(lastSmsStatus);
        dest.writeLong(failedSmsId);
        dest.writeLong(gmtModifiedTime);
        dest.writeString(otherArrs);
        dest.writeString(poiId);
        dest.writeString(poiLabel);
        dest.writeString(userWord);
        dest.writeByte((byte) (userWordRead ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (showHeader ? 1 : 0));
        dest.writeByte((byte) (headChecked ? 1 : 0));
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(cpCode);
        dest.writeByte((byte) (orangeLabel ? 1 : 0));
        dest.writeByte((byte) (orderRead ? 1 : 0));
        dest.writeLong(delivererId);
        dest.writeLong(gmtCreate);
        dest.writeInt(messageType);
        dest.writeString(orderCode);
        dest.writeString(receiverMobilePhone);
        dest.writeString(usrWordId);
        // ServiceDetail must be Parcelable for this call; it is written last, after usrWordId.
        dest.writeParcelable(serviceDetail, flags);
    }

    /**
     * Declared below the methods but still an ordinary field, parsed from the service_order key
     * and parceled last.
     */
    @JSONField(name = "service_order")
    private ServiceDetail serviceDetail;

    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    public void setServiceDetail(ServiceDetail serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    /**
     * Wraps the receiver labels; the JSON shape is an object whose string key holds the list, for
     * example {"string":["a","b"]}.
     */
    public static class ReceiverLabelListBean implements Parcelable {
        @JSONField(name = "string")
        public List<String> labels;

        public ReceiverLabelListBean() {
        }

        /**
         * createStringArrayList pairs with writeStringList, so a null list written out comes back
         * as null rather than empty.
         */
        protected ReceiverLabelListBean(Parcel in) {
            labels = in.createStringArrayList();
        }

        /**
         * Lets readParcelable in DeliveryOrder rebuild the label wrapper through this class's
         * loader.
         */
        public static final Creator<ReceiverLabelListBean> CREATOR = new Creator<ReceiverLabelListBean>() {
            @Override
            public ReceiverLabelListBean createFromParcel(Parcel in) {
                return new ReceiverLabelListBean(in);
            }

            @Override
            public ReceiverLabelListBean[] newArray(int size) {
                return new ReceiverLabelListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the list is written, so labels is the whole state of this wrapper.
            dest.writeStringList(labels);
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }
    }
}
