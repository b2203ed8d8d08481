/*
 * Carries the pickup and timing details of one booking, mapped from JSON by fastjson through the
 * JSONField names. It also implements Parcelable so it can pass between Android components.
 * writeToParcel and the Parcel constructor must handle the same twelve fields in the same order,
 * or later fields are read with shifted values. A few helpers turn the raw type and status codes
 * into yes-or-no checks.
 */
package com.milavan.sdk.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class Booking implements Parcelable {
    /**
     * Values of bookingType; only the reservation value is tested, in isReservationBookingType.
     */
    public static final int BOOKING_TYPE_REAL_TIME = 0;
    public static final int BOOKING_TYPE_RESERVATION = 1;

    @JSONField(name = "booking_type")
    public int bookingType;//预约类型
    @JSONField(name = "carryout_start_time")
    public long carryoutStartTime;//拿件的开始时间
    @JSONField(name = "carryout_end_time")
    public long carryoutEndTime;//拿件的截止时间
    @JSONField(name = "timeout_warning_interval")
    public long timeoutWarningInterval;//超时提示的时间间隔 单位是秒
    @JSONField(name = "taking_immediately_desc")
    public String takingImmediatelyDesc;//立即取货标签
    @JSONField(name = "time_type_desc")
    public String timeTypeDesc;
    @JSONField(name = "time_type_tag_desc")
    public String timeTypeTagDesc;
    @JSONField(name = "get_order_type")//1正常自动抢件 2 预收件转资源不足已忽略 3 预收件实时忽略 4 预收件转资源不足已接单
    public int getOrderType;
    @JSONField(name = "get_order_timestamp")
    public long getOrderTimestamp;//收件时间戳，单位毫秒，没有收件为0
    @JSONField(name = "take_package_timestamp")
    public long takePackageTimestamp;//取货时间戳,单位毫秒,没有取货为0
    @JSONField(name = "take_package_spend_time")
    public long takePackageSpendTime;//取货耗时，单位毫秒
    @JSONField(name = "status_code")
    public int statusCode;//1: 收件 2: 取货 3:预运单 4: 派件 5: 提交运单

    public Booking() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must be added at
     * the same position in both.
     */
    public Booking(Parcel in) {
        bookingType = in.readInt();
        carryoutStartTime = in.readLong();
        carryoutEndTime = in.readLong();
        timeoutWarningInterval = in.readLong();
        takingImmediatelyDesc = in.readString();
        timeTypeDesc = in.readString();
        timeTypeTagDesc = in.readString();
        getOrderType = in.readInt();
        getOrderTimestamp = in.readLong();
        takePackageTimestamp = in.readLong();
        takePackageSpendTime = in.readLong();
        statusCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bookingType);
        dest.writeLong(carryoutStartTime);
        dest.writeLong(carryoutEndTime);
        dest.writeLong(timeoutWarningInterval);
        // writeString accepts null, so the three description strings may be unset.
        dest.writeString(takingImmediatelyDesc);
        dest.writeString(timeTypeDesc);
        dest.writeString(timeTypeTagDesc);
        dest.writeInt(getOrderType);
        dest.writeLong(getOrderTimestamp);
        dest.writeLong(takePackageTimestamp);
        dest.writeLong(takePackageSpendTime);
        dest.writeInt(statusCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the Android framework to rebuild Booking instances and arrays from a Parcel.
     */
    public static final Creator<Booking> CREATOR = new Creator<Booking>() {
        @Override
        public Booking createFromParcel(Parcel in) {
            return new Booking(in);
        }

        @Override
        public Booking[] newArray(int size) {
            return new Booking[size];
        }
    };

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isReservationBookingType() {
        return bookingType == BOOKING_TYPE_RESERVATION;
    }

    public boolean shouldShowTagImage() {
        // True only for a non-null, non-empty label; an empty string from JSON hides the image
        // just as a missing one does.
        return takingImmediatelyDesc != null && !takingImmediatelyDesc.isEmpty();
    }

    public boolean isNeedTakingStatus() {
        // Status 2 is the pickup step in the statusCode legend above.
        return statusCode == 2;
    }

    public boolean isNeedSubmitMailNoStatus() {
        // Status 5 is the waybill-submission step in that legend.
        return statusCode == 5;
    }
}
