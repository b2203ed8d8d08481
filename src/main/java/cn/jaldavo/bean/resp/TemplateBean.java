package cn.jaldavo.bean.resp;

import java.util.List;

public class TemplateBean {
    private String title;
    private String content;
    private String id;
    private List<TemplateBean.ExtendBean> extend;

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

    public static class ExtendBean {
        private String name;
        private String desc;
        private String value;
        private String key;
        private String limit;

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
