/*
 * Parcelable record of thirty string fields covering organisation and next organisation, employee,
 * operation, issue type, goods, waybill, weight, port, batch and vehicle values. It does no
 * validation or conversion: every value, weight and time included, stays text and may be null.
 * writeToParcel writes the fields in one fixed sequence, and the protected parcel constructor,
 * called through CREATOR, reads them back in that same sequence, so the two lists must be changed
 * together.
 */
package cn.jaldavo.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EBayEntity implements Parcelable {

	/**
	 * The org trio here and the nextOrg trio further down share the same type, code and name
	 * layout.
	 */
	private String orgType;
	private String orgCode;
	private String orgName;
	private String containerNo;
	private String desAreaCode;
	private String deviceType;
	private String effectiveType;
	private String empCode;
	private String empName;
	private String empPhone;
	private String expType;
	private String goodsType;
	private String issueImg;
	private String nextOrgType;
	private String nextOrgCode;
	private String nextOrgName;
	private String opCode;
	private String opOrgCode;
	private String opTerminal;
	/**
	 * Kept as a string; no date format is imposed or checked here.
	 */
	private String opTime;
	private String opUserCode;
	private String issueTypeCode;
	private String issueTypeName;
	private String remark;
	private String waybillNo;
	/**
	 * Weight is held as text, so any numeric parsing is left to callers.
	 */
	private String weight;
	/**
	 * These four fields are also written and read last in the parcel, after weight.
	 */
	private String toPortCode;
	private String categoryFeature;
	private String batchId;
	private String vehicleId;

	/**
	 * Each getter and setter below reads or writes its field directly, with no copying, trimming
	 * or null checks.
	 */
	public String getBatchId() {
		return batchId;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getToPortCode() {
		return toPortCode;
	}

	public void setToPortCode(String toPortCode) {
		this.toPortCode = toPortCode;
	}

	public String getCategoryFeature() {
		return categoryFeature;
	}

	public void setCategoryFeature(String categoryFeature) {
		this.categoryFeature = categoryFeature;
	}

	public String getOrgType() {
		return orgType;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getContainerNo() {
		return containerNo;
	}

	public void setContainerNo(String containerNo) {
		this.containerNo = containerNo;
	}

	public String getDesAreaCode() {
		return desAreaCode;
	}

	public void setDesAreaCode(String desAreaCode) {
		this.desAreaCode = desAreaCode;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getEffectiveType() {
		return effectiveType;
	}

	public void setEffectiveType(String effectiveType) {
		this.effectiveType = effectiveType;
	}

	public String getEmpCode() {
		return empCode;
	}

	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getEmpPhone() {
		return empPhone;
	}

	public void setEmpPhone(String empPhone) {
		this.empPhone = empPhone;
	}

	public String getExpType() {
		return expType;
	}

	public void setExpType(String expType) {
		this.expType = expType;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getIssueImg() {
		return issueImg;
	}

	public void setIssueImg(String issueImg) {
		this.issueImg = issueImg;
	}

	public String getNextOrgType() {
		return nextOrgType;
	}

	public void setNextOrgType(String nextOrgType) {
		this.nextOrgType = nextOrgType;
	}

	public String getNextOrgCode() {
		return nextOrgCode;
	}

	public void setNextOrgCode(String nextOrgCode) {
		this.nextOrgCode = nextOrgCode;
	}

	public String getNextOrgName() {
		return nextOrgName;
	}

	public void setNextOrgName(String nextOrgName) {
		this.nextOrgName = nextOrgName;
	}

	public String getOpCode() {
		return opCode;
	}

	public void setOpCode(String opCode) {
		this.opCode = opCode;
	}

	public String getOpOrgCode() {
		return opOrgCode;
	}

	public void setOpOrgCode(String opOrgCode) {
		this.opOrgCode = opOrgCode;
	}

	public String getOpTerminal() {
		return opTerminal;
	}

	public void setOpTerminal(String opTerminal) {
		this.opTerminal = opTerminal;
	}

	public String getOpTime() {
		return opTime;
	}

	public void setOpTime(String opTime) {
		this.opTime = opTime;
	}

	public String getOpUserCode() {
		return opUserCode;
	}

	public void setOpUserCode(String opUserCode) {
		this.opUserCode = opUserCode;
	}

	public String getIssueTypeCode() {
		return issueTypeCode;
	}

	public void setIssueTypeCode(String issueTypeCode) {
		this.issueTypeCode = issueTypeCode;
	}

	public String getIssueTypeName() {
		return issueTypeName;
	}

	public void setIssueTypeName(String issueTypeName) {
		this.issueTypeName = issueTypeName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getWaybillNo() {
		return waybillNo;
	}

	public void setWaybillNo(String waybillNo) {
		this.waybillNo = waybillNo;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}


	/**
	 * No file descriptors are written, so the content flags are 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * writeString accepts null, so unset fields come back as null on the other side. The order
	 * here defines the layout: orgType through weight, then toPortCode, categoryFeature, batchId
	 * and vehicleId.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.orgType);
		dest.writeString(this.orgCode);
		dest.writeString(this.orgName);
		dest.writeString(this.containerNo);
		dest.writeString(this.desAreaCode);
		dest.writeString(this.deviceType);
		dest.writeString(this.effectiveType);
		dest.writeString(this.empCode);
		dest.writeString(this.empName);
		dest.writeString(this.empPhone);
		dest.writeString(this.expType);
		dest.writeString(this.goodsType);
		dest.writeString(this.issueImg);
		dest.writeString(this.nextOrgType);
		dest.writeString(this.nextOrgCode);
		dest.writeString(this.nextOrgName);
		dest.writeString(this.opCode);
		dest.writeString(this.opOrgCode);
		dest.writeString(this.opTerminal);
		dest.writeString(this.opTime);
		dest.writeString(this.opUserCode);
		dest.writeString(this.issueTypeCode);
		dest.writeString(this.issueTypeName);
		dest.writeString(this.remark);
		dest.writeString(this.waybillNo);
		dest.writeString(this.weight);
		// The last four writes follow the field declaration order, not the order of the accessors
		// above; the reader matches this sequence.
		dest.writeString(this.toPortCode);
		dest.writeString(this.categoryFeature);
		dest.writeString(this.batchId);
		dest.writeString(this.vehicleId);
	}

	/**
	 * No-argument constructor for building an instance and filling it through the setters.
	 */
	public EBayEntity() {
	}

	/**
	 * Since every field is a string, a mismatch with the write order would not fail but would put
	 * values in the wrong fields; for example, swapping the orgCode and orgName reads would
	 * exchange those two values after a round trip.
	 */
	protected EBayEntity(Parcel in) {
		this.orgType = in.readString();
		this.orgCode = in.readString();
		this.orgName = in.readString();
		this.containerNo = in.readString();
		this.desAreaCode = in.readString();
		this.deviceType = in.readString();
		this.effectiveType = in.readString();
		this.empCode = in.readString();
		this.empName = in.readString();
		this.empPhone = in.readString();
		this.expType = in.readString();
		this.goodsType = in.readString();
		this.issueImg = in.readString();
		this.nextOrgType = in.readString();
		this.nextOrgCode = in.readString();
		this.nextOrgName = in.readString();
		this.opCode = in.readString();
		this.opOrgCode = in.readString();
		this.opTerminal = in.readString();
		this.opTime = in.readString();
		this.opUserCode = in.readString();
		this.issueTypeCode = in.readString();
		this.issueTypeName = in.readString();
		this.remark = in.readString();
		this.waybillNo = in.readString();
		this.weight = in.readString();
		// These four reads must stay after weight to match writeToParcel.
		this.toPortCode = in.readString();
		this.categoryFeature = in.readString();
		this.batchId = in.readString();
		this.vehicleId = in.readString();
	}

	/**
	 * The platform calls this to rebuild instances from a parcel; it delegates to the protected
	 * constructor.
	 */
	public static final Creator<EBayEntity> CREATOR = new Creator<EBayEntity>() {
		@Override
		public EBayEntity createFromParcel(Parcel source) {
			return new EBayEntity(source);
		}

		@Override
		public EBayEntity[] newArray(int size) {
			return new EBayEntity[size];
		}
	};
}
