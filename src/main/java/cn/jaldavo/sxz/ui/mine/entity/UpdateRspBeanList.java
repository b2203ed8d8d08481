/*
 * Wraps a list of UpdateRspBean items in a single field, which stays null until setList is called.
 */
package cn.jaldavo.sxz.ui.mine.entity;

import java.util.List;

public class UpdateRspBeanList {
    private List<UpdateRspBean> list;

    public List<UpdateRspBean> getList() {
        return list;
    }

    public void setList(List<UpdateRspBean> list) {
        this.list = list;
    }


}
