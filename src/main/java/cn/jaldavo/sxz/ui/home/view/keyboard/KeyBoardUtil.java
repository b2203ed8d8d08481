package cn.jaldavo.sxz.ui.home.view.keyboard;

import android.inputmethodservice.KeyboardView;
import android.widget.EditText;

/**
 * The shared number keyboard driver, for this package's KeyBoardHelper.
 */
public class KeyBoardUtil extends cn.jaldavo.android.view.keyboard.KeyBoardUtil {
    public KeyBoardUtil(KeyboardView keyboardView, EditText editText) {
        super(keyboardView, editText);
    }
}
