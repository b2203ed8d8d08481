/*
 * Shows a reminder dialog with a title, content text and confirm and cancel buttons, built in
 * stages. builder() creates and shows an AlertDialog, inflates the tips layout, wires every tap
 * and sets the content width to 80% of the display. create() then copies any non-empty title,
 * content and button text onto the views. The text setters only store fields, so they take effect
 * only when called before create(); setType, setCancelable and hideCancelBtn use the dialog or its
 * views, so they need builder() first. Confirm and content taps report to OnFinishListener; the
 * cancel button and system cancels report to OnCancelListerer.
 */
package cn.jaldavo.android.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldavo.android.R;

public class RemindDialog {
    private AlertDialog alertDialog;
    @NonNull
    private Context mContext;
    private TextView tvCancel;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_confirm;
    @NonNull
    private String mTitle;
    @NonNull
    private String mContent;
    /**
     * Set only by the two-argument setContent; the one-argument form leaves the previous choice in
     * place.
     */
    private boolean mIsHtml = false;
    @NonNull
    private String mConfirmBtn;
    @NonNull
    private String mCancelBtn;
    private View line;
    private OnFinishListener onFinishListener;
    private OnCancelListerer onCancelListerer;

    public RemindDialog(@NonNull Context context) {
        mContext = context;
    }

    public RemindDialog setContent(@NonNull String content, boolean isHtml) {
        this.mContent = content;
        mIsHtml = isHtml;
        return this;
    }

    /**
     * Leaves the HTML flag unchanged, so content is shown as plain text unless HTML was chosen
     * earlier.
     */
    public RemindDialog setContent(@NonNull String content) {
        this.mContent = content;
        return this;
    }

    public RemindDialog setTitile(@NonNull String title) {
        this.mTitle = title;
        return this;
    }

    public RemindDialog setType() {
        // Needs builder() first. A system-alert window also requires the app to hold the overlay
        // permission.
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        return this;
    }


    public RemindDialog setConfirmBtn(@NonNull String confirmBtn) {
        this.mConfirmBtn = confirmBtn;
        return this;
    }

    public RemindDialog setCancelBtn(@NonNull String cancelBtn) {
        this.mCancelBtn = cancelBtn;
        return this;
    }

    /**
     * Needs builder() first, since the cancel view and its separator line are assigned there.
     */
    public RemindDialog hideCancelBtn() {
        tvCancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        return this;
    }

    public RemindDialog builder() {
        // 创建并显示Dialog
        alertDialog = new AlertDialog.Builder(mContext, R.style.searchDialog).create();
        // A newly created dialog is not yet showing, so this shows it before its content is set
        // below.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        View view = View.inflate(mContext, R.layout.dialog_conmmon_tips, null);

        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        line = view.findViewById(R.id.line);

        // Closes the dialog first, then notifies the cancel listener, if one is set.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (onCancelListerer != null) {
                    onCancelListerer.onClick();
                }
            }
        });

        // Back-key or outside-touch cancels run here, so they report through the same callback as
        // the cancel button.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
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
                if (onFinishListener != null) {
                    onFinishListener.onClick();
                }
            }
        });

        // Tapping the content also closes the dialog and calls onClickContent, which does nothing
        // unless overridden.
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (onFinishListener != null) {
                    onFinishListener.onClickContent();
                }
            }
        });

        // 定义Dialog布局和参数
        alertDialog.setContentView(view);

        // The root view's width is set to 80% of the display: a 1080 px wide display gives 864 px,
        // with the height left to wrap.
        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        WindowManager m = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高用
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams((int) (m.getDefaultDisplay().getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT); // 宽度设置为屏幕的0.8
        ll_bg.setLayoutParams(p);
        return this;
    }

    /**
     * Needs builder() first; passing false blocks back-key cancelling, so the cancel callback then
     * comes only from the cancel button.
     */
    public RemindDialog setCancelable(boolean cancelable) {
        alertDialog.setCancelable(cancelable);
        return this;
    }

    /**
     * Empty or unset values leave the layout's default text in place; HTML content is parsed by
     * Html.fromHtml.
     */
    public RemindDialog create() {
        // 判断自定义参数，如果有，重新定义
        if (!TextUtils.isEmpty(mTitle)) {
            tv_title.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mContent)) {
            if (mIsHtml) {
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

    public RemindDialog setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        return this;
    }

    public RemindDialog setOnCancelListener(OnCancelListerer onCancelListerer) {
        this.onCancelListerer = onCancelListerer;
        return this;
    }

    /**
     * onClick is called by the confirm button and onClickContent by the content text; each call
     * comes after the dialog has been dismissed.
     */
    public static abstract class OnFinishListener {
        /**
         * 点击确认按钮
         */
        public abstract void onClick();

        /**
         * 点击内容
         */
        public void onClickContent() {
        }
    }

    /**
     * Its onClick is called by both the cancel button and the dialog's own cancel event.
     */
    public static abstract class OnCancelListerer {
        /**
         * 点击取消按钮
         */
        public abstract void onClick();

        /**
         * 点击内容
         */
        public void onClickContent() {
        }
    }
}
