package cn.jaldavo.sxz.ui.home.entity.res;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class AgreementCustomersRes {
    private List<AgreementCustomers> list;

    public List<AgreementCustomers> getList() {
        return list;
    }

    public void setList(List<AgreementCustomers> list) {
        this.list = list;
    }

    public static class AgreementCustomers implements Parcelable {
        private String customerName;
        private String customerShortName;
        private String customerTypeCode;
        private String contacts;
        private String contactsPhone;
        private String province;
        private String city;
        private String area;
        private String address;
        private String remark;
        private String postCode;
        private String siteCode;
        private String billCycle;
        private String empId;
        private String customerCode;
        private String photo;
        private String empName;
        private String provinceCode;
        private String cityCode;
        private String areaCode;
        private String siteName;
        private String empCode;

        public AgreementCustomers() {
        }

        protected AgreementCustomers(Parcel in) {
            this.customerName = in.readString();
            this.customerShortName = in.readString();
            this.customerTypeCode = in.readString();
            this.contacts = in.readString();
            this.contactsPhone = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.area = in.readString();
            this.address = in.readString();
            this.remark = in.readString();
            this.postCode = in.readString();
            this.siteCode = in.readString();
            this.billCycle = in.readString();
            this.empId = in.readString();
            this.customerCode = in.readString();
            this.photo = in.readString();
            this.empName = in.readString();
            this.provinceCode = in.readString();
            this.cityCode = in.readString();
            this.areaCode = in.readString();
            this.siteName = in.readString();
            this.empCode = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.customerName);
            dest.writeString(this.customerShortName);
            dest.writeString(this.customerTypeCode);
            dest.writeString(this.contacts);
            dest.writeString(this.contactsPhone);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.area);
            dest.writeString(this.address);
            dest.writeString(this.remark);
            dest.writeString(this.postCode);
            dest.writeString(this.siteCode);
            dest.writeString(this.billCycle);
            dest.writeString(this.empId);
            dest.writeString(this.customerCode);
            dest.writeString(this.photo);
            dest.writeString(this.empName);
            dest.writeString(this.provinceCode);
            dest.writeString(this.cityCode);
            dest.writeString(this.areaCode);
            dest.writeString(this.siteName);
            dest.writeString(this.empCode);
        }

        public static final Creator<AgreementCustomers> CREATOR = new Creator<AgreementCustomers>() {
            @Override
            public AgreementCustomers createFromParcel(Parcel source) {
                return new AgreementCustomers(source);
            }

            @Override
            public AgreementCustomers[] newArray(int size) {
                return new AgreementCustomers[size];
            }
        };

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerShortName() {
            return customerShortName;
        }

        public void setCustomerShortName(String customerShortName) {
            this.customerShortName = customerShortName;
        }

        public String getCustomerTypeCode() {
            return customerTypeCode;
        }

        public void setCustomerTypeCode(String customerTypeCode) {
            this.customerTypeCode = customerTypeCode;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getContactsPhone() {
            return contactsPhone;
        }

        public void setContactsPhone(String contactsPhone) {
            this.contactsPhone = contactsPhone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPostCode() {
            return postCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public String getSiteCode() {
            return siteCode;
        }

        public void setSiteCode(String siteCode) {
            this.siteCode = siteCode;
        }

        public String getBillCycle() {
            return billCycle;
        }

        public void setBillCycle(String billCycle) {
            this.billCycle = billCycle;
        }

        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getCustomerCode() {
            return customerCode;
        }

        public void setCustomerCode(String customerCode) {
            this.customerCode = customerCode;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getEmpCode() {
            return empCode;
        }

        public void setEmpCode(String empCode) {
            this.empCode = empCode;
        }
    }
}
