package cn.jaldavo.sxz.ui.home.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 数字输入：最多两位小数，整数部分最多 maxLength 位，以 . 开头时补 0
 */
public class EditTextJudgeNumberWatcher implements TextWatcher {

    private final EditText editText;
    private final int maxLength;

    public EditTextJudgeNumberWatcher(EditText editText) {
        this(editText, 0);
    }

    public EditTextJudgeNumberWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        int point = fixed.indexOf('.');
        if (point >= 0 && fixed.length() - point - 1 > 2) {
            fixed = fixed.substring(0, point + 3);
        }
        String whole = point >= 0 ? fixed.substring(0, point) : fixed;
        if (maxLength > 0 && whole.length() > maxLength) {
            fixed = whole.substring(0, maxLength) + (point >= 0 ? fixed.substring(point) : "");
        }
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }
}
