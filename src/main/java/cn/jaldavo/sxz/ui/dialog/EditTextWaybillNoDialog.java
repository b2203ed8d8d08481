/*
 * Asks the user for a waybill number in an AlertDialog with a title, a confirm button and a cancel
 * button, set through the constructor or the Builder. createDialog builds the view, wires the
 * buttons and shows the dialog; the other methods act on that latest instance. On confirm, empty
 * input and input that ScanRuleManager does not accept as a waybill code each get a warning toast.
 * Any other input goes to onConfirm, and the dialog closes. Null texts are shown as empty strings.
 */
package cn.jaldavo.sxz.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ScreenUtils;
import cn.jaldavo.appbase.data.rule.ScanRuleManager;
import cn.jaldavo.sxz.R;

public class EditTextWaybillNoDialog {
    /**
     * Null until createDialog; before then show and dismiss are no-ops and isShowing is false.
     */
    private AlertDialog mAlertDialog = null;
    private String mTitle = "";
    private String mConfirmText = "";
    private String mCancelText = "";
    /**
     * Filled in by createDialog; null before the first call.
     */
    @NonNull
    private Context mContext;
    private OnFinishListener mOnFinishListener = null;
    /**
     * Rebound on every createDialog call to the newest inflated layout.
     */
    private TextView tv_title;
    private TextView tv_confirm;
    private TextView tvCancel;
    private EditText etCustomNumber;
    private TextView tvTip;
    private View line;

    /**
     * Subclasses must implement onConfirm; onCancel may be left as the default no-op.
     */
    public static abstract class OnFinishListener {
        public void onCancel() {
        }

        ;

        /**
         * Gets the typed text only once ScanRuleManager.isWaybillCode has accepted it.
         */
        public abstract void onConfirm(String waybillNo);
    }

    public EditTextWaybillNoDialog(String title, String confirmText, String cancelText, OnFinishListener
            onFinishListener) {
        mTitle = title;
        mConfirmText = confirmText;
        mCancelText = cancelText;
        mOnFinishListener = onFinishListener;
    }

    /**
     * Any text left unset reaches the dialog as null and is displayed as "".
     */
    public static final class Builder {
        private String mTitle;
        private String mConfirmText;
        private String mCancelText;
        private OnFinishListener mOnFinishListener = null;

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            mConfirmText = confirmText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            mCancelText = cancelText;
            return this;
        }

        public Builder setOnFinishListener(OnFinishListener onFinishListener) {
            mOnFinishListener = onFinishListener;
            return this;
        }

        public EditTextWaybillNoDialog build() {
            return new EditTextWaybillNoDialog(mTitle, mConfirmText, mCancelText, mOnFinishListener);
        }
    }

    /**
     * Needs createDialog to have run first, because tvCancel and line are only assigned there. It
     * removes the cancel button and its divider from the layout.
     */
    public EditTextWaybillNoDialog hideCancelBtn() {
        tvCancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        return this;
    }

    /**
     * Each call dismisses any earlier AlertDialog, creates a new one, inflates a new view and
     * rebinds the fields to it. The dialog is shown before returning.
     */
    public EditTextWaybillNoDialog createDialog(Context context) {
        mContext = context;
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        View view = View.inflate(mContext, R.layout.dialog_edittext_waybill_no, null);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        etCustomNumber = (EditText) view.findViewById(R.id.etCustomNumber);
        tvTip = (TextView) view.findViewById(R.id.tvTip);
        line = view.findViewById(R.id.line);


        // The getters substitute "" for null before the texts reach the views.
        tv_title.setText(getTitle());
        tv_confirm.setText(getConfirmText());
        tvCancel.setText(getCancelText());

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener was given, the cancel button does nothing at all.
                if (mOnFinishListener != null) {
                    mOnFinishListener.onCancel();
                    mAlertDialog.dismiss();
                }
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input gets "请输入单号". Non-empty input then goes to ScanRuleManager; a false
                // answer gets "请输入合法的单号", and a true one reaches onConfirm followed by dismiss.
                String input = etCustomNumber.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    MyToastUtils.showWarnToast("请输入单号");
                } else {
                    // The format rule is whatever ScanRuleManager applies; this dialog only acts
                    // on its true or false answer.
                    boolean result = ScanRuleManager.getInstance().isWaybillCode(input);
                    if(!result){
                        MyToastUtils.showWarnToast("请输入合法的单号");
                    }else{
                        if (mOnFinishListener != null) {
                            mOnFinishListener.onConfirm(input);
                            mAlertDialog.dismiss();
                        }
                    }
                }
            }
        });
        mAlertDialog.setView(view);
        // A transparent background, so the layout's own shape and color are what the user sees.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back presses and outside touches do not close it; only the buttons do.
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
        // 80% of the screen width, cast to int: a 720-pixel screen gives 576. Height wraps the
        // content.
        mAlertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams
                .WRAP_CONTENT);
        return this;
    }

    public boolean isShowing() {
        return mAlertDialog == null ? false : mAlertDialog.isShowing();
    }

    public void dismiss() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }


    /**
     * Reopens the last built dialog without re-inflating its views.
     */
    public void show() {
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }


    public EditText getEditText() {
        return etCustomNumber;
    }

    /**
     * A no-op until createDialog has bound the input field.
     */
    public void clearText() {
        if (etCustomNumber != null){
            etCustomNumber.setText("");
        }
    }

    /**
     * Returns "" instead of null, and the same holds for the confirm and cancel texts below.
     */
    public String getTitle() {
        return mTitle == null ? "" : mTitle;
    }

    public String getConfirmText() {
        return mConfirmText == null ? "" : mConfirmText;
    }

    public String getCancelText() {
        return mCancelText == null ? "" : mCancelText;
    }
}
