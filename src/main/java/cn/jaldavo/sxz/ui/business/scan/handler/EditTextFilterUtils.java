package cn.jaldavo.sxz.ui.business.scan.handler;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 输入框过滤: 限制长度, 去掉表情等非常规字符
 */
public class EditTextFilterUtils {

    public static void setEtFilter(EditText editText, int maxLength) {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (!Character.isSurrogate(c) && Character.getType(c) != Character.OTHER_SYMBOL) {
                        sb.append(c);
                    }
                }
                return sb.length() == end - start ? null : sb.toString();
            }
        };
        editText.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(maxLength)});
    }
}
