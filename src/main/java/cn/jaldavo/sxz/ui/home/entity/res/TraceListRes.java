/*
 * Holds one trace record as 26 text fields with plain getters and setters, and lets Android pass
 * it between components as a Parcelable. writeToParcel writes every field in a fixed order, and
 * the Parcel constructor reads them back in that same order. CREATOR calls that constructor when
 * the system rebuilds an instance. All values, including counts, weights and dates, are kept as
 * Strings with no parsing or checks.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

public class TraceListRes implements Parcelable {

    /**
     * Each field starts as null and stays null until its setter runs; nulls also survive
     * parceling, since Parcel.writeString accepts null and readString returns it.
     */
    private String dispatch;
    private String pickerMobile;
    private String goodsCategory;
    private String banCi;
    private String memo;
    private String remark;
    private String packageNo;
    private String pieces;
    private String imageUrl;
    private String id;
    private String carSignCode;
    private String employeeName;
    private String uploadSiteName;
    private String uploadSiteId;
    /**
     * Weight and pieces are strings, so for example "1.50" and "1.5" stay distinct values and no
     * number format is assumed.
     */
    private String weight;
    private String employeeId;
    private String scanDate;
    private String pdaSn;
    private String uploadDate;
    private String sendSite;
    private String uploadSiteMobile;
    private String employeeMobile;
    private String scanType;
    private String pickerId;
    private String pickerName;
    private String preOrNext;

    /**
     * Setters store the given value as is, with no trimming, validation or null check, so each
     * getter returns exactly what was last set.
     */
    public void setDispatch(String dispatch) {
        this.dispatch = dispatch;
    }

    public String getDispatch() {
        return dispatch;
    }

    public void setPickerMobile(String pickerMobile) {
        this.pickerMobile = pickerMobile;
    }

    public String getPickerMobile() {
        return pickerMobile;
    }

    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    public String getGoodsCategory() {
        return goodsCategory;
    }

    public void setBanCi(String banCi) {
        this.banCi = banCi;
    }

    public String getBanCi() {
        return banCi;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPieces(String pieces) {
        this.pieces = pieces;
    }

    public String getPieces() {
        return pieces;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCarSignCode(String carSignCode) {
        this.carSignCode = carSignCode;
    }

    public String getCarSignCode() {
        return carSignCode;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setUploadSiteName(String uploadSiteName) {
        this.uploadSiteName = uploadSiteName;
    }

    public String getUploadSiteName() {
        return uploadSiteName;
    }

    public void setUploadSiteId(String uploadSiteId) {
        this.uploadSiteId = uploadSiteId;
    }

    public String getUploadSiteId() {
        return uploadSiteId;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    /**
     * Dates are plain text here, so whatever format the caller sets is what the getter returns and
     * what goes into the parcel.
     */
    public String getScanDate() {
        return scanDate;
    }

    public void setScanDate(String scanDate) {
        this.scanDate = scanDate;
    }

    public String getPdaSn() {
        return pdaSn;
    }

    public void setPdaSn(String pdaSn) {
        this.pdaSn = pdaSn;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public void setSendSite(String sendSite) {
        this.sendSite = sendSite;
    }

    public String getSendSite() {
        return sendSite;
    }

    public void setUploadSiteMobile(String uploadSiteMobile) {
        this.uploadSiteMobile = uploadSiteMobile;
    }

    public String getUploadSiteMobile() {
        return uploadSiteMobile;
    }

    public void setEmployeeMobile(String employeeMobile) {
        this.employeeMobile = employeeMobile;
    }

    public String getEmployeeMobile() {
        return employeeMobile;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getScanType() {
        return scanType;
    }

    public void setPickerId(String pickerId) {
        this.pickerId = pickerId;
    }

    public String getPickerId() {
        return pickerId;
    }

    public void setPickerName(String pickerName) {
        this.pickerName = pickerName;
    }

    public String getPickerName() {
        return pickerName;
    }

    public void setPreOrNext(String preOrNext) {
        this.preOrNext = preOrNext;
    }

    public String getPreOrNext() {
        return preOrNext;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no special objects such as file descriptors, which
        // fits because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with the Parcel constructor, because a parcel carries no field
        // names and reads must match these 26 calls one for one. If a new field were written after
        // imageUrl but not read there, the reader's id would receive that new value and each later
        // field would shift by one slot.
        dest.writeString(this.dispatch);
        dest.writeString(this.pickerMobile);
        dest.writeString(this.goodsCategory);
        dest.writeString(this.banCi);
        dest.writeString(this.memo);
        dest.writeString(this.remark);
        dest.writeString(this.packageNo);
        dest.writeString(this.pieces);
        dest.writeString(this.imageUrl);
        dest.writeString(this.id);
        dest.writeString(this.carSignCode);
        dest.writeString(this.employeeName);
        dest.writeString(this.uploadSiteName);
        dest.writeString(this.uploadSiteId);
        dest.writeString(this.weight);
        dest.writeString(this.employeeId);
        dest.writeString(this.scanDate);
        dest.writeString(this.pdaSn);
        dest.writeString(this.uploadDate);
        dest.writeString(this.sendSite);
        dest.writeString(this.uploadSiteMobile);
        dest.writeString(this.employeeMobile);
        dest.writeString(this.scanType);
        dest.writeString(this.pickerId);
        dest.writeString(this.pickerName);
        dest.writeString(this.preOrNext);
    }

    /**
     * This no-argument constructor creates an empty record with every field null, which the
     * setters can then fill.
     */
    public TraceListRes() {
    }

    /**
     * Rebuilds a record by reading the 26 strings in the exact order writeToParcel wrote them.
     * Because it is protected, code in other packages gets instances through CREATOR.
     */
    protected TraceListRes(Parcel in) {
        this.dispatch = in.readString();
        this.pickerMobile = in.readString();
        this.goodsCategory = in.readString();
        this.banCi = in.readString();
        this.memo = in.readString();
        this.remark = in.readString();
        this.packageNo = in.readString();
        this.pieces = in.readString();
        this.imageUrl = in.readString();
        this.id = in.readString();
        this.carSignCode = in.readString();
        this.employeeName = in.readString();
        this.uploadSiteName = in.readString();
        this.uploadSiteId = in.readString();
        this.weight = in.readString();
        this.employeeId = in.readString();
        this.scanDate = in.readString();
        this.pdaSn = in.readString();
        this.uploadDate = in.readString();
        this.sendSite = in.readString();
        this.uploadSiteMobile = in.readString();
        this.employeeMobile = in.readString();
        this.scanType = in.readString();
        this.pickerId = in.readString();
        this.pickerName = in.readString();
        this.preOrNext = in.readString();
    }

    /**
     * Android looks up a public static final field named CREATOR to unparcel this type, so
     * renaming or removing it breaks passing records through Intents or Bundles.
     */
    public static final Parcelable.Creator<TraceListRes> CREATOR = new Parcelable.Creator<TraceListRes>() {
        @Override
        public TraceListRes createFromParcel(Parcel source) {
            return new TraceListRes(source);
        }

        @Override
        public TraceListRes[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; filling them is
            // left to the caller.
            return new TraceListRes[size];
        }
    };
}
