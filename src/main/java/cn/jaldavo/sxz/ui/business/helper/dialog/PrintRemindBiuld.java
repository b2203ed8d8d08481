/*
 * Builds and shows a reminder dialog from a fixed tips layout through chained calls that each
 * return the same instance. builder() creates and shows the AlertDialog, inflates the layout and
 * wires its clicks, so setType, hideCancelBtn, setCancelable and create can only run after it. The
 * text setters just store strings, and create() later copies the non-empty ones into the views, so
 * a working order is builder(), then setters, then create(). Every confirm, content or cancel tap
 * dismisses the dialog before calling the matching listener.
 */
package cn.jaldavo.sxz.ui.business.helper.dialog;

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

import cn.jaldavo.sxz.R;

public class PrintRemindBiuld {
    private TextView tvCancel;
    private TextView tv_title;
    private TextView tv_confirm;
    private TextView tv_content;
    private View line;
    private @NonNull
    String mTitle;
    private @NonNull
    String mContent;
    private @NonNull
    String mConfirmBtn;
    private @NonNull
    String mCancelBtn;
    /**
     * Changed only by the two-argument setContent; the one-argument form keeps the flag from any
     * earlier call.
     */
    private boolean mIsHtml = false;
    private @NonNull
    Context mContext;
    private AlertDialog alertDialog;

    private OnFinishListener onFinishListener;
    private OnCancelListerer onCancelListerer;


    public PrintRemindBiuld(@NonNull Context context) {
        mContext = context;
    }

    public PrintRemindBiuld setContent(@NonNull String content, boolean isHtml) {
        mContent = content;
        mIsHtml = isHtml;
        return this;
    }

    public PrintRemindBiuld setContent(@NonNull String content) {
        mContent = content;
        return this;
    }

    public PrintRemindBiuld setTitile(@NonNull String title) {
        mTitle = title;
        return this;
    }

    /**
     * Reads alertDialog, so builder() must have run first; a dialog that was showing is shown
     * again afterwards, while a hidden one stays hidden.
     */
    public PrintRemindBiuld setType() {
        // 系统级提示窗口，可显示在其他应用之上
        // 窗口已添加时不能更改类型，先移除再重新显示
        boolean showing = alertDialog.isShowing();
        if (showing) {
            alertDialog.dismiss();
        }
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        if (showing) {
            alertDialog.show();
        }
        return this;
    }

    public PrintRemindBiuld setConfirmBtn(@NonNull String confirmBtn) {
        mConfirmBtn = confirmBtn;
        return this;
    }

    public PrintRemindBiuld setCancelBtn(@NonNull String cancelBtn) {
        mCancelBtn = cancelBtn;
        return this;
    }

    /**
     * Hides the divider together with the cancel button, so the confirm button is left on its own;
     * needs the views found in builder().
     */
    public PrintRemindBiuld hideCancelBtn() {
        tvCancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        return this;
    }

    public PrintRemindBiuld builder() {
        alertDialog = new AlertDialog.Builder(mContext, R.style.searchDialog).create();
        if (!alertDialog.isShowing()) {
            // The dialog is already visible when setContentView runs below, so the inflated layout
            // replaces the content of a showing window.
            alertDialog.show();
        }
        View view = View.inflate(mContext, R.layout.dialog_conmmon_tips, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_content = view.findViewById(R.id.tv_content);
        tvCancel = view.findViewById(R.id.tv_cancel);
        line = view.findViewById(R.id.line);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (onCancelListerer != null) {
                    onCancelListerer.onClick();
                }

            }
        });
        // Back-key or other dialog cancellation goes to the same cancel listener as the cancel
        // button, so callers get a single callback for both paths.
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
                if (onFinishListener != null) {
                    onFinishListener.onClick();
                }

            }
        });
        // A tap on the content text also closes the dialog, but calls onClickContent, which does
        // nothing unless the listener overrides it.
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (onFinishListener != null) {
                    onFinishListener.onClickContent();
                }

            }
        });
        alertDialog.setContentView(view);

        // 对话框宽度设为屏幕宽度的0.8
        LinearLayout ll_bg = view.findViewById(R.id.ll_bg);
        WindowManager m =  (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        // Width follows the default display, for example a 1080-pixel-wide screen gives (int)(1080
        // * 0.8) = 864 pixels, while the height wraps the content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (m.getDefaultDisplay().getWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_bg.setLayoutParams(lp);
        return this;
    }

    public PrintRemindBiuld setCancelable(boolean b) {
        alertDialog.setCancelable(b);
        return this;
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so an unset or empty value leaves the text
     * the layout already has; the views come from builder().
     */
    public PrintRemindBiuld create() {

        if (!TextUtils.isEmpty(mTitle)) {
            tv_title.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mContent)) {
            if (mIsHtml) {
                // Tags in the content are rendered as styled text only when the two-argument
                // setContent passed true.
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
     * 添加确定按钮监听
     */
    public PrintRemindBiuld setOnFinishListener(OnFinishListener onFinishListener) {
        // Listeners are read when a click happens, so setting them after builder() still takes
        // effect.
        this.onFinishListener = onFinishListener;
        return this;
    }

    public PrintRemindBiuld setOnCancelListener(OnCancelListerer onCancelListerer) {
        this.onCancelListerer = onCancelListerer;
        return this;
    }

    /**
     * Only onClick must be written; onClickContent defaults to an empty body.
     */
    public static abstract class OnFinishListener {
        public abstract void onClick();

        public void onClickContent() {

        }
    }

    /**
     * Both the cancel button and dialog cancellation reach this listener through onClick.
     */
    public static abstract class OnCancelListerer {
        public abstract void onClick();

        public void onClickContent() {

        }
    }
}
