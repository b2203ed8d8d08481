package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class RespFuzzyQueryRealnameBean {
    private List<RespFuzzyQueryRealnameBean.ListBean> list;

    public List<RespFuzzyQueryRealnameBean.ListBean> getList() {
        return list;
    }

    public void setList(List<RespFuzzyQueryRealnameBean.ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Parcelable {
        private String mobile;
        private String name;
        private String valididcardCode;
        private String valididcardType;

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.mobile = in.readString();
            this.name = in.readString();
            this.valididcardCode = in.readString();
            this.valididcardType = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mobile);
            dest.writeString(this.name);
            dest.writeString(this.valididcardCode);
            dest.writeString(this.valididcardType);
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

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

        public String getValididcardCode() {
            return valididcardCode;
        }

        public void setValididcardCode(String valididcardCode) {
            this.valididcardCode = valididcardCode;
        }

        public String getValididcardType() {
            return valididcardType;
        }

        public void setValididcardType(String valididcardType) {
            this.valididcardType = valididcardType;
        }
    }
}
