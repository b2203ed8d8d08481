package com.milavan.sdk.common.weex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CNWXPopParameter implements Parcelable {
    public String url;
    public String data;
    public String animated;

    public CNWXPopParameter() {
    }

    protected CNWXPopParameter(Parcel in) {
        url = in.readString();
        data = in.readString();
        animated = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(data);
        dest.writeString(animated);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CNWXPopParameter> CREATOR = new Creator<CNWXPopParameter>() {
        @Override
        public CNWXPopParameter createFromParcel(Parcel in) {
            return new CNWXPopParameter(in);
        }

        @Override
        public CNWXPopParameter[] newArray(int size) {
            return new CNWXPopParameter[size];
        }
    };
}
