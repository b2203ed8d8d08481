package cn.jaldavo.sxz.ui.mine.entity;

import java.util.List;

/**
 * 帮助中心某一类的常见问题
 */
public class IssueInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
