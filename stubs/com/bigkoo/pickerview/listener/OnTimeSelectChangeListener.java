// Stand-in for Android-PickerView (outside code, not served): callback while the wheels turn.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
