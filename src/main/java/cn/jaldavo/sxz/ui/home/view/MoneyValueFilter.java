/*
 * Filters typed text so the field holds a non-negative decimal amount. It allows only digits and
 * at most one point, no leading point, no digit after a lone zero, limited decimals, and a value
 * no greater than MAX_VALUE. Each rule rejects input by returning either an empty string or the
 * text being replaced, either of which leaves the field unchanged.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyValueFilter extends DigitsKeyListener {

    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private int MAX_VALUE ;
    private int POINTER_LENGTH;
    Pattern mPattern;

    public MoneyValueFilter() {
        MAX_VALUE = Integer.MAX_VALUE;
        POINTER_LENGTH = 2;
        // Matches any run of digits and points, including an empty run.
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    public MoneyValueFilter(int maxValue) {
        this();
        MAX_VALUE = maxValue;
    }

    public int getMAX_VALUE() {
        return MAX_VALUE;
    }

    public void setMAX_VALUE(int MAX_VALUE) {
        this.MAX_VALUE = MAX_VALUE;
    }

    public int getPOINTER_LENGTH() {
        return POINTER_LENGTH;
    }

    public void setPOINTER_LENGTH(int POINTER_LENGTH) {
        this.POINTER_LENGTH = POINTER_LENGTH;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //获取现在的文本
        String sourceDunp = source.toString();
        //原来的文本
        String destDunp = dest.toString();

        CharSequence result;
        //验证删除等按键
        if (TextUtils.isEmpty(sourceDunp)) {
            // An empty source is a deletion, and returning an empty string lets the deletion go
            // through.
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        if (destDunp.contains(POINTER)) {
            //已经存在小数点的情况下，只能输入数字
            if (!matcher.matches()) {
                return "";
            } else {
                //只能输入一个小数点
                if (POINTER.equals(source.toString())) {
                    return "";
                }
                //验证小数点精度，保证小数点后只能输入两位
                int index = destDunp.indexOf(".");
                // Counts from the point to the end of the replaced range. Example: with dest
                // "12.34" and typing at the end, dend is 5 and index is 2, so length is 3, which
                // exceeds 2. The empty range is returned and the digit is dropped. Typing before
                // the point gives a negative length, so it passes.
                int length = dend - index;
                if (length > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                //首位不能输入小数点
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destDunp)) {
                    return "";
                }
                //不允许重复输入零
                if (!POINTER.equals(source.toString())) {
                    if (ZERO.equals(destDunp)) {
                        return "";
                    }
                }
            }
        }
        //验证输入金额的大小
        double sumString;
        try {
            // The source is appended to the whole old text, whatever the cursor position. Example:
            // dest "99" plus source "9" with MAX_VALUE 500 gives 999, which is over the cap, so
            // the input is refused. Text such as "1.." fails to parse and is refused as well.
            sumString = Double.parseDouble(destDunp + sourceDunp);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (sumString > (double) MAX_VALUE) {
            result = dest.subSequence(dstart, dend);
        } else {
            result = sourceDunp;
        }
        return result;
    }
}
