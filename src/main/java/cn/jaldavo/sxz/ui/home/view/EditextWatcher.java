/*
 * Limits a number typed into an EditText to a set length, a single decimal point, a set count of
 * decimal places and a maximum value. It also passes the entered value to a listener. When a rule
 * is broken, the character just before the cursor is deleted; this is normally the character just
 * typed. The limits default to 2, 1 and 50 and can be changed through chained setters.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Desc: 限制输入框小数点位数
 */

public class EditextWatcher implements TextWatcher {
    private int integerLength = 2;//整数位数
    private int decimalLenth = 1;//小数位数

    private double maxNum = 50;//最大值数值

    private EditText editText;
    private OnChangeListener onChangeListener;

    public EditextWatcher(EditText editText) {
        this.editText = editText;
    }

    public EditextWatcher setIntegerLength(int integerLength) {
        this.integerLength = integerLength;
        return this;
    }

    public EditextWatcher setDecimalLenth(int decimalLenth) {
        this.decimalLenth = decimalLenth;
        return this;
    }

    public EditextWatcher setMaxNum(double maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    private StringBuilder temp = new StringBuilder();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // temp keeps a copy of the text as it was before any deletion below; temp is what gets
        // parsed for the maximum check and for the listener.
        temp.delete(0, temp.length());
        temp.append(s.toString());

        int posDot = s.toString().indexOf(".");//小数点的位置
        int index = editText.getSelectionStart();
        // A leading dot, such as ".5", is rejected.
        if (posDot == 0) {
            s.delete(index - 1, index);
        } else {
            int count = EditextWatcher.getCount(s.toString(), ".");
            if (count > 1) {
                s.delete(index - 1, index);
            }
            // With no dot present, a leading zero followed by more characters is not allowed:
            // typing 6 after 0 deletes the 6 and leaves "0".
            if (s.toString().indexOf("0") == 0 && s.toString().length() > 1 && posDot == -1) {//不能061
                s.delete(index - 1, index);
            }

            if (posDot < 0) {
                // Without a dot, the whole entry may hold integerLength + decimalLenth characters,
                // which is 3 by default.
                if (s.toString().length() > integerLength + decimalLenth) {
                    s.delete(index - 1, index);
                }
            } else if (s.toString().length() - posDot > decimalLenth + 1) {
                s.delete(index - 1, index);
            }


            if (!TextUtils.isEmpty(temp.toString())) {
                // A trailing dot is dropped before parsing, so "5." is read as 5.
                if (temp.indexOf(".") == (temp.length() - 1)) {
                    temp.delete(temp.length() - 1, temp.length());
                }
                if (Double.parseDouble(temp.toString()) > maxNum) {
                    s.delete(index - 1, index);
                }

                if (onChangeListener != null && !TextUtils.isEmpty(temp.toString())) {
                    onChangeListener.onChange(Double.parseDouble(temp.toString()));
                }

            }


        }
    }

    public EditextWatcher setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
        return this;
    }

    public static int getCount(String str, String strFlag) {
        int i = 0;
        int index = 0;
        // Counts non-overlapping matches by cutting the string just after each one; "1.2.3" with
        // "." gives 2.
        while ((index = str.indexOf(strFlag)) != -1) {
            str = str.substring(index + strFlag.length());
            i++;
        }
        return i;
    }

}
