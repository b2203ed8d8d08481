/*
 * Wraps an AlertDialog whose body is a custom layout with a title, content text, and cancel and
 * confirm buttons, all set up through chained calls. The setters only store strings. Builder()
 * inflates the layout, shows the dialog at once and wires the listeners, and create() then copies
 * the stored strings into the views, so create() and hideCancelBtn() only work after Builder().
 * Button taps close the dialog and report to an optional OnFinishListener, and closing by any
 * route also reports onDismiss.
 */
package cn.jaldavo.sxz.ui.business.helper.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.jaldavo.sxz.R;

public class CustomAlertDialog {

    private Context mContext;
    private AlertDialog mAlertDialog;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCancelBtn;
    private TextView mTvConfirmBtn;
    private View mLine;

    /**
     * Both default to true unless a constructor overrides them; Builder applies them to the
     * AlertDialog.
     */
    private boolean mCanceledOnTouchOutside = true;
    private boolean mCancelable = true;
    /**
     * Only the two-argument setContent changes this, so the one-argument form keeps whatever flag
     * was set before.
     */
    private boolean mIsHtml = false;

    /**
     * The four strings stay null until their setters run; create() skips any that are null or
     * empty.
     */
    @NonNull
    private String mTitle;

    @NonNull
    private String mContent;

    @NonNull
    private String mConfirmBtn;

    @NonNull
    private String mCancelBtn;

    private CustomAlertDialog.OnFinishListener onFinishListener = null;

    public CustomAlertDialog(Context context) {
        this.mContext = context;
    }

    public CustomAlertDialog(Context mContext, boolean mCanceledOnTouchOutside) {
        this.mContext = mContext;
        this.mCanceledOnTouchOutside = mCanceledOnTouchOutside;
    }

    public CustomAlertDialog(Context mContext, boolean mCanceledOnTouchOutside, boolean mCancelable) {
        this.mContext = mContext;
        this.mCanceledOnTouchOutside = mCanceledOnTouchOutside;
        this.mCancelable = mCancelable;
    }

    public CustomAlertDialog setContent(@NonNull String context, boolean isHtml) {
        mContent = context;
        this.mIsHtml = isHtml;
        return this;
    }

    /**
     * Must run before create() or hideCancelBtn(), since those write to the views looked up here.
     * The dialog is shown before its window receives the custom root view, so create() fills in
     * text on a dialog that is already on screen.
     */
    public CustomAlertDialog Builder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_alert, null);
        mTvTitle = (TextView) root.findViewById(R.id.tv_title);

        mTvContent = (TextView) root.findViewById(R.id.tv_content);

        mTvCancelBtn = (TextView) root.findViewById(R.id.tv_cancel);

        mTvConfirmBtn = (TextView) root.findViewById(R.id.tv_confirm);

        mLine = root.findViewById(R.id.line);

        mAlertDialog = builder.create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(root);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        mAlertDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        mAlertDialog.setCancelable(mCancelable);
        // Any close ends here, including the dismiss() calls made by the button handlers, and
        // reports onDismiss to the listener.
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
                if (onFinishListener != null) {
                    onFinishListener.onDismiss();
                }
            }
        });
        // Back-key or outside-touch cancels arrive here when mCancelable and
        // mCanceledOnTouchOutside allow them, and are also reported as onDismiss.
        mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
                if (onFinishListener != null) {
                    onFinishListener.onDismiss();
                }
            }
        });
        // Closes the dialog first and then calls onCancel; the dismiss listener above also reports
        // onDismiss for the same close. The confirm button below follows the same pattern with
        // onConfirm.
        mTvCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onFinishListener != null) {
                    onFinishListener.onCancel();
                }
            }
        });
        mTvConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onFinishListener != null) {
                    onFinishListener.onConfirm();
                }
            }
        });
        return this;
    }

    /**
     * Null or empty strings leave the layout's own text in place. With mIsHtml set, content such
     * as "<b>3</b> items" renders a bold 3 instead of showing the tags.
     */
    public CustomAlertDialog create() {
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mContent)) {
            if (mIsHtml) {
                mTvContent.setText(Html.fromHtml(mContent));
            } else {
                mTvContent.setText(mContent);
            }
        }
        if (!TextUtils.isEmpty(mConfirmBtn)) {
            mTvConfirmBtn.setText(mConfirmBtn);
        }
        if (!TextUtils.isEmpty(mCancelBtn)) {
            mTvCancelBtn.setText(mCancelBtn);
        }
        return this;
    }

    /**
     * Hides both the cancel button and its divider, leaving only confirm; Builder() must have run
     * first.
     */
    public CustomAlertDialog hideCancelBtn() {
        mTvCancelBtn.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);
        return this;
    }

    public boolean isShowing() {
        // Returns false until Builder() has created the dialog.
        return mAlertDialog == null ? false : mAlertDialog.isShowing();
    }

    public void dismiss() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Shows the same AlertDialog again after a dismiss; does nothing before Builder().
     */
    public void show() {
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }

    public CustomAlertDialog setContent(@NonNull String content) {
        this.mContent = content;
        return this;
    }

    public CustomAlertDialog setTitle(@NonNull String mTitle) {
        this.mTitle = mTitle;
        return this;
    }

    public CustomAlertDialog setConfirmBtn(@NonNull String mConfirmBtn) {
        this.mConfirmBtn = mConfirmBtn;
        return this;
    }

    public CustomAlertDialog setCancelBtn(@NonNull String mCancelBtn) {
        this.mCancelBtn = mCancelBtn;
        return this;
    }

    public CustomAlertDialog setOnFinishListener(CustomAlertDialog.OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        return this;
    }

    /**
     * Only onConfirm must be implemented; onDismiss and onCancel default to doing nothing.
     */
    public static abstract class OnFinishListener {

        public void onDismiss(){};

        public void onCancel(){};

        public abstract void onConfirm();
    }

}
