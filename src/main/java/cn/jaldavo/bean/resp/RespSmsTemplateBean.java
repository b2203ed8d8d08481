package cn.jaldavo.bean.resp;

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

    public static class SmsTemplateBean {
        private String id;
        private String templateType;
        private String content;
        private String title;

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
