/*
 * Holds a printer record made of identifying strings, settings and creator or modifier audit
 * fields, and makes it a Parcelable so it can be passed between Android components. Every field is
 * a String except enabled and deletionStateCode, which are primitive ints. The fields are set and
 * read through plain getters and setters, with no checks. writeToParcel writes all twenty-three
 * fields in declaration order, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so the two must always change together.
 */
package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudPrinterBean implements Parcelable {

    private String printName;
    private String printKey;
    private String type;
    private String modifiedCompany;
    private String createUserId;
    private String createIP;
    private String printerNickName;
    private String createCompanyId;
    private String remark;
    private String modifiedIP;
    /**
     * This is a primitive int, so it is 0 until set and can never be null. No range is enforced,
     * so any int is stored and parceled unchanged.
     */
    private int enabled;
    private String printerCode;
    private String autoPrint;
    private String createCompany;
    /**
     * Like enabled, this is a primitive int that reads 0 until set and travels through the parcel
     * with writeInt and readInt.
     */
    private int deletionStateCode;
    private String createBy;
    /**
     * Timestamps such as this and createOn are held as plain text; this class never parses or
     * compares them.
     */
    private String modifiedOn;
    private String modifiedUserId;
    private String modifiedCompanyId;
    private String printerId;
    private String createOn;
    private String modifiedBy;
    private String id;

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public String getPrintKey() {
        return printKey;
    }

    public void setPrintKey(String printKey) {
        this.printKey = printKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getModifiedCompany() {
        return modifiedCompany;
    }

    public void setModifiedCompany(String modifiedCompany) {
        this.modifiedCompany = modifiedCompany;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateIP() {
        return createIP;
    }

    public void setCreateIP(String createIP) {
        this.createIP = createIP;
    }

    public String getPrinterNickName() {
        return printerNickName;
    }

    public void setPrinterNickName(String printerNickName) {
        this.printerNickName = printerNickName;
    }

    public String getCreateCompanyId() {
        return createCompanyId;
    }

    public void setCreateCompanyId(String createCompanyId) {
        this.createCompanyId = createCompanyId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getModifiedIP() {
        return modifiedIP;
    }

    public void setModifiedIP(String modifiedIP) {
        this.modifiedIP = modifiedIP;
    }

    public int getEnabled() {
        return enabled;
    }

    /**
     * Stores any int unchanged; this class attaches no meaning to particular values.
     */
    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getPrinterCode() {
        return printerCode;
    }

    public void setPrinterCode(String printerCode) {
        this.printerCode = printerCode;
    }

    public String getAutoPrint() {
        return autoPrint;
    }

    public void setAutoPrint(String autoPrint) {
        this.autoPrint = autoPrint;
    }

    public String getCreateCompany() {
        return createCompany;
    }

    public void setCreateCompany(String createCompany) {
        this.createCompany = createCompany;
    }

    public int getDeletionStateCode() {
        return deletionStateCode;
    }

    public void setDeletionStateCode(int deletionStateCode) {
        this.deletionStateCode = deletionStateCode;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getModifiedUserId() {
        return modifiedUserId;
    }

    public void setModifiedUserId(String modifiedUserId) {
        this.modifiedUserId = modifiedUserId;
    }

    public String getModifiedCompanyId() {
        return modifiedCompanyId;
    }

    public void setModifiedCompanyId(String modifiedCompanyId) {
        this.modifiedCompanyId = modifiedCompanyId;
    }

    public String getPrinterId() {
        return printerId;
    }

    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }

    public String getCreateOn() {
        return createOn;
    }

    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. Each string and each int must be read back
        // by the constructor at the same position, and a mismatch makes every later field pick up
        // the wrong value.
        dest.writeString(this.printName);
        dest.writeString(this.printKey);
        dest.writeString(this.type);
        dest.writeString(this.modifiedCompany);
        dest.writeString(this.createUserId);
        dest.writeString(this.createIP);
        dest.writeString(this.printerNickName);
        dest.writeString(this.createCompanyId);
        dest.writeString(this.remark);
        dest.writeString(this.modifiedIP);
        // One of only two ints in the stream, the other being deletionStateCode after
        // createCompany. The constructor must call readInt at exactly these two positions, or the
        // following strings are misread.
        dest.writeInt(this.enabled);
        dest.writeString(this.printerCode);
        dest.writeString(this.autoPrint);
        dest.writeString(this.createCompany);
        dest.writeInt(this.deletionStateCode);
        dest.writeString(this.createBy);
        dest.writeString(this.modifiedOn);
        dest.writeString(this.modifiedUserId);
        dest.writeString(this.modifiedCompanyId);
        dest.writeString(this.printerId);
        dest.writeString(this.createOn);
        dest.writeString(this.modifiedBy);
        dest.writeString(this.id);
    }

    /**
     * Leaves every string null and both ints at 0 until the setters are called.
     */
    public CloudPrinterBean() {
    }

    protected CloudPrinterBean(Parcel in) {
        // Reads follow the write order exactly; readString returns null for a string that was null
        // when written, so unset fields stay unset.
        this.printName = in.readString();
        this.printKey = in.readString();
        this.type = in.readString();
        this.modifiedCompany = in.readString();
        this.createUserId = in.readString();
        this.createIP = in.readString();
        this.printerNickName = in.readString();
        this.createCompanyId = in.readString();
        this.remark = in.readString();
        this.modifiedIP = in.readString();
        // This readInt pairs with the writeInt for enabled. The next one, for deletionStateCode,
        // must stay directly after createCompany to match the writer.
        this.enabled = in.readInt();
        this.printerCode = in.readString();
        this.autoPrint = in.readString();
        this.createCompany = in.readString();
        this.deletionStateCode = in.readInt();
        this.createBy = in.readString();
        this.modifiedOn = in.readString();
        this.modifiedUserId = in.readString();
        this.modifiedCompanyId = in.readString();
        this.printerId = in.readString();
        this.createOn = in.readString();
        this.modifiedBy = in.readString();
        this.id = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<CloudPrinterBean> CREATOR = new Creator<CloudPrinterBean>() {
        @Override
        public CloudPrinterBean createFromParcel(Parcel source) {
            return new CloudPrinterBean(source);
        }

        @Override
        public CloudPrinterBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which the framework
            // fills afterwards.
            return new CloudPrinterBean[size];
        }
    };
}
