/*
 * Order list divider that carries a description string and ignores the checked state.
 */
package com.milavan.sdk.common.base.adapter;

@SuppressWarnings("EmptyMethod")
public class DividerWithDescItem implements IOrderItem{
    private String desc;

    @Override
    public void setChecked(boolean checked) {

    }

    /**
     * The description is fixed at construction and read back through getDesc.
     */
    public DividerWithDescItem(String desc){
        this.desc=desc;
    }

    public String getDesc() {
        return desc;
    }
}
