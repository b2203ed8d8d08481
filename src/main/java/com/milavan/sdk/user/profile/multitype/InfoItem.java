/*
 * Plain data holder for one row of an information list. It holds a title, a value, optional tip
 * text, and flags for a leading gap, an action button, an exclusive action button and an arrow,
 * plus a value color. Fields are public and the row binder reads several of them directly rather
 * than through getters. The constructors differ only in how many fields they fill; the rest keep
 * their defaults (false, null, TYPE_COMMON, -1).
 */
package com.milavan.sdk.user.profile.multitype;

import android.text.TextUtils;

public class InfoItem {

    public static final int TYPE_COMMON = 0;
    /**
     * Row type codes stored in type; every new item starts as TYPE_COMMON.
     */
    public static final int TYPE_PHONE = 1;
    public String title;
    public String value;
    public boolean showGap;
    public String tips;
    public boolean showAction;
    public boolean showExclusiveAction;
    public String actionName;
    public String exclusiveActionName;
    public boolean showArrow;
    public int type = TYPE_COMMON;
    /**
     * The value -1 means no explicit color, and the binder then uses R.color.text_primary. Any
     * other value is applied as a color int.
     */
    public int valueTextColor = -1;

    public InfoItem() {
    }

    public InfoItem(String title, String value, String tips, boolean isShowGap, boolean showAction, boolean showExclusiveAction, String actionName, String exclusiveActionName) {
        this.title = title;
        this.value = value;
        this.tips = tips;
        this.showGap = isShowGap;
        this.showAction = showAction;
        this.showExclusiveAction = showExclusiveAction;
        this.actionName = actionName;
        this.exclusiveActionName = exclusiveActionName;
    }

    public InfoItem(String title, String value, boolean isShowGap) {
        this.title = title;
        this.value = value;
        this.showGap = isShowGap;
    }

    public InfoItem(String title, String value, boolean isShowGap, boolean showAction, String actionName) {
        this.title = title;
        this.value = value;
        this.showGap = isShowGap;
        this.showAction = showAction;
        this.actionName = actionName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        // Null and empty both come back as "", so callers can test emptiness without a null check
        // even though the field itself may hold null.
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isShowGap() {
        return showGap;
    }

    public void setShowGap(boolean showGap) {
        this.showGap = showGap;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Shorthand for a row without a gap; delegates to the three-argument constructor.
     */
    public InfoItem(String title, String value) {
        this(title, value, false);
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }
}
