package cn.jaldavo.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LandRequestBean implements Parcelable {

    public LandRequestBean() {
    }

    protected LandRequestBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<LandRequestBean> CREATOR = new Creator<LandRequestBean>() {
        @Override
        public LandRequestBean createFromParcel(Parcel source) {
            return new LandRequestBean(source);
        }

        @Override
        public LandRequestBean[] newArray(int size) {
            return new LandRequestBean[size];
        }
    };
}
