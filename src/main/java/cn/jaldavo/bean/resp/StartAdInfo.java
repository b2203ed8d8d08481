package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class StartAdInfo implements Parcelable {
    private String image;
    private String retransmissionLink;
    private String retransmissionType;
    private String imageDescription;

    public StartAdInfo() {
    }

    protected StartAdInfo(Parcel in) {
        this.image = in.readString();
        this.retransmissionLink = in.readString();
        this.retransmissionType = in.readString();
        this.imageDescription = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.retransmissionLink);
        dest.writeString(this.retransmissionType);
        dest.writeString(this.imageDescription);
    }

    public static final Creator<StartAdInfo> CREATOR = new Creator<StartAdInfo>() {
        @Override
        public StartAdInfo createFromParcel(Parcel source) {
            return new StartAdInfo(source);
        }

        @Override
        public StartAdInfo[] newArray(int size) {
            return new StartAdInfo[size];
        }
    };

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRetransmissionLink() {
        return retransmissionLink;
    }

    public void setRetransmissionLink(String retransmissionLink) {
        this.retransmissionLink = retransmissionLink;
    }

    public String getRetransmissionType() {
        return retransmissionType;
    }

    public void setRetransmissionType(String retransmissionType) {
        this.retransmissionType = retransmissionType;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }
}
