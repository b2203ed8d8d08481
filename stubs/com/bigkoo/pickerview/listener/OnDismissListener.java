// Stand-in for Android-PickerView (outside code, not served): callback when a picker closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
