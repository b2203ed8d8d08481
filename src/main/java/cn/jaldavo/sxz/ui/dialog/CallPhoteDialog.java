/*
 * Builds and shows an AlertDialog for calling a branch, filling the title, info, phone and cancel
 * text from constructor values. Confirm and cancel taps are forwarded to OnResultListener. Nothing
 * appears until createDialog is called. Any text value left null or empty keeps the layout's
 * default text.
 */
package cn.jaldavo.sxz.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jaldavo.android.utils.ScreenUtils;
import cn.jaldavo.sxz.R;

/**
 * 联系网点弹窗
 * 默认显示dialog_call_phone.xml
 */
public class CallPhoteDialog {
    @NonNull
    private Context mContext;
    private AlertDialog mAlertDialog = null;
    private OnResultListener mOnFinishListener = null;
    private String cancelTxt;
    private String content;
    private String phone;
    private String title;
    private String secretPhone;
    private boolean noCancel;

    /**
     * Only the phone number is set here. Title, content and cancel text stay null, so the layout
     * defaults show, and no listener is set.
     */
    public CallPhoteDialog(Context context,String secretPhone) {
        mContext = context;
        this.secretPhone = secretPhone;
        this.phone = secretPhone;
    }


    public CallPhoteDialog(Context context, String title, String content, String phote, String cancelTxt, OnResultListener onFinishListener) {
        mOnFinishListener = onFinishListener;
        mContext = context;
        this.title = title;
        this.cancelTxt = cancelTxt;
        this.content = content;
        this.phone = phote;
    }

    public void setTitle() {


    }


    public CallPhoteDialog createDialog() {
        // Each createDialog call closes any earlier AlertDialog, creates a new one and inflates a
        // fresh view.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = new AlertDialog.Builder(mContext).create();

        final View view = View.inflate(mContext, R.layout.dialog_call_phone, null);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        view.findViewById(R.id.line);
        //标题字段栏
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        TextView tvPhone = view.findViewById(R.id.phone);
        TextView info = view.findViewById(R.id.info);
        //取消字段栏
        if (!TextUtils.isEmpty(cancelTxt)) {
            cancel.setText(cancelTxt);
        }
        //内容字段栏
        if (!TextUtils.isEmpty(content)) {
            info.setText(content);
        }

        //电话号
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(phone);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss sits inside the null check, so a tap closes the dialog only when a
                // listener exists.
                if (mOnFinishListener != null) {
                    mOnFinishListener.onCancel();
                    mAlertDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnFinishListener != null) {
                    mOnFinishListener.onConfirm();
                    mAlertDialog.dismiss();
                }
            }
        });


        mAlertDialog.setView(view);
        // Replaces the window background with a fully transparent colour, 0.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        // This runs after show() so that the size AlertDialog applies while showing does not
        // override it. The width is 80% of the screen, so a 1080 px screen gives 864 px, and the
        // height wraps the content.
        mAlertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public interface OnResultListener {
        void onConfirm();

        void onCancel();
    }
}
