/*
 * Parcelable wrapper around a single string field, written and read as one possibly null string.
 */
package cn.jaldavo.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpresscarNoBean implements Parcelable {

	public String getExpresscarNo() {
		return expresscarNo;
	}

	public void setExpresscarNo(String expresscarNo) {
		this.expresscarNo = expresscarNo;
	}

	/**
	 * The field sits below its accessors; the parcel layout comes only from writeToParcel, not
	 * from declaration order.
	 */
	private String expresscarNo;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.expresscarNo);
	}

	public ExpresscarNoBean() {
	}

	protected ExpresscarNoBean(Parcel in) {
		this.expresscarNo = in.readString();
	}

	/**
	 * Delegates to the protected constructor, which reads back the one string.
	 */
	public static final Creator<ExpresscarNoBean> CREATOR = new Creator<ExpresscarNoBean>() {
		@Override
		public ExpresscarNoBean createFromParcel(Parcel source) {
			return new ExpresscarNoBean(source);
		}

		@Override
		public ExpresscarNoBean[] newArray(int size) {
			return new ExpresscarNoBean[size];
		}
	};
}
