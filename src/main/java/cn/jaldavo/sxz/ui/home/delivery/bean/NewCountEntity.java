/*
 * Holds five count values as strings and lets them pass between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package cn.jaldavo.sxz.ui.home.delivery.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewCountEntity implements Parcelable {

    /**
     * The counts are kept as strings, so any of them may be null; writeString and readString carry
     * a null through as null.
     */
    private String problemCount;
    private String signedCount;
    private String collectCount;
    private String pjrgCount;
    private String deliveryCount;

    public String getProblemCount() {
        return problemCount;
    }

    public void setProblemCount(String problemCount) {
        this.problemCount = problemCount;
    }

    public String getSignedCount() {
        return signedCount;
    }

    public void setSignedCount(String signedCount) {
        this.signedCount = signedCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getPjrgCount() {
        return pjrgCount;
    }

    public void setPjrgCount(String pjrgCount) {
        this.pjrgCount = pjrgCount;
    }

    public String getDeliveryCount() {
        return deliveryCount;
    }

    public void setDeliveryCount(String deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing the order of these writes without the same change to the reads below would put
        // each value into the wrong field.
        dest.writeString(this.problemCount);
        dest.writeString(this.signedCount);
        dest.writeString(this.collectCount);
        dest.writeString(this.pjrgCount);
        dest.writeString(this.deliveryCount);
    }

    public NewCountEntity() {
    }

    protected NewCountEntity(Parcel in) {
        this.problemCount = in.readString();
        this.signedCount = in.readString();
        this.collectCount = in.readString();
        this.pjrgCount = in.readString();
        this.deliveryCount = in.readString();
    }

    /**
     * Android requires this static CREATOR field to rebuild the object; newArray sizes arrays of
     * it.
     */
    public static final Parcelable.Creator<NewCountEntity> CREATOR = new Parcelable.Creator<NewCountEntity>() {
        @Override
        public NewCountEntity createFromParcel(Parcel source) {
            return new NewCountEntity(source);
        }

        @Override
        public NewCountEntity[] newArray(int size) {
            return new NewCountEntity[size];
        }
    };
}
