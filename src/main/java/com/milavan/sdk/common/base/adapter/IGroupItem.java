package com.milavan.sdk.common.base.adapter;

/**
 * A list item shown as a group row.
 */
public interface IGroupItem {
}
