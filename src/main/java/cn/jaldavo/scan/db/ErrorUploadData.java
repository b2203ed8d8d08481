/*
 * Android Parcelable carrier for five string fields describing an upload error. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, because a Parcel has no field
 * names. CREATOR rebuilds instances through that constructor.
 */
package cn.jaldavo.scan.db;

import android.os.Parcel;
import android.os.Parcelable;

public class ErrorUploadData implements Parcelable {
    public String waybillNo;
    public String uuid;
    public String opCode;
    public String errorDescription;
    public String versionNo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is what the Parcel constructor reads back; adding or moving a field
        // means changing both places.
        dest.writeString(this.waybillNo);
        dest.writeString(this.uuid);
        dest.writeString(this.opCode);
        dest.writeString(this.errorDescription);
        dest.writeString(this.versionNo);
    }

    public ErrorUploadData() {
    }

    /**
     * Reads in exactly the order written by writeToParcel.
     */
    protected ErrorUploadData(Parcel in) {
        this.waybillNo = in.readString();
        this.uuid = in.readString();
        this.opCode = in.readString();
        this.errorDescription = in.readString();
        this.versionNo = in.readString();
    }

    /**
     * Android finds this static field by name to unparcel instances and create arrays of them.
     */
    public static final Parcelable.Creator<ErrorUploadData> CREATOR = new Parcelable.Creator<ErrorUploadData>() {
        @Override
        public ErrorUploadData createFromParcel(Parcel source) {
            return new ErrorUploadData(source);
        }

        @Override
        public ErrorUploadData[] newArray(int size) {
            return new ErrorUploadData[size];
        }
    };
}
