/*
 * Holds an account summary decoded from JSON by fastjson, where each @JSONField name maps a
 * snake_case key onto a field, and lets it be passed between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must visit the same fields in the same order with the
 * same types, because a Parcel is read back by position with no field names. A new field has to be
 * added at the matching spot in both.
 */
package com.milavan.sdk.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.milavan.sdk.user.profile.statement.StatementResultList;

public class Account implements Parcelable {

    @JSONField(name = "user_id")
    private long userId;

    /**
     * Amounts come in two shapes: totalDeposit, totalIncome, dayIncome and freezeSubsidyIncome are
     * Strings holding the server's text as given, while freezeIncome, deliveryFee, the coin counts
     * and serviceFee are floats; each parcel read and write must use the matching String or float
     * call.
     */
    @JSONField(name = "total_deposit")
    private String totalDeposit;

    @JSONField(name = "freeze_income")
    private float freezeIncome;

    @JSONField(name = "total_income")
    private String totalIncome;

    @JSONField(name = "status")
    private String status;

    @JSONField(name = "remark")
    private String remark;

    /**
     * Holds the nested list_result object, which fastjson builds into a StatementResultList.
     */
    @JSONField(name = "list_result")
    private StatementResultList statementList;

    @JSONField(name = "day_income")
    private String dayIncome;

    @JSONField(name = "freeze_subsidy_income")
    private String freezeSubsidyIncome;

    @JSONField(name = "delivery_fee")
    private float deliveryFee;

    /**
     * 当前硬币总数
     */
    @JSONField(name = "total_gg_coin")
    private float totalGgCoin;

    /**
     * 待入账的硬币数
     */
    @JSONField(name = "freeze_gg_coin")
    private float freezeGgCoin;

    /**
     * 保证金硬币数
     */
    @JSONField(name = "deposit_gg_coin")
    private float depositGgCoin;

    /**
     * 后端返回的日期提示
     */
    @JSONField(name = "available_withdraw_desc")
    private String withdrawDateTip;

    /**
     * 是否能够提现
     */
    @JSONField(name = "could_withdraw")
    private boolean canWithdraw;

    /**
     * Display text from daily_withdraw_limit, kept as a String like withdrawDateTip rather than as
     * a number.
     */
    @JSONField(name = "daily_withdraw_limit")
    private String dailyWithdrawLimitTip;

    /**
     * 手续费
     */
    @JSONField(name = "service_fee")
    private float serviceFee;

    /**
     * fastjson can use this no-arg constructor to create an empty Account before filling its
     * fields from JSON.
     */
    public Account() {
        super();
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; swapping two adjacent floats
     * here would not fail, but each value would land in the other's field.
     */
    protected Account(Parcel in) {
        userId = in.readLong();
        totalDeposit = in.readString();
        freezeIncome = in.readFloat();
        totalIncome = in.readString();
        status = in.readString();
        remark = in.readString();
        dayIncome = in.readString();
        freezeSubsidyIncome = in.readString();
        deliveryFee = in.readFloat();
        totalGgCoin = in.readFloat();
        freezeGgCoin = in.readFloat();
        depositGgCoin = in.readFloat();
        withdrawDateTip = in.readString();
        // The flag travels as an int: 1 reads back as true and any other value as false, matching
        // the 1 or 0 written by writeToParcel.
        canWithdraw = in.readInt() == 1;
        dailyWithdrawLimitTip = in.readString();
        serviceFee = in.readFloat();
    }

    /**
     * Text fields may be null; writeString records null and readString returns it, so null Strings
     * survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(totalDeposit);
        dest.writeFloat(freezeIncome);
        dest.writeString(totalIncome);
        dest.writeString(status);
        dest.writeString(remark);
        dest.writeString(dayIncome);
        dest.writeString(freezeSubsidyIncome);
        dest.writeFloat(deliveryFee);
        dest.writeFloat(totalGgCoin);
        dest.writeFloat(freezeGgCoin);
        dest.writeFloat(depositGgCoin);
        dest.writeString(withdrawDateTip);
        dest.writeInt(canWithdraw ? 1 : 0);
        dest.writeString(dailyWithdrawLimitTip);
        dest.writeFloat(serviceFee);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR when rebuilding an Account from a Parcel;
     * newArray serves typed arrays of Account.
     */
    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(String totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public float getFreezeIncome() {
        return freezeIncome;
    }

    public void setFreezeIncome(float freezeIncome) {
        this.freezeIncome = freezeIncome;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public StatementResultList getStatementList() {
        return statementList;
    }

    public void setStatementList(StatementResultList statementList) {
        this.statementList = statementList;
    }

    public String getDayIncome() {
        return dayIncome;
    }

    public void setDayIncome(String dayIncome) {
        this.dayIncome = dayIncome;
    }

    public String getFreezeSubsidyIncome() {
        return freezeSubsidyIncome;
    }

    public void setFreezeSubsidyIncome(String freezeSubsidyIncome) {
        this.freezeSubsidyIncome = freezeSubsidyIncome;
    }

    public float getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(float deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public float getTotalGgCoin() {
        return totalGgCoin;
    }

    public void setTotalGgCoin(float totalGgCoin) {
        this.totalGgCoin = totalGgCoin;
    }

    public float getFreezeGgCoin() {
        return freezeGgCoin;
    }

    public void setFreezeGgCoin(float freezeGgCoin) {
        this.freezeGgCoin = freezeGgCoin;
    }

    public float getDepositGgCoin() {
        return depositGgCoin;
    }

    public void setDepositGgCoin(float depositGgCoin) {
        this.depositGgCoin = depositGgCoin;
    }

    public String getWithdrawDateTip() {
        return withdrawDateTip;
    }

    public void setWithdrawDateTip(String withdrawDateTip) {
        this.withdrawDateTip = withdrawDateTip;
    }

    /**
     * Returns the could_withdraw value as sent by the server; nothing here derives it from the
     * balances.
     */
    public boolean isCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(boolean canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public String getDailyWithdrawLimitTip() {
        return dailyWithdrawLimitTip;
    }

    public void setDailyWithdrawLimitTip(String dailyWithdrawLimitTip) {
        this.dailyWithdrawLimitTip = dailyWithdrawLimitTip;
    }

    public float getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(float serviceFee) {
        this.serviceFee = serviceFee;
    }
}
