package cn.jaldavo.sxz.ui.home.entity.res;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class OrganizeRes {
    private List<OrganizeList> list;

    public List<OrganizeList> getList() {
        return list;
    }

    public void setList(List<OrganizeList> list) {
        this.list = list;
    }

    public static class OrganizeList implements Parcelable {
        private String fullName;
        private String outerPhone;
        private String address;
        private String notDispatchRange;
        private String dispatchRange;

        public OrganizeList() {
        }

        protected OrganizeList(Parcel in) {
            this.fullName = in.readString();
            this.outerPhone = in.readString();
            this.address = in.readString();
            this.notDispatchRange = in.readString();
            this.dispatchRange = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fullName);
            dest.writeString(this.outerPhone);
            dest.writeString(this.address);
            dest.writeString(this.notDispatchRange);
            dest.writeString(this.dispatchRange);
        }

        public static final Creator<OrganizeList> CREATOR = new Creator<OrganizeList>() {
            @Override
            public OrganizeList createFromParcel(Parcel source) {
                return new OrganizeList(source);
            }

            @Override
            public OrganizeList[] newArray(int size) {
                return new OrganizeList[size];
            }
        };

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getOuterPhone() {
            return outerPhone;
        }

        public void setOuterPhone(String outerPhone) {
            this.outerPhone = outerPhone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getNotDispatchRange() {
            return notDispatchRange;
        }

        public void setNotDispatchRange(String notDispatchRange) {
            this.notDispatchRange = notDispatchRange;
        }

        public String getDispatchRange() {
            return dispatchRange;
        }

        public void setDispatchRange(String dispatchRange) {
            this.dispatchRange = dispatchRange;
        }
    }
}
