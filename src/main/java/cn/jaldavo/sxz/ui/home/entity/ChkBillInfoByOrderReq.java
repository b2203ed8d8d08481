/*
 * Holds a request made of site and sale-account strings plus a nested order form, and lets both
 * levels be sent wherever Android accepts a Parcelable. Callers fill both objects through setters.
 * writeToParcel writes the outer fields and then hands the form to its own writeToParcel through
 * writeParcelable. The protected Parcel constructors, reached through each CREATOR, read the
 * values back in exactly the same sequence. The outer object holds only a reference to the form,
 * which may be null.
 */
package cn.jaldavo.sxz.ui.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outer request made of four independent strings plus an optional OrderInfoForm. Nothing checks
 * that any field is set before parcelling, so null strings and a null form are written and read
 * back as null.
 */
public class ChkBillInfoByOrderReq implements Parcelable {

    private String siteCode;
    private String siteName;
    private String saleName;
    private String salePwd;
    /**
     * Kept by reference: setOrderInfoForm stores the caller's object, so changes the caller later
     * makes to that form are seen here until it is parcelled.
     */
    private OrderInfoForm orderInfoForm;

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSalePwd(String salePwd) {
        this.salePwd = salePwd;
    }

    public String getSalePwd() {
        return salePwd;
    }

    public void setOrderInfoForm(OrderInfoForm orderInfoForm) {
        this.orderInfoForm = orderInfoForm;
    }

    public OrderInfoForm getOrderInfoForm() {
        return orderInfoForm;
    }


    /**
     * Flat record of one order: identifiers, sender and consignee contact and address parts,
     * weight, amount, goods name, remark and monthNo. Every field is a String except weight and
     * amt, which are boxed Double and so can stay null when unset.
     */
    public static class OrderInfoForm implements Parcelable {

        private String orderNo;
        private String siteName;
        private String saleNo;
        private String saleName;
        private String sender;
        private String sendPhone;
        private String sendProvince;
        private String sendCity;
        private String sendArea;
        private String sendStreet;
        private String sendDetailAddr;
        private String consignee;
        private String consigneePhone;
        /**
         * The field keeps its cConsigneeProvince spelling, with accessors getCConsigneeProvince
         * and setCConsigneeProvince. It is parcelled between consigneePhone and consigneeCity.
         */
        private String cConsigneeProvince;
        private String consigneeCity;
        private String consigneeArea;
        private String consigneeStreet;
        private String consigneeDetailAddr;
        private Double weight;
        private Double amt;
        private String goodsName;
        private String remark;
        private String monthNo;

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSaleNo(String saleNo) {
            this.saleNo = saleNo;
        }

        public String getSaleNo() {
            return saleNo;
        }

        public void setSaleName(String saleName) {
            this.saleName = saleName;
        }

