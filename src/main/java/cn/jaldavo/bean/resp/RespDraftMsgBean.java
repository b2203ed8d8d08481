package cn.jaldavo.bean.resp;

import java.util.List;

public class RespDraftMsgBean {
    private int total;
    private List<RespDraftMsgBean.DraftMsgBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RespDraftMsgBean.DraftMsgBean> getList() {
        return list;
    }

    public void setList(List<RespDraftMsgBean.DraftMsgBean> list) {
        this.list = list;
    }

    public static class DraftMsgBean {
        private String createTime;
        private String id;
        private String mobiles;
        private String title;
        private String status;
        private String content;
        private String scheduled;
        private String scheduledTime;
        private String draftDetail;
        private String templateId;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobiles() {
            return mobiles;
        }

        public void setMobiles(String mobiles) {
            this.mobiles = mobiles;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getDraftDetail() {
            return draftDetail;
        }

        public void setDraftDetail(String draftDetail) {
            this.draftDetail = draftDetail;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }
    }
}
