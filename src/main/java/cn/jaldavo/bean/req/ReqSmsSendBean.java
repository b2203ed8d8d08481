package cn.jaldavo.bean.req;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReqSmsSendBean {
    private List<ReqSmsSendBean.DetailBean> detail;
    private String scheduled;
    private String scheduledTime;
    private String templateId;
    private String id;

    public List<ReqSmsSendBean.DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<ReqSmsSendBean.DetailBean> detail) {
        this.detail = detail;
    }

    public String getScheduled() {
        return scheduled;
    }

    public void setScheduled(String scheduled) {
        this.scheduled = scheduled;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static class DetailBean {
        private String mobile;
        private String number;
        private int sequence;
        private Map<String, String> templateParameter = new HashMap<>();

        public DetailBean() {
        }

        public DetailBean(int sequence, String mobile, String number) {
            this.sequence = sequence;
            this.mobile = mobile;
            this.number = number;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public Map<String, String> getTemplateParameter() {
            return templateParameter;
        }

        public void setTemplateParameter(Map<String, String> templateParameter) {
            this.templateParameter = templateParameter;
        }
    }
}
