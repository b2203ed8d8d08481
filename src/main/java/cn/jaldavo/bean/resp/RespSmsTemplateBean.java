package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class RespSmsTemplateBean {
    private int total;
    private List<RespSmsTemplateBean.SmsTemplateBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RespSmsTemplateBean.SmsTemplateBean> getList() {
        return list;
    }

    public void setList(List<RespSmsTemplateBean.SmsTemplateBean> list) {
        this.list = list;
    }

    public static class SmsTemplateBean implements Parcelable {
        private String id;
        private String templateType;
        private String content;
        private String title;

        public SmsTemplateBean() {
        }

        protected SmsTemplateBean(Parcel in) {
            this.id = in.readString();
            this.templateType = in.readString();
            this.content = in.readString();
            this.title = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.templateType);
            dest.writeString(this.content);
            dest.writeString(this.title);
        }

        public static final Creator<SmsTemplateBean> CREATOR = new Creator<SmsTemplateBean>() {
            @Override
            public SmsTemplateBean createFromParcel(Parcel source) {
                return new SmsTemplateBean(source);
            }

            @Override
            public SmsTemplateBean[] newArray(int size) {
                return new SmsTemplateBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTemplateType() {
            return templateType;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
