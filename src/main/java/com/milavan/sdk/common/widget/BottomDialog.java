package com.milavan.sdk.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet with two choices and a cancel row. A tap on a choice reports 0 (first) or 1
 * (second) to the confirm listener; cancel only closes the sheet.
 */
public class BottomDialog implements View.OnClickListener {

    public interface OnConfirmListener {
        void onConfirm(int whichOne);
    }

    private Dialog mDialog;
    private final TextView mFirst;
    private final TextView mSecond;
    private final TextView mCancel;
    private OnConfirmListener mOnConfirmListener;

    public BottomDialog(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mFirst = addRow(context, root);
        mSecond = addRow(context, root);
        mCancel = addRow(context, root);
        mCancel.setText("取消");

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView addRow(Context context, LinearLayout root) {
        TextView row = new TextView(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 49,
                context.getResources().getDisplayMetrics());
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.parseColor("#333333"));
        row.setOnClickListener(this);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mOnConfirmListener = listener;
    }

    public void setFirstText(String text) {
        mFirst.setText(text);
    }

    public void setSecondText(String text) {
        mSecond.setText(text);
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Closes the sheet for good; later calls to show do nothing.
     */
    public void onDestroy() {
        dismiss();
        mDialog = null;
    }

    @Override
    public void onClick(View v) {
        if (v == mCancel) {
            dismiss();
        } else if (mOnConfirmListener != null) {
            mOnConfirmListener.onConfirm(v == mFirst ? 0 : 1);
        }
    }
}
