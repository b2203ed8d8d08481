package cn.jaldavo.sxz.ui.mine.entity;

import java.util.List;

public class EvaludateRespInfo {
    private String avgScore;
    private String rank;
    private String siteRank;
    private List<ServiceTagBean> serviceTag;

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getSiteRank() {
        return siteRank;
    }

    public void setSiteRank(String siteRank) {
        this.siteRank = siteRank;
    }

    public List<ServiceTagBean> getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(List<ServiceTagBean> serviceTag) {
        this.serviceTag = serviceTag;
    }

    public static class ServiceTagBean {
        private String score;
        private String typeName;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
