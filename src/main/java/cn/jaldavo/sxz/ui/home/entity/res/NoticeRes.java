package cn.jaldavo.sxz.ui.home.entity.res;

import java.util.List;

public class NoticeRes {
    private List<NoticeList> list;

    public List<NoticeList> getList() {
        return list;
    }

    public void setList(List<NoticeList> list) {
        this.list = list;
    }

    public static class NoticeList {
        private String createTime;
        private int readStatus;
        private String extras;
        private String title;
        private String content;
        private String id;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public String getExtras() {
            return extras;
        }

        public void setExtras(String extras) {
            this.extras = extras;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
