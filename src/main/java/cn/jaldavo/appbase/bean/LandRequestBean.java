package cn.jaldavo.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request part of LandOrderBean; no fields are read by the app.
 */
public class LandRequestBean implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public LandRequestBean() {
	}

	protected LandRequestBean(Parcel in) {
	}

	public static final Parcelable.Creator<LandRequestBean> CREATOR = new Parcelable.Creator<LandRequestBean>() {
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
