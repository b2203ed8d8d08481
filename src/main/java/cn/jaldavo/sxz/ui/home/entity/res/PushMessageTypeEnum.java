/*
 * Maps the string code of a system push message to a fixed Chinese title for that message type,
 * with a static lookup from code to title.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

import android.text.TextUtils;

/**
 * 系统推送消息类型枚举
 */
public enum PushMessageTypeEnum {
    MSGTYPE_TRACE("0", "您有新的物流信息，请查看"),
    MSGTYPE_ORDER_CANCEL("1", "订单取消提醒"),
    MSGTYPE_NEW_ORDERS("2", "新订单提醒"),
    MSGTYPE_TRANSFER_OF_ORDERS("3", "转单提醒"),
    MSGTYPE_SYSTEM("5", "系统消息提醒"),
    MSGTYPE_PAY("4", "订单支付提醒"),
    MSGTYPE_CONSULTATIVE("6", "新资讯提醒");

    private String code;

    private String name;

    PushMessageTypeEnum(String code, String name) {
        this.setCode(code);
        this.setName(name);
    }

    public String getCode() {
        return code;
    }

    /**
     * The setters change the shared enum constant itself, so a code set here affects every later
     * getNameByCode call in the process.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null for a null or empty code without scanning. Otherwise it checks each constant in
     * declaration order and returns the first match's name. For example, "4" reaches MSGTYPE_PAY
     * after five misses, while "7" matches none and also yields null.
     */
    public static String getNameByCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            for (PushMessageTypeEnum e : values()) {
                if (e.getCode().equals(code)) {
                    return e.getName();
                }
            }
        }
        return null;
    }
}
