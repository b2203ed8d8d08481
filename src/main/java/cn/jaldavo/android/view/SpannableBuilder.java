package cn.jaldavo.android.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 拼接不同字号、颜色的文字
 */
public class SpannableBuilder {

    private final Context context;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    private SpannableBuilder(Context context) {
        this.context = context;
    }

    public static SpannableBuilder create(Context context) {
        return new SpannableBuilder(context);
    }

    /**
     * @param textSizeRes 字号 dimen 资源
     * @param colorRes    颜色资源
     */
    public SpannableBuilder append(String text, int textSizeRes, int colorRes) {
        if (text == null) {
            return this;
        }
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        builder.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(textSizeRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
