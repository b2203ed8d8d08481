/*
 * Shows a centered text-input dialog with an optional checkbox row. The Builder collects the
 * title, button texts and an OnFinishListener. createDialog(context) inflates the layout, wires
 * the checkbox row and the cancel and confirm buttons, then shows an AlertDialog at 80% of screen
 * width. Confirm with empty input shows a warning toast and keeps the dialog open; otherwise it
 * passes the text and checkbox state to onConfirm and dismisses. The view fields are assigned only
 * in createDialog, so hideCancelBtn has to be called after it.
 */
package cn.jaldavo.android.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldavo.android.R;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ScreenUtils;

public class EditTextDialog {
    /**
     * Created on the first createDialog call and reused after that; each later call still inflates
     * and sets a fresh view.
     */
    private AlertDialog mAlertDialog = null;
    @NonNull
    private Context mContext;

    private TextView tv_title;
    private TextView tv_confirm;
    private EditText etCustomNumber;
    private CheckBox cb_number;
    private LinearLayout ll_check;
    private TextView tvCancel, tvTip;
    private View line;
    /**
     * The constructor may store null here; the getters turn null into an empty string before the
     * text reaches the views.
     */
    private String mTitle = "";
    private String mConfirmText = "";
    private String mCancelText = "";
    /**
     * The cancel and confirm handlers act only when this is non-null; with null, a tap neither
     * reports nor dismisses.
     */
    private OnFinishListener mOnFinishListener = null;

    public EditTextDialog(String title, String confirmText, String cancelText, OnFinishListener onFinishListener) {
        this.mTitle = title;
        this.mConfirmText = confirmText;
        this.mCancelText = cancelText;
        this.mOnFinishListener = onFinishListener;
    }

    /**
     * Works on views assigned in createDialog, so it must follow that call.
     */
    public EditTextDialog hideCancelBtn() {
        tvCancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        return this;
    }

    public EditTextDialog createDialog(Context context) {
        mContext = context;
        // Keeps the same AlertDialog across repeated createDialog calls, so isShowing, show and
        // dismiss all refer to one window.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(mContext).create();
        }
        View view = View.inflate(mContext, R.layout.dialog_edittext_common, null);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        etCustomNumber = (EditText) view.findViewById(R.id.etCustomNumber);
        ll_check = (LinearLayout) view.findViewById(R.id.ll_check);
        cb_number = (CheckBox) view.findViewById(R.id.cb_number);
        tvTip = (TextView) view.findViewById(R.id.tvTip);
        line = view.findViewById(R.id.line);
        tv_title.setText(getTitle());
        tv_confirm.setText(getConfirmText());
        tvCancel.setText(getCancelText());
        // Tapping anywhere on the row flips the checkbox, so the whole row acts as its touch
        // target.
        ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_number.isChecked()) {
                    cb_number.setChecked(false);
                } else {
                    cb_number.setChecked(true);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports first, then closes the dialog.
                if (mOnFinishListener != null) {
                    mOnFinishListener.onCancel();
                    mAlertDialog.dismiss();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputString = etCustomNumber.getText().toString();
                // Both an empty field and an empty string from getText count as empty; input made
                // only of spaces is passed on unchanged.
                if (TextUtils.isEmpty(inputString)) {
                    MyToastUtils.showWarnToast("请输入自定义编号");
                } else {
                    if (mOnFinishListener != null) {
                        // The checkbox state goes along with the text, so callers can tell which
                        // mode of entry was chosen.
                        mOnFinishListener.onConfirm(inputString, cb_number.isChecked());
                        mAlertDialog.dismiss();
                    }
                }
            }
        });
        mAlertDialog.setView(view);
        // A fully transparent window background lets the inflated layout's own background and
        // shape show instead of the default dialog frame.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        mAlertDialog.show();
        // Sets 80% of screen width with wrap-content height: a 1080 px wide screen gives 864 px.
        mAlertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public boolean isShowing() {
        // Returns false before createDialog has created the dialog.
        return (mAlertDialog == null ? false : mAlertDialog.isShowing());
    }

    public void dismiss() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Re-shows the existing dialog without inflating it again; does nothing before createDialog.
     */
    public void show() {
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }

    public String getTitle() {
        return mTitle == null ? "" : mTitle;
    }

    public String getConfirmText() {
        return mConfirmText == null ? "" : mConfirmText;
    }

    public String getCancelText() {
        return mCancelText == null ? "" : mCancelText;
    }

    /**
     * Any text left unset stays null and is shown as an empty string through the getters.
     */
    public static final class Builder {
        private String mTitle;

        private String mConfirmText;
        private String mCancelText;
        private OnFinishListener mOnFinishListener = null;

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }


        public Builder setConfirmText(String confirmText) {
            this.mConfirmText = confirmText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.mCancelText = cancelText;
            return this;
        }

        public Builder setOnFinishListener(OnFinishListener onFinishListener) {
            this.mOnFinishListener = onFinishListener;
            return this;
        }

        public EditTextDialog build() {
            return new EditTextDialog(
                    mTitle, mConfirmText, mCancelText, mOnFinishListener);
        }
    }

    /**
     * Only onConfirm must be implemented; onCancel defaults to doing nothing.
     */
    public static abstract class OnFinishListener {
        /**
         * 点击确认按钮
         *
         * @param content
         */
        public abstract void onConfirm(String content, boolean isCustomNumber);

        /**
         * 点击取消按钮
         */
        public void onCancel() {
        }
    }

}
