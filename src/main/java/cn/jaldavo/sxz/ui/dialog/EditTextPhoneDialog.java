/*
 * Asks the user for a phone number in an AlertDialog with a title, a confirm button and a cancel
 * button, set through the constructor or the Builder. createDialog must be called first: it
 * inflates the view, binds the fields, wires the buttons and shows the dialog. On confirm, the
 * input is checked for emptiness and then with RegexUtils.isMobileNo, and only a passing value
 * reaches onConfirm. show, dismiss, isShowing and clearText work on whatever createDialog built
 * last.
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
import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.android.utils.ScreenUtils;
import cn.jaldavo.sxz.R;

public class EditTextPhoneDialog {
    /**
     * Stays null until createDialog runs; until then show and dismiss do nothing and isShowing
     * returns false.
     */
    private AlertDialog mAlertDialog = null;
    private String mTitle = "";
    private String mConfirmText = "";
    private String mCancelText = "";
    /**
     * Assigned by createDialog and null before it.
     */
    @NonNull
    private Context mContext;
    private OnFinishListener mOnFinishListener = null;
    /**
     * These view fields are bound by createDialog to the most recently inflated layout.
     */
    private TextView tv_title;
    private TextView tv_confirm;
    private TextView tvCancel;
    private EditText etCustomNumber;
    private TextView tvTip;
    private View line;

    /**
     * Only onConfirm has to be implemented; onCancel does nothing by default.
     */
    public static abstract class OnFinishListener {
        public void onCancel() {
        }

        ;

        /**
         * Receives the entered text only after it is non-empty and passes RegexUtils.isMobileNo.
         */
        public abstract void onConfirm(String phone);
    }

    public EditTextPhoneDialog(String title, String confirmText, String cancelText, OnFinishListener
            onFinishListener) {
        mTitle = title;
        mConfirmText = confirmText;
        mCancelText = cancelText;
        mOnFinishListener = onFinishListener;
    }

    /**
     * Fields left unset stay null; the getters turn null texts into empty strings when the dialog
     * is drawn.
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

        public EditTextPhoneDialog build() {
            return new EditTextPhoneDialog(mTitle, mConfirmText, mCancelText, mOnFinishListener);
        }
    }

    /**
     * Works only after createDialog, because tvCancel and line are bound there. It hides both the
     * cancel button and its divider.
     */
    public EditTextPhoneDialog hideCancelBtn() {
        tvCancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        return this;
    }

    /**
     * Builds a new AlertDialog on each call, closing any earlier one, and inflates a fresh view each
     * time. The view fields then
     * point at the newest view, so getEditText and clearText act on it. The dialog is shown before
     * returning.
     */
    public EditTextPhoneDialog createDialog(Context context) {
        mContext = context;
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        // A new dialog every time; the previous one was dismissed just above.
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        View view = View.inflate(mContext, R.layout.dialog_edittext_phone, null);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        etCustomNumber = (EditText) view.findViewById(R.id.etCustomNumber);
        tvTip = (TextView) view.findViewById(R.id.tvTip);
        line = view.findViewById(R.id.line);


        // The getters map null to "", so the TextViews never receive null.
        tv_title.setText(getTitle());
        tv_confirm.setText(getConfirmText());
        tvCancel.setText(getCancelText());

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the cancel button neither reports nor closes the dialog.
                if (mOnFinishListener != null) {
                    mOnFinishListener.onCancel();
                    mAlertDialog.dismiss();
                }
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order. Empty input gets one warning, non-empty input that fails
                // isMobileNo gets another, and only passing input reaches onConfirm, after which
                // the dialog closes.
                String input = etCustomNumber.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    MyToastUtils.showWarnToast("请输入手机号");
                } else {
                    if(!RegexUtils.isMobileNo(input)){
                        MyToastUtils.showWarnToast("请输入合法的手机号");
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
        // A fully transparent ColorDrawable replaces the default window background, so only the
        // inflated layout's own drawing shows.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Not cancelable, so the back key does not close it and the buttons are the way out.
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
        // Width is 80% of the screen width, truncated to int: a 1080-pixel screen gives 864.
        // Height wraps the content.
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
     * Shows the last built dialog again with its existing views instead of inflating new ones.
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
     * Does nothing before createDialog, while the field is still null.
     */
    public void clearText() {
        if (etCustomNumber != null){
            etCustomNumber.setText("");
        }
    }

    /**
     * Never returns null; a null title becomes an empty string.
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
