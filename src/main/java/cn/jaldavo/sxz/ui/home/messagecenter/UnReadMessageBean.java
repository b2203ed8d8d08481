package cn.jaldavo.sxz.ui.home.messagecenter;

import java.util.List;

public class UnReadMessageBean {
    private List<UnReadResponseEntityList> data;

    public List<UnReadResponseEntityList> getData() {
        return data;
    }

    public void setData(List<UnReadResponseEntityList> data) {
        this.data = data;
    }

    public static class UnReadResponseEntityList {
        private String readStatus;
        private String title;
        private String sendTime;
        private String content;
        private String bizExtend;
        private String routeUrl;

        public String getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(String readStatus) {
            this.readStatus = readStatus;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBizExtend() {
            return bizExtend;
        }

        public void setBizExtend(String bizExtend) {
            this.bizExtend = bizExtend;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }
    }
}
