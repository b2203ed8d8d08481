package com.milavan.sdk.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The reward paid on an order of a statement line.
 */
public class OrderReward implements Parcelable {
    @JSONField(name = "description")
    private String description;
    @JSONField(name = "reward")
    private String reward;

    public OrderReward() {
    }

    protected OrderReward(Parcel in) {
        description = in.readString();
        reward = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(reward);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderReward> CREATOR = new Creator<OrderReward>() {
        @Override
        public OrderReward createFromParcel(Parcel in) {
            return new OrderReward(in);
        }

        @Override
        public OrderReward[] newArray(int size) {
            return new OrderReward[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
