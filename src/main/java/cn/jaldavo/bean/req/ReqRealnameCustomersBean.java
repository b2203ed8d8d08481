/*
 * Holds a customer record of five strings plus a list of nested MailListBean entries, and lets
 * both the record and each entry be flattened into an Android Parcel and rebuilt from one. The
 * outer writeToParcel writes its strings and then passes the list to writeTypedList, which calls
 * each entry's own writeToParcel. The Parcel constructor reads the values back in the same order
 * and rebuilds the entries through MailListBean.CREATOR. Parcel values carry no field names, so
 * each constructor's read order must match its writeToParcel exactly.
 */
package cn.jaldavo.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReqRealnameCustomersBean implements Parcelable {

    private String mobile;
    private String name;
    private String valididcardType;
    private String valididcardCode;
    private String addressDetailed;
    /**
     * May be null: writeTypedList and createTypedArrayList carry a null list through as null, not
     * as an empty list.
     */
    private List<MailListBean> mailList;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValididcardType() {
        return valididcardType;
    }

    public void setValididcardType(String valididcardType) {
        this.valididcardType = valididcardType;
    }

    public String getValididcardCode() {
        return valididcardCode;
    }

    public void setValididcardCode(String valididcardCode) {
        this.valididcardCode = valididcardCode;
    }

    public String getAddressDetailed() {
        return addressDetailed;
    }

    public void setAddressDetailed(String addressDetailed) {
        this.addressDetailed = addressDetailed;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this bean and in anything
     * parceled from it afterwards.
     */
    public List<MailListBean> getMailList() {
        return mailList;
    }

    public void setMailList(List<MailListBean> mailList) {
        this.mailList = mailList;
    }

    /**
     * Each entry parcels its three strings in declaration order: internalsName, internalsType,
     * waybillNo.
     */
    public static class MailListBean implements Parcelable {

        private String internalsName;
        private String internalsType;
        private String waybillNo;

        public String getInternalsName() {
            return internalsName;
        }

        public void setInternalsName(String internalsName) {
            this.internalsName = internalsName;
        }

        public String getInternalsType() {
            return internalsType;
        }

        public void setInternalsType(String internalsType) {
            this.internalsType = internalsType;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        @Override
        public int describeContents() {
            // Zero because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.internalsName);
            dest.writeString(this.internalsType);
            dest.writeString(this.waybillNo);
        }

        public MailListBean() {
        }

        /**
         * Must read the three strings in the order writeToParcel wrote them; swapping two reads
         * would silently swap their values.
         */
        protected MailListBean(Parcel in) {
            this.internalsName = in.readString();
            this.internalsType = in.readString();
            this.waybillNo = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each entry of
         * mailList.
         */
        public static final Parcelable.Creator<MailListBean> CREATOR = new Parcelable.Creator<MailListBean>() {
            @Override
            public MailListBean createFromParcel(Parcel source) {
                return new MailListBean(source);
            }

            @Override
            public MailListBean[] newArray(int size) {
                return new MailListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.valididcardType);
        dest.writeString(this.valididcardCode);
        dest.writeString(this.addressDetailed);
        // Written last, so it is read last; writeTypedList stores a count followed by each entry's
        // data but no class names, so the reader must supply the element type.
        dest.writeTypedList(this.mailList);
    }

    public ReqRealnameCustomersBean() {
    }

    protected ReqRealnameCustomersBean(Parcel in) {
        this.mobile = in.readString();
        this.name = in.readString();
        this.valididcardType = in.readString();
        this.valididcardCode = in.readString();
        this.addressDetailed = in.readString();
        // Needs MailListBean.CREATOR because writeTypedList recorded no class names; the entries
        // come back in a new ArrayList.
        this.mailList = in.createTypedArrayList(MailListBean.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the bean from a Parcel, for
     * example one carried in an Intent extra.
     */
    public static final Parcelable.Creator<ReqRealnameCustomersBean> CREATOR = new Parcelable.Creator<ReqRealnameCustomersBean>() {
        @Override
        public ReqRealnameCustomersBean createFromParcel(Parcel source) {
            return new ReqRealnameCustomersBean(source);
        }

        @Override
        public ReqRealnameCustomersBean[] newArray(int size) {
            return new ReqRealnameCustomersBean[size];
        }
    };
}
