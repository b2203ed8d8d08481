package com.milavan.sdk.common.base.adapter;

/**
 * A row of an order list: an order or a divider.
 */
public interface IOrderItem {
    void setChecked(boolean checked);
}
