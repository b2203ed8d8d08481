/*
 * Opens a bottom sheet holding a title, a close icon, an optional scan icon, an EditText and a
 * KeyboardView. It then binds a KeyBoardUtil to that field and keyboard. Confirm and cancel key
 * events from KeyBoardUtil are forwarded to the OnKeyClickListener given through
 * setOnKeyClickListener, and the scan icon calls onScan on the same listener. The
 * KeyboardView/EditText constructor skips the dialog and binds the caller's own views. limit()
 * adds a MoneyTextWatcher to the field when one exists.
 */
package cn.jaldavo.android.view.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldavo.android.R;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MoneyTextWatcher;

/**
 * 仅使用数据输入，未对数据类型做限制。
 */
public class KeyBoardHelper {
    private OnKeyClickListener mOnKeyClickListener;

    private KeyBoardUtil keyBoardUtil;


    private BottomSheetDialog dialog;

    private KeyboardView keyboardView;
    private EditText editText;

    private boolean showScanImg;

    public KeyBoardHelper(Context context, String title) {
        // showBottomDialog must run first, because it assigns the keyboardView and editText fields
        // that showKeyBoard receives. This form always shows the scan icon.
        showBottomDialog(context, title, true);
        showKeyBoard(keyboardView, editText);
    }

    public KeyBoardHelper(Context context, String title, boolean showScanImg) {
        showBottomDialog(context, title, showScanImg);
        showKeyBoard(keyboardView, editText);
    }

    /**
     * 对金额输入的数据的限制
     */
    public void limit() {
        // editText is null after the KeyboardView/EditText constructor, so then nothing is added.
        if (editText != null) {
            editText.addTextChangedListener(new MoneyTextWatcher(editText));
        }
    }


    public KeyBoardHelper(KeyboardView keyboardView, EditText et) {
        // No dialog is created here, so hideDialog() does nothing for an instance built this way.
        showKeyBoard(keyboardView, et);
    }

    private void showKeyBoard(KeyboardView keyboardView, EditText et) {
        keyBoardUtil = new KeyBoardUtil(keyboardView, et);
        // The touch listener runs before the EditText handles the touch itself. A touch that first
        // gives the field focus therefore does not open the keyboard; a later touch does.
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (et.hasFocus()) {
                    keyBoardUtil.showKeyboard();
                }
                // Returning false lets the EditText still process the touch, for example for focus
                // and cursor placement.
                return false;
            }
        });
        keyBoardUtil.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String string) {
                // The outer listener is read when a key is pressed, so setOnKeyClickListener may
                // be called after construction.
                if (null != mOnKeyClickListener) {
                    mOnKeyClickListener.onConfirmClick(string);
                }
            }

            @Override
            protected void onCancelClick(String string) {
                // The default cancel handling in OnKeyClickListener runs before the outer listener
                // is told.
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

    private void showBottomDialog(Context context, String title, boolean showScanImg) {
        dialog = new BottomSheetDialog(context);
        View view = View.inflate(context, R.layout.view_inputkeyboard, null);
        dialog.setContentView(view);
        // The views already exist after inflation, so looking them up after show() still works.
        dialog.show();

        keyboardView = view.findViewById(R.id.keyboard_view);
        editText = view.findViewById(R.id.et);
        ImageView ivScan = view.findViewById(R.id.iv_scan);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(CommonUtils.checkIsEmpty(title));
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // false removes the scan icon from the layout (GONE), not just hides it.
        ivScan.setVisibility(showScanImg ? View.VISIBLE : View.GONE);
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping scan does not dismiss the dialog.
                if (mOnKeyClickListener != null) {
                    mOnKeyClickListener.onScan();
                }
            }
        });

    }

    private void showBottomDialogInputPrice(Context context) {
        dialog = new BottomSheetDialog(context);
        View view = View.inflate(context, R.layout.dialog_inputkeyboard, null);
        dialog.setContentView(view);

        // After setContentView the inflated view sits inside the bottom sheet container.
        // BottomSheetBehavior.from throws IllegalArgumentException if that parent has no
        // bottom-sheet behaviour; its return value is not kept.
        View parent = (View) view.getParent();
        BottomSheetBehavior.from(parent);
        view.measure(0, 0);
        //只需要设置CoordinatorLayout里面子view的layout_gravity属性,使BottomSheet靠上水平居中
        CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        param.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(param);

        dialog.show();

        keyboardView = view.findViewById(R.id.keyboard_view);
        editText = view.findViewById(R.id.et);
        LinearLayout ll = view.findViewById(R.id.ll_dialog);
        // The width is 70% of the first value from CommonUtils.getScreenSize, truncated: 1000
        // gives 700.
        CommonUtils.setWidth(ll, (int) (CommonUtils.getScreenSize(context)[0] * 0.7));
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        editText.addTextChangedListener(new MoneyTextWatcher(editText));
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        keyBoardUtil = new KeyBoardUtil(keyboardView, editText);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    private void setOnTextChangedListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // None of these callbacks checks mOnKeyClickListener for null, so a listener must
                // be set before the text changes. onTextChanged passes start and count but not
                // before.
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
        // keyBoardUtil is assigned on every constructor path, so it is set by the time this runs.
        keyBoardUtil.hideKeyboard();
    }


    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


}
