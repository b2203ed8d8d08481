/*
 * Parcelable wrapper that holds one request object and parcels it as a nested parcelable, so the
 * inner object writes its own fields.
 */
package cn.jaldavo.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LandOrderBean implements Parcelable {

	private LandRequestBean Request;

	public LandRequestBean getRequest() {
		return Request;
	}

	public void setRequest(LandRequestBean request) {
		Request = request;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable records the class name first, and a null request is written as a null
		// marker that reads back as null.
		dest.writeParcelable(this.Request, flags);
	}

	public LandOrderBean() {
	}

	protected LandOrderBean(Parcel in) {
		// The nested class's loader is passed so that class can be found when reading.
		this.Request = in.readParcelable(LandRequestBean.class.getClassLoader());
	}

	public static final Parcelable.Creator<LandOrderBean> CREATOR = new Parcelable.Creator<LandOrderBean>() {
		@Override
		public LandOrderBean createFromParcel(Parcel source) {
			return new LandOrderBean(source);
		}

		@Override
		public LandOrderBean[] newArray(int size) {
			return new LandOrderBean[size];
		}
	};
}
