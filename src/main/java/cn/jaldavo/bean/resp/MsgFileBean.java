package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgFileBean implements Parcelable {
    private String filePath;

    public MsgFileBean() {
    }

    protected MsgFileBean(Parcel in) {
        this.filePath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filePath);
    }

    public static final Creator<MsgFileBean> CREATOR = new Creator<MsgFileBean>() {
        @Override
        public MsgFileBean createFromParcel(Parcel source) {
            return new MsgFileBean(source);
        }

        @Override
        public MsgFileBean[] newArray(int size) {
            return new MsgFileBean[size];
        }
    };

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
