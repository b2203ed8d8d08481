package cn.jaldavo.android.view.keyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * 自定义数字键盘视图，键位由 KeyBoardUtil 装载
 */
public class InputKeyBoard extends KeyboardView {

    public InputKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
