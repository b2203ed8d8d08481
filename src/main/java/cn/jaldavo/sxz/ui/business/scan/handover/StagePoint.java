/*
 * Parcelable value for one collection point, holding its code, name, business code, type code and
 * type name. It arrives inside StageResult lists and is passed back to the calling screen in an
 * Intent extra.
 */
package cn.jaldavo.sxz.ui.business.scan.handover;

import android.os.Parcel;
import android.os.Parcelable;

public class StagePoint implements Parcelable {
	private String agentStationCode;//代收点编号
	private String agentStationName;//代收点名称
	private String agentStationBizCode;//代收点业务编号
	private String agentStationType;//代收点类型编码
	private String agentStationTypeName;//代收点类型名称

	public StagePoint() {
	}

	public String getAgentStationCode() {
		return agentStationCode;
	}

	public void setAgentStationCode(String agentStationCode) {
		this.agentStationCode = agentStationCode;
	}

	public String getAgentStationName() {
		return agentStationName;
	}

	public void setAgentStationName(String agentStationName) {
		this.agentStationName = agentStationName;
	}

	public String getAgentStationBizCode() {
		return agentStationBizCode;
	}

	public void setAgentStationBizCode(String agentStationBizCode) {
		this.agentStationBizCode = agentStationBizCode;
	}

	public String getAgentStationType() {
		return agentStationType;
	}

	public void setAgentStationType(String agentStationType) {
		this.agentStationType = agentStationType;
	}

	public String getAgentStationTypeName() {
		return agentStationTypeName;
	}

	public void setAgentStationTypeName(String agentStationTypeName) {
		this.agentStationTypeName = agentStationTypeName;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written in this order and read back in the same order by the Parcel
		// constructor. Changing one side without the other shifts every value into the wrong
		// field.
		dest.writeString(this.agentStationCode);
		dest.writeString(this.agentStationName);
		dest.writeString(this.agentStationBizCode);
		dest.writeString(this.agentStationType);
		dest.writeString(this.agentStationTypeName);
	}

	/**
	 * Used by CREATOR to rebuild an instance from a Parcel. It reads the strings in
	 * writeToParcel's order.
	 */
	protected StagePoint(Parcel in) {
		this.agentStationCode = in.readString();
		this.agentStationName = in.readString();
		this.agentStationBizCode = in.readString();
		this.agentStationType = in.readString();
		this.agentStationTypeName = in.readString();
	}

	/**
	 * Android needs this to recreate StagePoint objects from an Intent extra or Parcel on the
	 * receiving side.
	 */
	public static final Creator<StagePoint> CREATOR = new Creator<StagePoint>() {
		@Override
		public StagePoint createFromParcel(Parcel source) {
			return new StagePoint(source);
		}

		@Override
		public StagePoint[] newArray(int size) {
			return new StagePoint[size];
		}
	};
}
