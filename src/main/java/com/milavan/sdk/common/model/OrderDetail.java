/*
 * Holds the detail response for one order: the Order itself, two flags the server sends as
 * strings, a predicted-got time, and an optional list of punishment entries. The flags are read as
 * true only for a case-insensitive "true". The class is Parcelable over cancel, orderInfo,
 * witherEvaluate and predictGotDate, in that order, and the punishment list is not written to the
 * parcel.
 */
package com.milavan.sdk.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderDetail implements Parcelable {


    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel in) {
            return new OrderDetail(in);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };
    /**
     * A String rather than a boolean; isCancel returns true only for "true" ignoring case, so
     * null, "1" or "yes" all count as false.
     */
    @JSONField(name = "cancel")
    private String cancel;
    @JSONField(name = "order_info")
    private Order orderInfo;
    @JSONField(name = "wither_evaluate")
    private String witherEvaluate;
    @JSONField(name = "predict_got_date")
    private long predictGotDate;

    /**
     * Mirrors the nested JSON object under punish_list; read it through getPunishList, which
     * handles the null wrapper.
     */
    @JSONField(name = "punish_list")
    public PunishListWrapper punishListWrapper;

    public OrderDetail() {
    }

    /**
     * Read order must match writeToParcel; the nested Order is rebuilt through its own CREATOR,
     * using Order's class loader.
     */
    protected OrderDetail(Parcel in) {
        cancel = in.readString();
        orderInfo = in.readParcelable(Order.class.getClassLoader());
        witherEvaluate = in.readString();
        predictGotDate = in.readLong();
    }


    public boolean isCancel() {
        return "true".equalsIgnoreCase(cancel);
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public Order getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(Order orderInfo) {
        this.orderInfo = orderInfo;
    }

    public boolean isWitherEvaluate() {
        // Same rule as isCancel: only a case-insensitive "true" gives true.
        return "true".equalsIgnoreCase(witherEvaluate);
    }

    public void setWitherEvaluate(String witherEvaluate) {
        this.witherEvaluate = witherEvaluate;
    }

    public long getPredictGotDate() {
        return predictGotDate;
    }

    public void setPredictGotDate(long predictGotDate) {
        this.predictGotDate = predictGotDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // punishListWrapper is not written, so an OrderDetail rebuilt from a parcel has it as null
        // and getPunishList returns null.
        dest.writeString(cancel);
        dest.writeParcelable(orderInfo, flags);
        dest.writeString(witherEvaluate);
        dest.writeLong(predictGotDate);
    }

    @Nullable
    public List<PunishListWrapper.PunishHistory> getPunishList() {
        return punishListWrapper != null ? punishListWrapper.punishList : null;
    }

    /**
     * Exists only to match the JSON nesting punish_list → punish_action_dto; it holds no other
     * state.
     */
    public static class PunishListWrapper {
        @JSONField(name = "punish_action_dto")
        public List<PunishHistory> punishList;

        public static class PunishHistory {
            @JSONField(name = "action_score")
            public int score; // 扣分值

            @JSONField(name = "action_type_info")
            public String action; // 扣分原因

            @JSONField(name = "id")
            public int id;

            /**
             * Used for logging; includes score, action and id.
             */
            @Override
            public String toString() {
                return "PunishHistory {" +
                        "score=" + score +
                        ", action='" + action + '\'' +
                        ", id=" + id +
                        '}';
            }
        }
    }
}
