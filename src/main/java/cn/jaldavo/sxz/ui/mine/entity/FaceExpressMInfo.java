package cn.jaldavo.sxz.ui.mine.entity;

import java.util.List;

public class FaceExpressMInfo {
    private List<FaceExpressMInfo.ListBean> list;
    private FaceExpressMInfo.StatisticsBean statistics;

    public List<FaceExpressMInfo.ListBean> getList() {
        return list;
    }

    public void setList(List<FaceExpressMInfo.ListBean> list) {
        this.list = list;
    }

    public FaceExpressMInfo.StatisticsBean getStatistics() {
        return statistics;
    }

    public void setStatistics(FaceExpressMInfo.StatisticsBean statistics) {
        this.statistics = statistics;
    }

    public static class ListBean {
        private String date;
        private String count;
        private String gross;

        public ListBean() {
        }

        public ListBean(String date, String count, String gross) {
            this.date = date;
            this.count = count;
            this.gross = gross;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getGross() {
            return gross;
        }

        public void setGross(String gross) {
            this.gross = gross;
        }
    }

    public static class StatisticsBean {
        private String count;
        private String gross;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getGross() {
            return gross;
        }

        public void setGross(String gross) {
            this.gross = gross;
        }
    }
}
