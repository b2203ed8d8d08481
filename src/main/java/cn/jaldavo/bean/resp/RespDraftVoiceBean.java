package cn.jaldavo.bean.resp;

import java.util.List;

public class RespDraftVoiceBean {
    private int total;
    private List<RespDraftVoiceBean.DraftVoiceBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RespDraftVoiceBean.DraftVoiceBean> getList() {
        return list;
    }

    public void setList(List<RespDraftVoiceBean.DraftVoiceBean> list) {
        this.list = list;
    }

    public static class DraftVoiceBean {
        private String id;
        private String title;
        private String content;
        private String receiverDetail;
        private String createTime;
        private String mobiles;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getReceiverDetail() {
            return receiverDetail;
        }

        public void setReceiverDetail(String receiverDetail) {
            this.receiverDetail = receiverDetail;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMobiles() {
            return mobiles;
        }

        public void setMobiles(String mobiles) {
            this.mobiles = mobiles;
        }
    }
}
