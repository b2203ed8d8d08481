package cn.jaldavo.sxz.ui.mine.entity;

public class FaceExpressQuickInfo {

    public static class PageInfoBean {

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
}
