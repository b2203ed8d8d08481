package cn.jaldavo.android.view.keyboard;

import android.inputmethodservice.KeyboardView;
import android.widget.EditText;

/**
 * Binds a KeyBoardUtil to a KeyboardView and EditText that the caller supplies, with no dialog and
 * no touch handling. The keyboard opens only when showKeyboard() is called. Confirm and cancel key
 * events are forwarded to the OnKeyClickListener set through setOnKeyClickListener, which is read
 * at key time and so may be set after construction.
 */
public class SoftKeyBoardHelper {
    private OnKeyClickListener mOnKeyClickListener;

    private KeyBoardUtil keyBoardUtil;


    public SoftKeyBoardHelper(KeyboardView keyboardView, EditText et) {
        showKeyBoard(keyboardView, et);
    }

    private void showKeyBoard(KeyboardView keyboardView, EditText et) {
        keyBoardUtil = new KeyBoardUtil(keyboardView, et);
        keyBoardUtil.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            protected void onConfirmClick(String string) {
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

    public void hideKeyboard() {
        keyBoardUtil.hideKeyboard();
    }

    public void showKeyboard() {
        // Nothing opens the keyboard on touch here, so the caller must call this.
        keyBoardUtil.showKeyboard();
    }
}
