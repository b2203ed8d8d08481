package com.milavan.sdk.user.punishDetail;

import com.milavan.sdk.common.base.MTSimpleAdapter.bean.IItemBean;

/**
 * A section header of the deduction list: its title and an optional note.
 */
public class PunishHeadInfo implements IItemBean {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
