package cn.jaldavo.sxz.ui.home.view.keyboard;

import android.text.Editable;

/**
 * 数字键盘回调，按需覆盖（KeyBoardHelper 所在包可调用）
 */
public abstract class OnKeyClickListener extends cn.jaldavo.android.view.keyboard.OnKeyClickListener {

    @Override
    protected void onConfirmClick(String string) {
    }

    @Override
    protected void onCancelClick(String string) {
    }

    @Override
    protected void onScan() {
    }

    @Override
    protected void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int count) {
    }

    @Override
    protected void afterTextChanged(Editable s) {
    }
}
