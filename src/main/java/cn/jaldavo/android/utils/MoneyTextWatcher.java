package cn.jaldavo.android.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入：最多两位小数，以 . 开头时补 0
 */
public class MoneyTextWatcher implements TextWatcher {

    private final EditText editText;
    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        if (text.contains(".") && text.length() - 1 - text.indexOf(".") > digits) {
            text = text.substring(0, text.indexOf(".") + digits + 1);
            editText.setText(text);
            editText.setSelection(text.length());
        }
        if (text.startsWith(".")) {
            text = "0" + text;
            editText.setText(text);
            editText.setSelection(2);
        }
        if (text.startsWith("0") && text.length() > 1 && !text.substring(1, 2).equals(".")) {
            editText.setText(text.substring(1));
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
