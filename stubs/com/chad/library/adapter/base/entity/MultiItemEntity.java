// Stand-in for BaseRecyclerViewAdapterHelper (outside code, not served): an item that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
