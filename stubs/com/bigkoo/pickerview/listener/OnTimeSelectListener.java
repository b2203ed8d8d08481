// Stand-in for Android-PickerView (outside code, not served): callback with the chosen time.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
