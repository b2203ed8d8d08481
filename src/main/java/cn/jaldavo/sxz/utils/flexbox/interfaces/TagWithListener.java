/*
 * Callback interface told about the single item that a tag click selects.
 */
package cn.jaldavo.sxz.utils.flexbox.interfaces;

/**
 * 点击后通知标签选中类目
 */
public interface TagWithListener<T> {
    void onItemSelect(T t);
}
