package com.milavan.sdk.user.punishDetail;

import com.milavan.sdk.common.base.MTSimpleAdapter.bean.IItemBean;

/**
 * The placeholder row under the current header when there are no current deductions.
 */
public class CurrentEmptyBean implements IItemBean {
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
