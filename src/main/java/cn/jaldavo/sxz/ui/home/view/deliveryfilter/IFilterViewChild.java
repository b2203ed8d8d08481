/*
 * Contract for a filter panel: build its views, take a callback listener and receive earlier
 * selections.
 */
package cn.jaldavo.sxz.ui.home.view.deliveryfilter;

import android.util.SparseArray;

public interface IFilterViewChild {
    void setOnCheckedListener(OnCheckedListener mOnCheckedListener);

    void initView();

    void setChecked(SparseArray<String> checkedText);

}
