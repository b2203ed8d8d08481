package cn.jaldavo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerBean implements Parcelable {
    private String customerCode;
    private String customerName;

    public CustomerBean() {
    }

    protected CustomerBean(Parcel in) {
        this.customerCode = in.readString();
        this.customerName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerCode);
        dest.writeString(this.customerName);
    }

    public static final Creator<CustomerBean> CREATOR = new Creator<CustomerBean>() {
        @Override
        public CustomerBean createFromParcel(Parcel source) {
            return new CustomerBean(source);
        }

        @Override
        public CustomerBean[] newArray(int size) {
            return new CustomerBean[size];
        }
    };

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
