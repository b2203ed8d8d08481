/*
 * Builds and shows a confirm/cancel tips dialog from the dialog_conmmon_tips layout and routes
 * taps to optional listener objects. The text setters and setContentClickable only store values.
 * builder creates the AlertDialog, finds the views, wires the click and cancel handlers and shows
 * it; create then copies the stored texts into the views. The views and the AlertDialog exist only
 * after builder, so create, setType, setCancelable and hideCancelBtn must come after it, whereas
 * setContentClickable must come before it to have any effect. The listener setters can run at any
 * point, since the handlers read those fields when a tap arrives.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jaldavo.sxz.R;

public class RemindDialog {

    @NonNull
    private Context mContext;
    @NonNull
    private String mContent;
    @NonNull
    private String mTitle;
    @NonNull
    private String mConfirmBtn;
    @NonNull
    private String mCancelBtn;

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_confirm;
    private TextView tvCancel;
    private View line;

    private AlertDialog alertDialog;

    /**
     * Read once in builder, so changing it afterwards does not add or remove the content tap
     * handler.
     */
    private boolean mClickable;

    /**
     * Kept between calls: setContent(String) leaves this as set by an earlier setContent(String,
     * boolean).
     */
    private boolean mIsHtml = false;
    private OnFinishListener onFinishListener;
    private OnCancelListerer onCancelListerer;

    public RemindDialog(@NonNull Context context) {
        mContext = context;
    }

    public RemindDialog setContent(@NonNull String content,boolean html) {
        mContent = content;
        mIsHtml = html;
        return this;
    }

    public RemindDialog setContent(@NonNull String content) {
        mContent = content;
        return this;
    }

    public RemindDialog setTitile(@NonNull String title) {
        mTitle = title;
        return this;
    }

    public RemindDialog setType() {
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        return this;
    }

    public RemindDialog setConfirmBtn(@NonNull String confirm) {
        mConfirmBtn = confirm;
        return this;
    }

    public RemindDialog setCancelBtn(@NonNull String cancel) {
        mCancelBtn = cancel;
        return this;
    }

    public RemindDialog setContentClickable(@NonNull boolean clickable){
        mClickable = clickable;
        return this;
    }

    /**
     * Hides the cancel button together with its separator line, leaving only confirm.
     */
    public RemindDialog hideCancelBtn(){
        tvCancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        return this;
    }

    public RemindDialog builder() {
        alertDialog = new AlertDialog.Builder(mContext).create();
        View dialogView = View.inflate(mContext,R.layout.dialog_conmmon_tips,null);
        tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_confirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        tv_content = (TextView) dialogView.findViewById(R.id.tv_content);
        tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        line = dialogView.findViewById(R.id.line);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (onCancelListerer != null) {
                    onCancelListerer.onClick();
                }
            }
        });
        // Back-key or outside cancellation reaches the same cancel listener as the cancel button,
        // so callers see both as one event.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                alertDialog.dismiss();
                if (onCancelListerer != null) {
                    onCancelListerer.onClick();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if(onFinishListener != null){
                    onFinishListener.onClick();
                }
            }
        });
        // A content tap dismisses and calls onClickContent on the finish listener rather than
        // onClick, so callers can tell it apart from confirm.
        if (mClickable) {
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    if(onFinishListener != null){
                        onFinishListener.onClickContent();
                    }
                }
            });
        }

        alertDialog.setView(dialogView);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        return this;
    }

    public RemindDialog setCancelable(boolean cancelable) {
        alertDialog.setCancelable(cancelable);
        return this;
    }

    public RemindDialog create() {
        // Null or empty values are skipped, so the layout's own text stays for any part that was
        // not set.
        if (!TextUtils.isEmpty(mTitle)) {
            tv_title.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mContent)) {
            // Example: with html true, the content "<b>Due</b>" is shown as bold text; with false,
            // the tags appear literally.
            if (mIsHtml){
                tv_content.setText(Html.fromHtml(mContent));
            } else {
                tv_content.setText(mContent);
            }
        }
        if (!TextUtils.isEmpty(mConfirmBtn)) {
            tv_confirm.setText(mConfirmBtn);
        }
        if (!TextUtils.isEmpty(mCancelBtn)) {
            tvCancel.setText(mCancelBtn);
        }
        return this;
    }

    /**
     * 确定回调
     */
    public abstract static class OnFinishListener{
        /**
         * Called after a confirm tap has dismissed the dialog.
         */
        public abstract void onClick();
        /**
         * A no-op by default; it runs after a content tap when content was made clickable before
         * builder.
         */
        public void onClickContent(){}
    }

    /**
     * 取消回调
     */
    public abstract static class OnCancelListerer {
        /**
         * Called after the dialog is dismissed by the cancel button or by cancelling the dialog.
         */
        public abstract void onClick();
        public void onClickContent(){}
    }

    public RemindDialog setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        return this;
    }

    public RemindDialog setOnCancelListener(OnCancelListerer onCancelListerer) {
        this.onCancelListerer = onCancelListerer;
        return this;
    }
}
