/*
 * Drives a custom KeyboardView through KeyBoardUtil for an EditText, which is either passed in or
 * taken from a bottom sheet dialog this class inflates and shows. The context constructors first
 * show the dialog, which fills the keyboardView, editText and dialog fields. They then call
 * showKeyBoard, which shows the keyboard on touch and forwards confirm and cancel to the listener.
 * The listener field is read when an event fires, so setOnKeyClickListener may be called after
 * construction. limit, limitLength and setNumType act only on the dialog's EditText, so they do
 * nothing after the KeyboardView/EditText constructor.
 */
package cn.jaldavo.sxz.ui.home.view.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MoneyTextWatcher;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.utils.EditTextJudgeNumberWatcher;
import cn.jaldavo.sxz.ui.home.view.MoneyValueFilter;

public class KeyBoardHelper {

    /**
     * Every constructor sets this through showKeyBoard, so hideKeyboard can use it directly.
     */
    private KeyBoardUtil keyBoardUtil;
    private KeyboardView keyboardView;
    private EditText editText;
    /**
     * Checked for null before each dialog and keyboard callback, so events are dropped until it is
     * set.
     */
    private OnKeyClickListener mOnKeyClickListener;
    private BottomSheetDialog dialog;
    private boolean showScanImg;

    /**
     * Shows the scan icon by default.
     */
    public KeyBoardHelper(Context context, String title) {
        showBottomDialog(context, title, true);
        // Must run after showBottomDialog, because it reads the fields that method assigns.
        showKeyBoard(this.keyboardView, this.editText);
    }

    public KeyBoardHelper(Context context, String title, boolean showScanImg) {
        showBottomDialog(context, title, showScanImg);
        showKeyBoard(this.keyboardView, this.editText);
    }

    //输入限制
    public void limit() {
        // Replaces any existing input filters with a single MoneyValueFilter; each call adds
        // another watcher.
        if (editText != null) {
            editText.addTextChangedListener(new EditTextJudgeNumberWatcher(editText));
            editText.setFilters(new InputFilter[]{new MoneyValueFilter()});
        }
    }

    public void limitLength(int maxLength) {
        if (editText != null) {
            // Same as limit, but the watcher also gets maxLength.
            editText.addTextChangedListener(new EditTextJudgeNumberWatcher(editText, maxLength));
            editText.setFilters(new InputFilter[]{new MoneyValueFilter()});
        }
    }

    /**
     * Leaves the editText and dialog fields null, so the input limits, setNumType and hideDialog
     * have no effect with this form.
     */
    public KeyBoardHelper(KeyboardView keyboardView, EditText et) {
        showKeyBoard(keyboardView, et);
    }

    private void showKeyBoard(final KeyboardView keyboardView, final EditText et) {
        keyBoardUtil = new KeyBoardUtil(keyboardView, et);
        // Shows the keyboard only when the field already has focus.
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (et.hasFocus()) {
                    keyBoardUtil.showKeyboard();
                }
                // Returning false lets the EditText still handle the touch itself, for example the
                // cursor and focus.
                return false;
            }
        });
        keyBoardUtil.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String string) {
                if (mOnKeyClickListener != null) {
                    mOnKeyClickListener.onConfirmClick(string);
                }
            }

            @Override
            protected void onCancelClick(String string) {
                // Cancel runs the base class behaviour before forwarding, while confirm only
                // forwards.
                super.onCancelClick(string);
                if (mOnKeyClickListener != null) {
                    mOnKeyClickListener.onCancelClick(string);
                }
            }
        });
    }

    public void setNumType(){
        if(editText != null){
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    public void setOnKeyClickListener(OnKeyClickListener mOnKeyClickListener) {
        this.mOnKeyClickListener = mOnKeyClickListener;
    }

    /**
     * The dialog is shown first, and its views are looked up afterwards from the inflated layout.
     */
    private void showBottomDialog(Context context, String title, boolean showScanImg) {
        dialog = new BottomSheetDialog(context);
        //获取布局
        View view = View.inflate(context, R.layout.view_inputkeyboard, null);
        dialog.setContentView(view);
        dialog.show();
        keyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
        editText = (EditText) view.findViewById(R.id.et);
        ImageView ivScan = (ImageView) view.findViewById(R.id.iv_scan);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The title goes through CommonUtils.checkIsEmpty before display.
        tvTitle.setText(CommonUtils.checkIsEmpty(title));
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // GONE hides the scan icon without keeping its space; a click on it calls the listener's
        // onScan.
        ivScan.setVisibility(showScanImg ? View.VISIBLE : View.GONE);
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnKeyClickListener != null) {
                    mOnKeyClickListener.onScan();
                }
            }
        });
    }

    /**
     * Builds a price dialog pinned to the top centre, with its width set to 70% of the screen
     * width and a money watcher on the field.
     */
    private void showBottomDialogInputPrice(Context context) {
        dialog = new BottomSheetDialog(context);
        //获取布局
        View view = View.inflate(context, R.layout.dialog_inputkeyboard, null);
        dialog.setContentView(view);
        // parent is the container that setContentView wrapped the view in; its CoordinatorLayout
        // params are replaced to change where the sheet sits.
        View parent = (View) view.getParent();
        BottomSheetBehavior.from(parent);
        view.measure(0, 0);
        CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        //顶部水平居中
        param.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(param);
        dialog.show();
        keyboardView = (KeyboardView) view.findViewById(R.id.keyboard_view);
        editText = (EditText) view.findViewById(R.id.et);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_dialog);
        // For example, a 1080px-wide screen gives int(1080 * 0.7) = 756px.
        CommonUtils.setWidth(ll, (int) (CommonUtils.getScreenSize(context)[0] * 0.7));
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        editText.addTextChangedListener(new MoneyTextWatcher(editText));
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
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

    /**
     * Forwards all three TextWatcher callbacks to the listener; onTextChanged passes count but not
     * before.
     */
    private void setOnTextChangedListener() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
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

    /**
     * Does nothing when no dialog was built.
     */
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
