/*
 * Shows a RangeTimeView as a full-width popup over a translucent dark backdrop; a quick pick, a
 * confirmed range or a reset from the view goes on to the caller's listener, when one is given,
 * and then the popup dismisses itself.
 */
package cn.jaldavo.sxz.ui.home.view.signingreceipt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 时间选择 底层弹窗
 */
public class BottomSheetSelectTimePop extends PopupWindow {
    public BottomSheetSelectTimePop(Context context, final RangeTimeView.OnCheckedListener onCheckedListener) {
        super(context);
        RangeTimeView rangeTimeView = new RangeTimeView(context);
        rangeTimeView.setOnCheckedListener(new RangeTimeView.OnCheckedListener() {
            @Override
            public void onCheck(String des, long[] selectTime) {
                if (onCheckedListener != null) {
                    onCheckedListener.onCheck(des, selectTime);
                }
                // Dismissal comes after forwarding, so the listener gets the choice while the
                // popup is still showing.
                dismiss();
            }

            @Override
            public void reset() {
                if (onCheckedListener != null) {
                    onCheckedListener.reset();
                }
                dismiss();
            }
        });
        setContentView(rangeTimeView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
        setFocusable(true);
        // A back press or a tap outside also closes the popup, and then neither listener method
        // runs.
        setOutsideTouchable(true);
    }
}
