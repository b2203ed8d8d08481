package cn.jaldavo.sxz.ui.home.view.deliveryfilter;

import android.util.SparseArray;

/**
 * Callbacks that filter panels fire with their selection maps, or to ask to be closed.
 */
public interface OnCheckedListener {


    void onCheck(SparseArray<String> checkedText, SparseArray<String> parentCheckedText);

    void onCheck(SparseArray<String> checkedText);

    void dismiss();
}
