/*
 * Holds one account statement entry decoded from JSON by fastjson and passed between Android
 * components as a Parcelable. The parcel order differs from the field declaration order, with type
 * first and occurTime after orderReward. The constructor and writeToParcel must therefore be
 * changed together and kept in step.
 */
package com.milavan.sdk.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class AccountStatement implements Parcelable {
    /**
     * No-arg constructor so fastjson can create an instance and then set the annotated fields.
     */
    public AccountStatement() {
        super();
    }

    /**
     * 记录发生的时间
     */
    @JSONField(name = "occur_time")
    private Date occurTime;

    /**
     * 记录类型
     */
    @JSONField(name = "type")
    private String type;

    /**
     * 对流水的描述
     */
    @JSONField(name = "description")
    private String description;

    /**
     * 基本收入
     */
    @JSONField(name = "basic_income")
    private String basicIncome;

    /**
     * 寄件人姓名
     */
    @JSONField(name = "sender_name")
    private String senderName;

    /**
     * 奖励的详细信息, 可能为空
     */
    @JSONField(name = "order_reward")
    private OrderReward orderReward;

    /**
     * 提现的现金数
     */
    @JSONField(name = "withdraw_item_cash")
    private float cash;

    /**
     * 当前提现的硬币数
     */
    @JSONField(name = "withdraw_item_gg_coin")
    private float ggCoin;

    /**
     * 运单号
     */
    @JSONField(name = "mail_no")
    private String mailNo;

    /**
     * 订单号
     */
    @JSONField(name = "order_id")
    private String orderId;

    /**
     * Raw lp_code text from the server, kept as is.
     */
    @JSONField(name = "lp_code")
    private String lpCode;

    /**
     * Reads in the order writeToParcel writes: three Strings, the reward, the time, then the
     * sender name, two floats and three Strings.
     */
    protected AccountStatement(Parcel in) {
        type = in.readString();
        description = in.readString();
        basicIncome = in.readString();
        // Uses OrderReward's class loader so its CREATOR can be found; a null reward written by
        // writeParcelable reads back as null.
        orderReward = in.readParcelable(OrderReward.class.getClassLoader());
        long time = in.readLong();
        // -1 stands for a missing time, so a null occurTime survives the round trip; a Date whose
        // getTime() is exactly -1 would also come back as null.
        occurTime = time == -1L ? null : new Date(time);
        senderName = in.readString();
        cash = in.readFloat();
        ggCoin = in.readFloat();
        mailNo = in.readString();
        orderId = in.readString();
        lpCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(description);
        dest.writeString(basicIncome);
        dest.writeParcelable(orderReward, flags);
        // Dates travel as epoch milliseconds from getTime(), with -1 in place of null because
        // writeLong cannot hold a null.
        dest.writeLong(occurTime == null ? -1L : occurTime.getTime());
        dest.writeString(senderName);
        dest.writeFloat(cash);
        dest.writeFloat(ggCoin);
        dest.writeString(mailNo);
        dest.writeString(orderId);
        dest.writeString(lpCode);
    }

    /**
     * Android looks up this CREATOR field by name to rebuild entries, and uses newArray for typed
     * arrays of them.
     */
    public static final Creator<AccountStatement> CREATOR = new Creator<AccountStatement>() {
        @Override
        public AccountStatement createFromParcel(Parcel in) {
            return new AccountStatement(in);
        }

        @Override
        public AccountStatement[] newArray(int size) {
            return new AccountStatement[size];
        }
    };

    public Date getOccurTime() {
        return occurTime;
    }

    public void setOccurTime(Date occurTime) {
        this.occurTime = occurTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBasicIncome() {
        return basicIncome;
    }

    public void setBasicIncome(String basicIncome) {
        this.basicIncome = basicIncome;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public OrderReward getOrderReward() {
        return orderReward;
    }

    public void setOrderReward(OrderReward orderReward) {
        this.orderReward = orderReward;
    }

    public float getCash() {
        return cash;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    public float getGgCoin() {
        return ggCoin;
    }

    public void setGgCoin(float ggCoin) {
        this.ggCoin = ggCoin;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLpCode() {
        return lpCode;
    }

    public void setLpCode(String lpCode) {
        this.lpCode = lpCode;
    }
}
