package cn.jaldavo.android.view.keyboard;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import cn.jaldavo.android.R;

/**
 * 把数字键盘绑定到输入框
 */
public class KeyBoardUtil {

    /** 键码：删除、取消、确定 */
    private static final int KEY_DELETE = Keyboard.KEYCODE_DELETE;
    private static final int KEY_CANCEL = Keyboard.KEYCODE_CANCEL;
    private static final int KEY_CONFIRM = Keyboard.KEYCODE_DONE;

    private final KeyboardView keyboardView;
    private final EditText editText;
    private OnKeyClickListener onKeyClickListener;

    public KeyBoardUtil(KeyboardView keyboardView, EditText editText) {
        this.keyboardView = keyboardView;
        this.editText = editText;
        editText.setShowSoftInputOnFocus(false);
        keyboardView.setKeyboard(new Keyboard(editText.getContext(), R.xml.keyboard_number));
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                handleKey(primaryCode);
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }

    private void handleKey(int primaryCode) {
        Editable editable = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        if (primaryCode == KEY_DELETE) {
            if (end > start) {
                editable.delete(start, end);
            } else if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else if (primaryCode == KEY_CONFIRM) {
            if (onKeyClickListener != null) {
                onKeyClickListener.onConfirmClick(editable.toString());
            }
        } else if (primaryCode == KEY_CANCEL) {
            hideKeyboard();
            if (onKeyClickListener != null) {
                onKeyClickListener.onCancelClick(editable.toString());
            }
        } else {
            editable.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) primaryCode));
        }
    }

    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        this.onKeyClickListener = onKeyClickListener;
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }
}
