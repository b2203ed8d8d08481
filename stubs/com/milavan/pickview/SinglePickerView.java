// Stand-in for the pickview library's SinglePickerView (outside code, not served): a dialog listing the
// items with one checked; OK hands the checked index to the listener.
package com.milavan.pickview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.milavan.pickview.cp.SinglePicker;

import java.util.List;

public class SinglePickerView {

    private final Context context;
    private SinglePicker.SinglePickerListener listener;
    private String[] items = new String[0];
    private String title;
    private int index;

    public SinglePickerView(Context context) {
        this.context = context;
    }

    public void setSinglePickerListener(SinglePicker.SinglePickerListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> data, String title, int index) {
        items = data.toArray(new String[data.size()]);
        this.title = title;
        this.index = index >= 0 && index < items.length ? index : 0;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, index, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        index = which;
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null && items.length > 0) {
                            listener.selected(index);
                        }
                    }
                })
                .show();
        if (listener != null) {
            listener.onDrawFinish();
        }
    }
}
