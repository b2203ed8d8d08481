/*
 * Order list item used only as a divider; it ignores the checked state.
 */
package com.milavan.sdk.common.base.adapter;

@SuppressWarnings("EmptyMethod")
public class DividerItem implements IOrderItem {
    @Override
    public void setChecked(boolean checked) {
//        ignore
    }
}
