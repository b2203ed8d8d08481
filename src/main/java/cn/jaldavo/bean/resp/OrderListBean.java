package cn.jaldavo.bean.resp;

import java.util.List;

public class OrderListBean {
    private List<RespOrderListBean> list;

    public List<RespOrderListBean> getList() {
        return list;
    }

    public void setList(List<RespOrderListBean> list) {
        this.list = list;
    }
}
