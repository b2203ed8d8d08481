package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class TemplateBean implements Parcelable {
    private String title;
    private String content;
    private String id;
    private List<TemplateBean.ExtendBean> extend;

    public TemplateBean() {
    }

    protected TemplateBean(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.id = in.readString();
        this.extend = in.createTypedArrayList(TemplateBean.ExtendBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeTypedList(this.extend);
    }

    public static final Creator<TemplateBean> CREATOR = new Creator<TemplateBean>() {
        @Override
        public TemplateBean createFromParcel(Parcel source) {
            return new TemplateBean(source);
        }

        @Override
        public TemplateBean[] newArray(int size) {
            return new TemplateBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<TemplateBean.ExtendBean> getExtend() {
        return extend;
    }

    public void setExtend(List<TemplateBean.ExtendBean> extend) {
        this.extend = extend;
    }

    public static class ExtendBean implements Parcelable {
        private String name;
        private String desc;
        private String value;
        private String key;
        private String limit;

        public ExtendBean() {
        }

        protected ExtendBean(Parcel in) {
            this.name = in.readString();
            this.desc = in.readString();
            this.value = in.readString();
            this.key = in.readString();
            this.limit = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.desc);
            dest.writeString(this.value);
            dest.writeString(this.key);
            dest.writeString(this.limit);
        }

        public static final Creator<ExtendBean> CREATOR = new Creator<ExtendBean>() {
            @Override
            public ExtendBean createFromParcel(Parcel source) {
                return new ExtendBean(source);
            }

            @Override
            public ExtendBean[] newArray(int size) {
                return new ExtendBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }
    }
}
