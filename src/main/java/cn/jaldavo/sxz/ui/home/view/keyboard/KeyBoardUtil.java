package cn.jaldavo.sxz.ui.home.view.keyboard;

import android.inputmethodservice.KeyboardView;
import android.widget.EditText;

/**
 * 数字键盘与输入框的连接，沿用公共库的实现
 */
public class KeyBoardUtil extends cn.jaldavo.android.view.keyboard.KeyBoardUtil {

    public KeyBoardUtil(KeyboardView keyboardView, EditText editText) {
        super(keyboardView, editText);
    }
}
