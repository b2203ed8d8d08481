package cn.jaldavo.sxz.ui.home.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Number input: at most two decimals, a leading "." becomes "0.", no leading zeros, and with a
 * maxLength the integer part keeps at most that many digits.
 */
public class EditTextJudgeNumberWatcher implements TextWatcher {
    private final EditText editText;
    private final int maxLength;

    public EditTextJudgeNumberWatcher(EditText editText) {
        this(editText, Integer.MAX_VALUE);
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
        int dot = fixed.indexOf('.');
        if (dot >= 0 && fixed.length() - dot - 1 > 2) {
            fixed = fixed.substring(0, dot + 3);
        }
        while (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        dot = fixed.indexOf('.');
        int intLen = dot >= 0 ? dot : fixed.length();
        if (intLen > maxLength) {
            fixed = fixed.substring(0, maxLength) + (dot >= 0 ? fixed.substring(dot) : "");
        }
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }
}
