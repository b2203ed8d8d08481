/*
 * Shows a dialog in which the user fills in the hidden middle digits of a phone number, then
 * returns the whole number. The fixed head and tail come either from a masked number (its first
 * three and last four characters) or from separate start and end strings. The input box is capped
 * at the hidden part's length. Confirm joins head, input and tail and passes the result to
 * onConfirm, and cancel calls onCancel. createDialog() must be called after construction to build
 * and show the dialog.
 */
package cn.jaldavo.sxz.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.ScreenUtils;
import cn.jaldavo.sxz.R;

public class PhoneCompletionDialog {

    private AlertDialog mAlertDialog = null;
    /**
     * Receives onConfirm with the completed number or onCancel; while it is null, neither button
     * closes the dialog.
     */
    private EditTextPhoneDialog.OnFinishListener mOnFinishListener = null;
    @NonNull
    private Context mContext;
    private String secretPhone;
    /**
     * Length the user must type: the length of middle in the split form, otherwise 4. It caps the
     * input box and is the only length that confirm accepts.
     */
    private int maxCout;
    private String title;
    private String start;
    private String middle;
    private String end;

    public PhoneCompletionDialog(Context mContext, String secretPhone, EditTextPhoneDialog.OnFinishListener onFinishListener) {
        this.mOnFinishListener = onFinishListener;
        this.mContext = mContext;
        this.secretPhone = secretPhone;
    }

    /**
     * In the split form, middle is used only for its length, e.g. a middle of "****" makes the
     * user type four characters between start and end.
     */
    public PhoneCompletionDialog(Context mContext, String start, String middle, String end, EditTextPhoneDialog.OnFinishListener onFinishListener) {
        this.mOnFinishListener = onFinishListener;
        this.mContext = mContext;
        this.start = start;
        this.middle = middle;
        this.end = end;
    }

    /**
     * Can be called more than once. Each call closes any earlier AlertDialog, creates a new one
     * and inflates the content view again.
     */
    public PhoneCompletionDialog createDialog() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        View view = View.inflate(mContext, R.layout.dialog_phone_completion, null);
        TextView tvTitle = view.findViewById(R.id.title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText("");
        }
        if (TextUtils.isEmpty(middle)) {
            maxCout = 4;
        } else {
            maxCout = middle.length();
        }
        EditText etCustomNumber = view.findViewById(R.id.etPhoneNum);
        TextView tvPhoneStart = view.findViewById(R.id.tvPhoneStart);
        TextView tvPhoneEnd = view.findViewById(R.id.tvPhoneEnd);
        // The length filter stops typing past maxCout, so confirm only has to reject input that is
        // too short.
        etCustomNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCout) {
        }});
        if (!TextUtils.isEmpty(middle)) {
            tvPhoneStart.setText(CommonUtils.checkIsEmpty(start));
            tvPhoneEnd.setText(CommonUtils.checkIsEmpty(end));
        } else {
            try {
                if (!TextUtils.isEmpty(secretPhone)) {
                    // With maxCout at 4, the head is the first three characters and the tail the
                    // last four, e.g. "138****5678" shows "138" and "5678". A number too short to
                    // cut throws, which is caught and logged, leaving the labels as far as they
                    // were set.
                    tvPhoneStart.setText(secretPhone.substring(0, maxCout - 1));
                    tvPhoneEnd.setText(secretPhone.substring(secretPhone.length() - 4, secretPhone.length()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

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
                String inputString = etCustomNumber.getText().toString();
                if (!TextUtils.isEmpty(inputString) && inputString.length() == maxCout) {
                    if (mOnFinishListener != null) {
                        // The result is read back from the labels, e.g. "138" + "1234" + "5678"
                        // gives "13812345678".
                        mOnFinishListener.onConfirm(tvPhoneStart.getText() + inputString + tvPhoneEnd.getText());
                        mAlertDialog.dismiss();
                    }
                } else {
                    MyToastUtils.showWarnToast("请补全手机号");
                }

            }
        });
        mAlertDialog.setView(view);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        // Width is 80% of the screen, e.g. 864 px on a 1080 px screen; it is applied after show()
        // so that the window setup done in show() does not replace it.
        mAlertDialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }



    public void setTitle() {
    }


}
