package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class RespSignPersonBean implements Parcelable {
    private String name;
    private String code;
    private String id;

    public RespSignPersonBean() {
    }

    protected RespSignPersonBean(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.id);
    }

    public static final Creator<RespSignPersonBean> CREATOR = new Creator<RespSignPersonBean>() {
        @Override
        public RespSignPersonBean createFromParcel(Parcel source) {
            return new RespSignPersonBean(source);
        }

        @Override
        public RespSignPersonBean[] newArray(int size) {
            return new RespSignPersonBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
