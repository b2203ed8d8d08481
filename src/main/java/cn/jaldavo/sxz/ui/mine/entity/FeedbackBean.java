package cn.jaldavo.sxz.ui.mine.entity;

import java.util.List;

/**
 * 我的反馈记录
 */
public class FeedbackBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String feedbackType;
        private String feedbackContent;
        private String createTime;
        private String replyContent;

        public String getFeedbackType() {
            return feedbackType;
        }

        public String getFeedbackContent() {
            return feedbackContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReplyContent() {
            return replyContent;
        }
    }
}
