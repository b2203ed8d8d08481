/*
 * Carries one week's pick-up figures decoded from JSON by fastjson and passed as a Parcelable: two
 * flags from reach and is_current_week, plus the rate, period and count kept as server-supplied
 * Strings.
 */
package com.milavan.sdk.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 揽件时效
 */

public class PickRate implements Parcelable {

    @JSONField(name = "reach")
    private boolean isReached;

    @JSONField(name = "is_current_week")
    private boolean isCurrentWeek;

    @JSONField(name = "grasp_rate")
    private String graspRate;

    @JSONField(name = "week_period")
    private String weekPeriod;

    @JSONField(name = "grasp_count")
    private String graspCount;

    /**
     * No-arg constructor for fastjson to create an instance before setting fields.
     */
    public PickRate() {
        super();
    }

    /**
     * Reads the two flags as bytes, where any nonzero byte counts as true, then the three Strings,
     * in the same order writeToParcel uses.
     */
    protected PickRate(Parcel in) {
        isReached = in.readByte() != 0;
        isCurrentWeek = in.readByte() != 0;
        graspRate = in.readString();
        weekPeriod = in.readString();
        graspCount = in.readString();
    }

    public String getGraspCount() {
        return graspCount;
    }

    public void setGraspCount(String graspCount) {
        this.graspCount = graspCount;
    }

    public String getWeekPeriod() {
        return weekPeriod;
    }

    public void setWeekPeriod(String weekPeriod) {
        this.weekPeriod = weekPeriod;
    }

    public String getGraspRate() {
        return graspRate;
    }

    public void setGraspRate(String graspRate) {
        this.graspRate = graspRate;
    }

    public boolean isCurrentWeek() {
        return isCurrentWeek;
    }

    /**
     * Setter names keep the is prefix while getters drop it, so isCurrentWeek() pairs with
     * setIsCurrentWeek().
     */
    public void setIsCurrentWeek(boolean isCurrentWeek) {
        this.isCurrentWeek = isCurrentWeek;
    }

    public boolean isReached() {
        return isReached;
    }

    public void setIsReached(boolean isReached) {
        this.isReached = isReached;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isReached ? 1 : 0));
        dest.writeByte((byte) (isCurrentWeek ? 1 : 0));
        dest.writeString(graspRate);
        dest.writeString(weekPeriod);
        dest.writeString(graspCount);
    }

    /**
     * Android finds this CREATOR by name when rebuilding a PickRate from a Parcel.
     */
    public static final Creator<PickRate> CREATOR = new Creator<PickRate>() {
        @Override
        public PickRate createFromParcel(Parcel in) {
            return new PickRate(in);
        }

        @Override
        public PickRate[] newArray(int size) {
            return new PickRate[size];
        }
    };
}
