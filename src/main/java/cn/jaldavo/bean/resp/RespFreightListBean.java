package cn.jaldavo.bean.resp;

import java.util.List;

public class RespFreightListBean {
    private String price;
    private List<RespFreightListBean.FreightListBean> list;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<RespFreightListBean.FreightListBean> getList() {
        return list;
    }

    public void setList(List<RespFreightListBean.FreightListBean> list) {
        this.list = list;
    }

    public static class FreightListBean {
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
