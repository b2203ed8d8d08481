package cn.jaldavo.android.view.keyboard;

import android.text.Editable;

/**
 * 数字键盘回调，按需覆盖
 */
public abstract class OnKeyClickListener {

    protected void onConfirmClick(String string) {
    }

    protected void onCancelClick(String string) {
    }

    protected void onScan() {
    }

    protected void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    protected void onTextChanged(CharSequence s, int start, int count) {
    }

    protected void afterTextChanged(Editable s) {
    }
}