        public String getSaleName() {
            return saleName;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public String getSender() {
            return sender;
        }

        public void setSendPhone(String sendPhone) {
            this.sendPhone = sendPhone;
        }

        public String getSendPhone() {
            return sendPhone;
        }

        public void setSendProvince(String sendProvince) {
            this.sendProvince = sendProvince;
        }

        public String getSendProvince() {
            return sendProvince;
        }

        public void setSendCity(String sendCity) {
            this.sendCity = sendCity;
        }

        public String getSendCity() {
            return sendCity;
        }

        public void setSendArea(String sendArea) {
            this.sendArea = sendArea;
        }

        public String getSendArea() {
            return sendArea;
        }

        public void setSendStreet(String sendStreet) {
            this.sendStreet = sendStreet;
        }

        public String getSendStreet() {
            return sendStreet;
        }

        public void setSendDetailAddr(String sendDetailAddr) {
            this.sendDetailAddr = sendDetailAddr;
        }

        public String getSendDetailAddr() {
            return sendDetailAddr;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setCConsigneeProvince(String cConsigneeProvince) {
            this.cConsigneeProvince = cConsigneeProvince;
        }

        public String getCConsigneeProvince() {
            return cConsigneeProvince;
        }

        public void setConsigneeCity(String consigneeCity) {
            this.consigneeCity = consigneeCity;
        }

        public String getConsigneeCity() {
            return consigneeCity;
        }

        public void setConsigneeArea(String consigneeArea) {
            this.consigneeArea = consigneeArea;
        }

        public String getConsigneeArea() {
            return consigneeArea;
        }

        public void setConsigneeStreet(String consigneeStreet) {
            this.consigneeStreet = consigneeStreet;
        }

        public String getConsigneeStreet() {
            return consigneeStreet;
        }

        public void setConsigneeDetailAddr(String consigneeDetailAddr) {
            this.consigneeDetailAddr = consigneeDetailAddr;
        }

        public String getConsigneeDetailAddr() {
            return consigneeDetailAddr;
        }

        public Double getWeight() {
            return weight;
        }

        public void setWeight(Double weight) {
            this.weight = weight;
        }

        public Double getAmt() {
            return amt;
        }

        public void setAmt(Double amt) {
            this.amt = amt;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setMonthNo(String monthNo) {
            this.monthNo = monthNo;
        }

        public String getMonthNo() {
            return monthNo;
        }

        /**
         * Leaves every field null. It is declared explicitly because the Parcel constructor below
         * removes the implicit no-arg constructor.
         */
        public OrderInfoForm() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor, so no special content flags
            // apply.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes all 23 fields in a fixed sequence that the Parcel constructor reads back one
            // for one. A Parcel stores no field names, so adding, removing or reordering a line
            // here without the same change there shifts every later value into the wrong field.
            dest.writeString(this.orderNo);
            dest.writeString(this.siteName);
            dest.writeString(this.saleNo);
            dest.writeString(this.saleName);
            dest.writeString(this.sender);
            dest.writeString(this.sendPhone);
            dest.writeString(this.sendProvince);
            dest.writeString(this.sendCity);
            dest.writeString(this.sendArea);
            dest.writeString(this.sendStreet);
            dest.writeString(this.sendDetailAddr);
            dest.writeString(this.consignee);
            dest.writeString(this.consigneePhone);
            dest.writeString(this.cConsigneeProvince);
            dest.writeString(this.consigneeCity);
            dest.writeString(this.consigneeArea);
            dest.writeString(this.consigneeStreet);
            dest.writeString(this.consigneeDetailAddr);
            // weight and amt go through writeValue rather than writeDouble because they are boxed.
            // writeValue records a type tag, so a null Double is written as null instead of
            // failing on unboxing.
            dest.writeValue(this.weight);
            dest.writeValue(this.amt);
            dest.writeString(this.goodsName);
            dest.writeString(this.remark);
            dest.writeString(this.monthNo);
        }

        protected OrderInfoForm(Parcel in) {
            this.orderNo = in.readString();
            this.siteName = in.readString();
            this.saleNo = in.readString();
            this.saleName = in.readString();
            this.sender = in.readString();
            this.sendPhone = in.readString();
            this.sendProvince = in.readString();
            this.sendCity = in.readString();
            this.sendArea = in.readString();
            this.sendStreet = in.readString();
            this.sendDetailAddr = in.readString();
            this.consignee = in.readString();
            this.consigneePhone = in.readString();
            this.cConsigneeProvince = in.readString();
            this.consigneeCity = in.readString();
            this.consigneeArea = in.readString();
            this.consigneeStreet = in.readString();
            this.consigneeDetailAddr = in.readString();
            // readValue returns Object, hence the cast. A null written by writeValue comes back as
            // null, and a number comes back as a Double, matching the tag written above.
            this.weight = (Double) in.readValue(Double.class.getClassLoader());
            this.amt = (Double) in.readValue(Double.class.getClassLoader());
            this.goodsName = in.readString();
            this.remark = in.readString();
            this.monthNo = in.readString();
        }

        /**
         * Android finds this field by name to rebuild instances, so it has to stay public static
         * final and be named CREATOR.
         */
        public static final Creator<OrderInfoForm> CREATOR = new Creator<OrderInfoForm>() {
            @Override
            public OrderInfoForm createFromParcel(Parcel source) {
                return new OrderInfoForm(source);
            }

            @Override
            public OrderInfoForm[] newArray(int size) {
                // Only allocates an array of the given size with null slots.
                return new OrderInfoForm[size];
            }
        };
    }

    /**
     * Explicit no-arg constructor, needed because declaring the Parcel constructor removes the
     * implicit one.
     */
    public ChkBillInfoByOrderReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The outer strings are written as siteName, saleName, salePwd, siteCode, which is not
        // declaration order. The Parcel constructor reads them in this same order, so the two must
        // change together.
        dest.writeString(this.siteName);
        dest.writeString(this.saleName);
        dest.writeString(this.salePwd);
        dest.writeString(this.siteCode);
        // The form goes last. writeParcelable stores its class name first so the reader can find
        // its CREATOR, and it writes a null marker when no form has been set.
        dest.writeParcelable(this.orderInfoForm, flags);
    }

    protected ChkBillInfoByOrderReq(Parcel in) {
        this.siteName = in.readString();
        this.saleName = in.readString();
        this.salePwd = in.readString();
        this.siteCode = in.readString();
        // The form is resolved with OrderInfoForm's class loader. The result is null if no form
        // was set when written.
        this.orderInfoForm = in.readParcelable(OrderInfoForm.class.getClassLoader());
    }

    public static final Creator<ChkBillInfoByOrderReq> CREATOR = new Creator<ChkBillInfoByOrderReq>() {
        @Override
        public ChkBillInfoByOrderReq createFromParcel(Parcel source) {
            return new ChkBillInfoByOrderReq(source);
        }

        @Override
        public ChkBillInfoByOrderReq[] newArray(int size) {
            return new ChkBillInfoByOrderReq[size];
        }
    };
}
