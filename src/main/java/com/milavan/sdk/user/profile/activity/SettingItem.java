package com.milavan.sdk.user.profile.activity;

import com.milavan.sdk.common.base.MTSimpleAdapter.bean.IItemBean;

/**
 * A settings row: title, subtitle and detail text.
 */
public class SettingItem implements IItemBean {
    private String title;
    private String subTitle;
    private String detail;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDetail() {
        return detail;
    }
}
