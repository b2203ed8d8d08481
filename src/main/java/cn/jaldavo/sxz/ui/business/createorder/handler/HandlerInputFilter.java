package cn.jaldavo.sxz.ui.business.createorder.handler;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Input limits for search and name fields: characters matching the regex (e.g. "[%]") are
 * dropped as they are typed, and the text is cut at maxLength.
 */
public class HandlerInputFilter {

    public static void setEtFilter(EditText editText, final String regex, int maxLength) {
        InputFilter drop = new InputFilter() {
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
        editText.setFilters(new InputFilter[]{drop, new InputFilter.LengthFilter(maxLength)});
    }
}
