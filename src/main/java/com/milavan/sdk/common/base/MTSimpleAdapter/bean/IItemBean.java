package com.milavan.sdk.common.base.MTSimpleAdapter.bean;

/**
 * A row of a RecyclerAdapter; its class picks the ViewProvider that draws it.
 */
public interface IItemBean {
}
