/*
 * Parcelable holder for two status flags and a status message, written to and read from a parcel
 * in the same field order.
 */
package cn.jaldavo.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvanceChargeBean implements Parcelable {

	private boolean Status;
	private boolean IsAccValid;

	private String StatusMessage;

	public boolean isAccValid() {
		return IsAccValid;
	}

	public void setAccValid(boolean accValid) {
		IsAccValid = accValid;
	}

	public boolean isStatus() {
		return Status;
	}

	public void setStatus(boolean status) {
		Status = status;
	}

	public String getStatusMessage() {
		return StatusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		StatusMessage = statusMessage;
	}

	public AdvanceChargeBean() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each boolean goes out as one byte, 1 for true and 0 for false, and the reader treats any
		// nonzero byte as true.
		dest.writeByte(this.Status ? (byte) 1 : (byte) 0);
		dest.writeByte(this.IsAccValid ? (byte) 1 : (byte) 0);
		dest.writeString(this.StatusMessage);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them; reordering either side would
	 * swap the two flags.
	 */
	protected AdvanceChargeBean(Parcel in) {
		this.Status = in.readByte() != 0;
		this.IsAccValid = in.readByte() != 0;
		this.StatusMessage = in.readString();
	}

	public static final Creator<AdvanceChargeBean> CREATOR = new Creator<AdvanceChargeBean>() {
		@Override
		public AdvanceChargeBean createFromParcel(Parcel source) {
			return new AdvanceChargeBean(source);
		}

		@Override
		public AdvanceChargeBean[] newArray(int size) {
			return new AdvanceChargeBean[size];
		}
	};
}
