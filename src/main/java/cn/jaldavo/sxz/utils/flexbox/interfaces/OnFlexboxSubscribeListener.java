/*
 * Callback interface that receives a whole list of items at once on submit.
 */
package cn.jaldavo.sxz.utils.flexbox.interfaces;

import java.util.List;

/**
 * @description 提交监听
 */
public interface OnFlexboxSubscribeListener<T> {
    void onSubscribe(List<T> t);
}
