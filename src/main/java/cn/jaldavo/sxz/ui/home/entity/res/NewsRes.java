package cn.jaldavo.sxz.ui.home.entity.res;

import java.util.List;

public class NewsRes {
    private List<NewsList> list;

    public List<NewsList> getList() {
        return list;
    }

    public void setList(List<NewsList> list) {
        this.list = list;
    }

    public static class NewsList {
        private String linkUrl;
        private String id;
        private String createTime;
        private String theme;
        private String newsContent;
        private String imgUrl;

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getNewsContent() {
            return newsContent;
        }

        public void setNewsContent(String newsContent) {
            this.newsContent = newsContent;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
