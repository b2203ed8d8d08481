package cn.jaldavo.sxz.ui.mine.entity;

import java.util.List;

public class FaceExpressQuickInfo {
    private PageInfoBean pageInfo;
    private StatisticsBean statistics;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public void setStatistics(StatisticsBean statistics) {
        this.statistics = statistics;
    }

    public static class PageInfoBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String gross;
            private String count;
            private String date;

            public String getGross() {
                return gross;
            }

            public void setGross(String gross) {
                this.gross = gross;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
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
