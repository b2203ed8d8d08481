package cn.jaldavo.sxz.ui.home.view.keyboard;

import android.text.Editable;

/**
 * The number keyboard's callbacks (the shared keyboard's), overridable in this package.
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
