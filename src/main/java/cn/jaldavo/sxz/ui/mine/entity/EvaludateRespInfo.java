package cn.jaldavo.sxz.ui.mine.entity;

public class EvaludateRespInfo {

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
