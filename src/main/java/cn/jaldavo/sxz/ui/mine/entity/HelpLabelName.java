package cn.jaldavo.sxz.ui.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HelpLabelName implements Parcelable {
    private String name;
    private String descrip;
    private String code;

    public HelpLabelName() {
    }

    public HelpLabelName(String name, String code, String descrip) {
        this.name = name;
        this.code = code;
        this.descrip = descrip;
    }

    protected HelpLabelName(Parcel in) {
        this.name = in.readString();
        this.descrip = in.readString();
        this.code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.descrip);
        dest.writeString(this.code);
    }

    public static final Creator<HelpLabelName> CREATOR = new Creator<HelpLabelName>() {
        @Override
        public HelpLabelName createFromParcel(Parcel source) {
            return new HelpLabelName(source);
        }

        @Override
        public HelpLabelName[] newArray(int size) {
            return new HelpLabelName[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
