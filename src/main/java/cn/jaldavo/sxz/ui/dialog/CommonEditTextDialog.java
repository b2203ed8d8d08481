/*
 * Asks the user for text in an AlertDialog and hands the non-empty result to
 * OnFinishListener.onConfirm. Builder only collects values, and build passes them to the
 * constructor. No views exist until createDialog inflates the layout, binds the fields, and
 * applies the texts, the allowed characters and the length limit before showing. isShowing, show
 * and dismiss act on the latest AlertDialog and do nothing before the first createDialog.
 */
package cn.jaldavo.sxz.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ScreenUtils;
import cn.jaldavo.sxz.R;

public class CommonEditTextDialog {
    @NonNull
    private Context mContext;
    private AlertDialog mAlertDialog = null;
    private TextView tv_title;
    private EditText et_input;
    private TextView tv_confirm;
    private TextView tvCancel;
    private View line;


    /**
     * A value of 0 or less means no limit, because the filter is added only when the value is
     * above 0.
     */
    private int mMaxLength = 0;
    private OnFinishListener mOnFinishListener = null;
    private String mTitle;
    private String mConfirmText;
    private String mCancelText;
    private String mHintText;
    private String mToastText;
    /**
     * Lists the characters the input accepts. When it is empty, the EditText keeps its own key
     * listener.
     */
    private String mDigits;

    public CommonEditTextDialog(String title, String confirmText, String cancelText, String hintText, String toastText,
                                 String digits, int maxLength, OnFinishListener onFinishListener) {
        mTitle = title;
        mConfirmText = confirmText;
        mCancelText = cancelText;
        mHintText = hintText;
        mToastText = toastText;
        mDigits = digits;
        mMaxLength = maxLength;
        mOnFinishListener = onFinishListener;
    }

    /**
     * Mirrors the dialog's settings one to one. Unset values stay null or 0, which the getters
     * turn into "" and createDialog treats as no limit.
     */
    public static final class Builder {
        private int mMaxLength = 0;
        private OnFinishListener mOnFinishListener = null;
        private String mTitle;
        private String mConfirmText;
        private String mCancelText;
        private String mHintText;
        private String mToastText;
        private String mDigits;

        public Builder() {
        }

        public Builder setTitle(String val) {
            mTitle = val;
            return this;
        }

        public Builder setConfirmText(String val) {
            mConfirmText = val;
            return this;
        }

        public Builder setCancelText(String val) {
            mCancelText = val;
            return this;
        }

        public Builder setHintText(String val) {
            mHintText = val;
            return this;
        }

        public Builder setToastText(String val) {
            mToastText = val;
            return this;
        }

        public Builder setDigits(String val) {
            mDigits = val;
            return this;
        }


        public Builder setMaxLength(int val) {
            mMaxLength = val;
            return this;
        }

        public Builder setOnFinishListener(OnFinishListener val) {
            mOnFinishListener = val;
            return this;
        }

        /**
         * Only creates the object; call createDialog to show it.
         */
        public CommonEditTextDialog build() {
            return new CommonEditTextDialog(mTitle, mConfirmText, mCancelText, mHintText, mToastText,
                    mDigits, mMaxLength, mOnFinishListener);
        }
    }

    /**
     * Needs createDialog to have run first, because tvCancel and line are bound there. A later
     * createDialog inflates new views, so the button has to be hidden again after each one.
     */
    public CommonEditTextDialog hideCancelBtn() {
        tvCancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        return this;
    }

    public CommonEditTextDialog createDialog(Context context) {
        // The context is stored on every call, so one instance can be shown from a different
        // screen.
        mContext = context;
        // Each call closes any earlier AlertDialog, creates a new one, inflates a new view and
        // rebinds every field.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        View view = View.inflate(mContext, R.layout.dialog_common_edittext, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);
        et_input = view.findViewById(R.id.et_input);
        line = view.findViewById(R.id.line);

        tv_title.setText(getTitle());
        tv_confirm.setText(getConfirmText());
        tvCancel.setText(getCancelText());
        et_input.setHint(getHintText());
        if (!TextUtils.isEmpty(getDigits())) {
            // DigitsKeyListener accepts only the listed characters; for example, "0123456789"
            // allows digits only.
            et_input.setKeyListener(DigitsKeyListener.getInstance(getDigits()));
        }
        if (mMaxLength > 0) {
            //限制 最大输入字符数
            et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength) {

            }});
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss sits inside the null check, so cancel closes the dialog only when a
                // listener exists.
                if (mOnFinishListener != null) {
                    mOnFinishListener.onCancel();
                    mAlertDialog.dismiss();
                }
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputString = et_input.getText().toString();
                String toastText = getToastText();
                // Empty input shows a warning and keeps the dialog open, using a built-in default
                // when no toast text was set. Whitespace-only input counts as not empty and is
                // passed on.
                if (TextUtils.isEmpty(inputString)) {
                    if(TextUtils.isEmpty(toastText))toastText = "请输入内容";
                    MyToastUtils.showWarnToast(toastText);
                } else if (mOnFinishListener != null) {
                    mOnFinishListener.onConfirm(inputString);
                    mAlertDialog.dismiss();
                }
            }
        });

        mAlertDialog.setView(view);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        mAlertDialog.show();
        // Sized after show() to 80% of the screen width, with the height wrapping the content.
        mAlertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public boolean isShowing() {
        // Returns false until createDialog has made a dialog.
        return mAlertDialog == null ? false : mAlertDialog.isShowing();
    }

    public void dismiss() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    public void show() {
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }

    /**
     * Being an abstract class lets onCancel have an empty default, so callers need to override
     * only onConfirm.
     */
    public abstract static class OnFinishListener {
        public abstract void onConfirm(String result);

        public void onCancel() {

        }
    }

    public String getTitle() {
        return TextUtils.isEmpty(mTitle) ? "" : mTitle;
    }

    public String getConfirmText() {
        return TextUtils.isEmpty(mConfirmText) ? "" : mConfirmText;
    }

    public String getCancelText() {
        return TextUtils.isEmpty(mCancelText) ? "" : mCancelText;
    }

    public String getHintText() {
        return TextUtils.isEmpty(mHintText) ? "" : mHintText;
    }

    public String getDigits() {
        return TextUtils.isEmpty(mDigits) ? "" : mDigits;
    }

    public String getToastText() {
        // Unlike the other getters, this one maps only null to "". The confirm handler then treats
        // an empty result as no custom text.
        return mToastText == null ? "" : mToastText;
    }
}
