package cn.jaldavo.bean.resp;

import java.util.List;

public class RespFuzzyQueryRealnameBean {
    private List<RespFuzzyQueryRealnameBean.ListBean> list;

    public List<RespFuzzyQueryRealnameBean.ListBean> getList() {
        return list;
    }

    public void setList(List<RespFuzzyQueryRealnameBean.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String mobile;
        private String name;
        private String valididcardCode;
        private String valididcardType;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValididcardCode() {
            return valididcardCode;
        }

        public void setValididcardCode(String valididcardCode) {
            this.valididcardCode = valididcardCode;
        }

        public String getValididcardType() {
            return valididcardType;
        }

        public void setValididcardType(String valididcardType) {
            this.valididcardType = valididcardType;
        }
    }
}
