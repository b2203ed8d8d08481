package cn.jaldavo.bean.resp;

import java.util.List;

public class RespCallMsgBean {
    private int total;
    private List<CallMsgBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CallMsgBean> getList() {
        return list;
    }

    public void setList(List<CallMsgBean> list) {
        this.list = list;
    }
}
