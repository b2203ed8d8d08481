package com.milavan.sdk.user.profile.activity;

import com.milavan.sdk.common.base.MTSimpleAdapter.bean.IItemBean;

/**
 * A settings row with a switch: title, subtitle and its checked state.
 */
public class CheckBoxItem implements IItemBean {
    private String title;
    private String subTitle;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isChecked() {
        return checked;
    }
}
