package cn.jaldavo.sxz.ui.business.sms.handler;

import cn.jaldavo.sxz.R;

/**
 * Placeholders a user may insert into a custom template, each with its icon.
 */
public enum CustomVariableEnum {

    SMS_MAILNO("${mailNo}", R.drawable.odd_number),
    SMS_SEQ("${seq}", R.drawable.number),
    SMS_PHONE("${phone}", R.drawable.phone_number);

    private final String name;
    private final int resId;

    CustomVariableEnum(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
