/*
 * Opens a bottom dialog for entering a payment password. It shows a title, an amount formatted by
 * ConvertUtils.fmtMicrometer, a close icon, a PayPasswordInput field and a KeyboardView. The
 * constructor builds and shows the dialog first, then binds a KeyBoardUtil to the keyboard and
 * field. Confirm and cancel key events are passed on to the listener set through
 * setOnKeyClickListener. hide() hides the keyboard and closes the dialog in one call.
 */
package cn.jaldavo.android.view.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldavo.android.R;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.ConvertUtils;
import cn.jaldavo.android.view.PayPasswordInput;

/**
 * 输入密码的键盘
 */
public class PayKeyBoardHelper {
    private OnKeyClickListener mOnKeyClickListener;

    private Dialog dialog;

    private KeyboardView keyboardView;
    private PayPasswordInput editText;
    private KeyBoardUtil keyBoardUtil;

    public PayKeyBoardHelper(Context context, String title, String money) {
        // Must run before showKeyBoard, which takes the keyboardView and editText fields that this
        // call assigns.
        showBottomDialog(context, title, money);
        showKeyBoard(keyboardView, editText);
    }


    private void showKeyBoard(KeyboardView keyboardView, EditText et) {
        keyBoardUtil = new KeyBoardUtil(keyboardView, et);
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The check runs before the field handles the touch, so the touch that first gives
                // focus does not open the keyboard.
                if (et.hasFocus()) {
                    keyBoardUtil.showKeyboard();
                }
                return false;
            }
        });
        keyBoardUtil.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String string) {
                // The listener field is read at key time, so it may be set after construction.
                if (null != mOnKeyClickListener) {
                    mOnKeyClickListener.onConfirmClick(string);
                }
            }

            @Override
            protected void onCancelClick(String string) {
                // The inherited cancel handling runs before the outer listener is notified.
                super.onCancelClick(string);
                if (null != mOnKeyClickListener) {
                    mOnKeyClickListener.onCancelClick(string);
                }
            }
        });
    }

    public void setOnKeyClickListener(OnKeyClickListener mOnKeyClickListener) {
        this.mOnKeyClickListener = mOnKeyClickListener;
    }

    private void showBottomDialog(Context context, String title, String money) {
        dialog = new Dialog(context, R.style.comm_bottomDialog);
        View view = View.inflate(context, R.layout.pay_pw_inputkeybord, null);
        keyboardView = view.findViewById(R.id.keyboard_view);
        // PayPasswordInput is passed to showKeyBoard as an EditText, so it is an EditText subtype.
        editText = view.findViewById(R.id.payInput);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(CommonUtils.checkIsEmpty(title));
        TextView tvMoney = view.findViewById(R.id.tv_money);
        tvMoney.setText(ConvertUtils.fmtMicrometer(money));
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // The window is configured after setContentView and before show(): bottom gravity, slide
        // style animation, full width and wrapped height.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.comm_bottom_dialog_anim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

    }


    private void setOnTextChangedListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // None of these callbacks checks for null, so mOnKeyClickListener must be set
                // before the text changes.
                mOnKeyClickListener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mOnKeyClickListener.onTextChanged(s, start, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                mOnKeyClickListener.afterTextChanged(s);
            }
        });
    }

    public void hideKeyboard() {
        keyBoardUtil.hideKeyboard();
    }


    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void hide() {
        // The keyboard is hidden first, then the dialog is dismissed if it exists.
        keyBoardUtil.hideKeyboard();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
