package cn.jaldavo.sxz.ui.business.createorder.handler;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Input rules for text fields: characters matching a pattern are dropped as they are typed, and
 * the text is cut at a maximum length.
 */
public class HandlerInputFilter {

    /**
     * @param regex characters to refuse (a character class such as "[%]"); empty refuses none
     */
    public static void setEtFilter(EditText editText, final String regex, int maxLength) {
        InputFilter refuse = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (TextUtils.isEmpty(regex)) {
                    return null;
                }
                String text = source.subSequence(start, end).toString();
                String kept = text.replaceAll(regex, "");
                return kept.equals(text) ? null : kept;
            }
        };
        editText.setFilters(new InputFilter[]{refuse, new InputFilter.LengthFilter(maxLength)});
    }
}
