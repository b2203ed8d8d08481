package cn.jaldavo.android.view.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入：只允许数字和一个小数点，最多两位小数，不超过 MAX_VALUE
 */
public class CashierInputFilter implements InputFilter {

    private static final int MAX_VALUE = Integer.MAX_VALUE;
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final Pattern ALLOWED = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.subSequence(start, end).toString();
        String destText = dest.toString();
        if (sourceText.isEmpty()) {
            return null;
        }
        if (!ALLOWED.matcher(sourceText).matches()) {
            return "";
        }
        String result = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        if (result.indexOf(POINTER) != result.lastIndexOf(POINTER)) {
            return "";
        }
        if (result.startsWith(POINTER)) {
            return "";
        }
        int pointIndex = result.indexOf(POINTER);
        if (pointIndex >= 0 && result.length() - pointIndex - 1 > POINTER_LENGTH) {
            return "";
        }
        if (result.length() > 1 && result.startsWith("0") && !result.startsWith("0.")) {
            return "";
        }
        try {
            if (Double.parseDouble(result) > MAX_VALUE) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
