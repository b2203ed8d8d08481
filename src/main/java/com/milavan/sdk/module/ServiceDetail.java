package com.milavan.sdk.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The service order attached to a delivery order; the app reads none of its fields.
 */
public class ServiceDetail implements Parcelable {
    public ServiceDetail() {
    }

    protected ServiceDetail(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceDetail> CREATOR = new Creator<ServiceDetail>() {
        @Override
        public ServiceDetail createFromParcel(Parcel in) {
            return new ServiceDetail(in);
        }

        @Override
        public ServiceDetail[] newArray(int size) {
            return new ServiceDetail[size];
        }
    };
}
