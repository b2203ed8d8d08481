/*
 * Shows a SigningReceiptTimeView as a full-width popup over a translucent dark backdrop, passing
 * its chosen time pair or reset on to the caller's listener when present and then dismissing
 * itself; unlike the range picker, no label string travels with the times.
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
public class PhotoSignSelectTimePop extends PopupWindow {
    public PhotoSignSelectTimePop(Context context, final SigningReceiptTimeView.OnCheckedListener onCheckedListener) {
        super(context);
        SigningReceiptTimeView rangeTimeView = new SigningReceiptTimeView(context);
        rangeTimeView.setOnCheckedListener(new SigningReceiptTimeView.OnCheckedListener() {
            @Override
            public void onCheck(long[] selectTime) {
                if (onCheckedListener != null) {
                    onCheckedListener.onCheck(selectTime);
                }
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
        // Being focusable and outside-touchable lets a back press or an outside tap close the
        // popup without calling the listener.
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
