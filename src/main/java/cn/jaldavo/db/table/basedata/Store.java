package cn.jaldavo.db.table.basedata;

import android.os.Parcel;
import android.os.Parcelable;

public class Store implements Parcelable {
    private String id;
    private String status;
    private String versionNo;
    private String storeName;
    private String address;
    private String tel;
    private String phone;
    private String storeCode;

    public Store(String id, String status, String versionNo, String storeName, String address, String tel, String phone, String storeCode) {
        this.id = id;
        this.status = status;
        this.versionNo = versionNo;
        this.storeName = storeName;
        this.address = address;
        this.tel = tel;
        this.phone = phone;
        this.storeCode = storeCode;
    }

    public Store() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.versionNo);
        dest.writeString(this.storeName);
        dest.writeString(this.address);
        dest.writeString(this.tel);
        dest.writeString(this.phone);
        dest.writeString(this.storeCode);
    }

    protected Store(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.versionNo = in.readString();
        this.storeName = in.readString();
        this.address = in.readString();
        this.tel = in.readString();
        this.phone = in.readString();
        this.storeCode = in.readString();
    }

    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel source) {
            return new Store(source);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };
}
