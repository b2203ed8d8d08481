/*
 * Shows a title, an info line and a phone number split into start, middle and end parts in an
 * AlertDialog. Confirm joins the non-empty parts and passes them to an
 * EditTextPhoneDialog.OnFinishListener's onConfirm, and cancel calls its onCancel. Both buttons
 * close the dialog only when a listener exists. Unlike the edit dialogs, it stays cancelable, and
 * createDialog replaces any earlier instance each time it is called.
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
 * 魔镜弹框
 */
public class MagicMirrorDialog {
    /**
     * Replaced on each createDialog call after the previous one is dismissed.
     */
    private AlertDialog mAlertDialog = null;
    //手机号为前3后4数据
    private String start, middle, end, info,secretPhone,title;
    @NonNull
    private Context mContext;
    /**
     * Reuses EditTextPhoneDialog's listener type, so onConfirm receives the joined phone string.
     */
    private EditTextPhoneDialog.OnFinishListener mOnFinishListener = null;


    /**
     * Full form: supplies the title, the info line and all three phone parts.
     */
    public MagicMirrorDialog(Context context, String title,String info, String start, String middle, String end,
                             EditTextPhoneDialog.OnFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
        mContext = context;
        this.secretPhone = secretPhone;
        this.start = start;
        this.middle = middle;
        this.end = end;
        this.title = title;
        this.info=info;
    }

    /**
     * Short form: start, middle, end and info stay null, so those views keep the layout's text and
     * confirm reports an empty string.
     */
    public MagicMirrorDialog(Context context, String title,String secretPhone, EditTextPhoneDialog.OnFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
        mContext = context;
        this.secretPhone = secretPhone;
        this.title = title;
    }

    public void setTitle() {
        this.title=title;
    }

    public MagicMirrorDialog createDialog() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        View view = View.inflate(mContext, R.layout.dialog_magic_mirror, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvInfo = (TextView) view.findViewById(R.id.tv_info);
        TextView tvPhoneMiddle = (TextView) view.findViewById(R.id.tvPhoneMiddle);
        TextView tvPhoneStart = (TextView) view.findViewById(R.id.tvPhoneStart);
        TextView tvPhoneEnd = (TextView) view.findViewById(R.id.tvPhoneEnd);
        // Each view is overwritten only when its value is non-empty; otherwise the text from
        // dialog_magic_mirror stays.
        if(!TextUtils.isEmpty(start)){
            tvPhoneStart.setText(start);
        }
        if(!TextUtils.isEmpty(middle)){
            tvPhoneMiddle.setText(middle);
        }
        if(!TextUtils.isEmpty(end)){
            tvPhoneEnd.setText(end);
        }
        if(!TextUtils.isEmpty(info)){
            tvInfo.setText(info);
        }
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFinishListener != null) {
                    mOnFinishListener.onCancel();
                    mAlertDialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnFinishListener != null) {
                    // Joins the non-empty parts in order: start "138", a null middle and end
                    // "5678" give "1385678".
                    StringBuilder stringBuilder=new StringBuilder();
                    if(!TextUtils.isEmpty(start)){
                        stringBuilder.append(start);
                    }
                    if(!TextUtils.isEmpty(middle)){
                        stringBuilder.append(middle);
                    }
                    if(!TextUtils.isEmpty(end)){
                        stringBuilder.append(end);
                    }

                    // Sent before dismiss; with no listener, neither button closes the dialog,
                    // though the back key still does.
                    mOnFinishListener.onConfirm(stringBuilder.toString());
                    mAlertDialog.dismiss();

                }

            }
        });


        mAlertDialog.setView(view);

        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Cancelable, so a back press closes it without calling onCancel or onConfirm.
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        // Width is 80% of the screen width, truncated to int (1080 px gives 864), and height wraps
        // the content.
        mAlertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams
                .WRAP_CONTENT);
        return this;
    }
}
