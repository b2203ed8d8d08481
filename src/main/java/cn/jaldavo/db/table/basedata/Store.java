package cn.jaldavo.db.table.basedata;

public class Store {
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
}
