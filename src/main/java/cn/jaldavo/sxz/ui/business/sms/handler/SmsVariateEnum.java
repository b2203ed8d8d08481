/*
 * Catalogue of the placeholders an SMS template may contain. Each constant ties the literal ${...}
 * token to a display label, an input prompt, the bare parameter key, a default value and an icon
 * drawable. Other utilities iterate values() in declaration order, so reordering the constants
 * changes the order of the variable lists they build.
 */
package cn.jaldavo.sxz.ui.business.sms.handler;

import cn.jaldavo.sxz.R;

public enum SmsVariateEnum {


    /**
     * SMS_MAILNO and SMS_BILLCODE share a label and icon, as do SMS_PHONE and SMS_USERMOBILE; each
     * pair differs only in token and key.
     */
    SMS_MAILNO("${mailNo}", "单号", "请输入单号", "mailNo", "", R.drawable.odd_number),
    SMS_SEQ("${seq}", "编号", "请输入编号", "seq", "", R.drawable.number),
    SMS_PHONE("${phone}", "业务员电话", "请输入业务员电话", "phone", "", R.drawable.phone_number),
    SMS_REASON("${reason}","问题件原因","请输入问题件原因","reason","",R.drawable.sms_reason),
    SMS_STORENAME("${storeName}","服务点名称","请输入服务点名称","storeName","",R.drawable.sms_store_name),
    SMS_STOREADDRESS("${storeAddress}","服务点地址","请输入服务点地址","storeAddress","",R.drawable.sms_store_address),
    SMS_STOREPHONE("${storePhone}","服务点电话","请输入服务点电话","storePhone","",R.drawable.sms_store_phone),
    SMS_BILLCODE("${BillCode}", "单号", "请输入单号", "BillCode", "", R.drawable.odd_number),
    SMS_NSITENAME("${nSiteName}", "派送网点名称", "请输入派送网点名称", "nSiteName", "", R.drawable.sms_nsite_name),
    SMS_USERNAME("${UserName}", "业务员姓名", "请输入业务员姓名", "UserName", "", R.drawable.sms_user_name),
    SMS_USERMOBILE("${UserMobile}", "业务员电话", "请输入业务员电话", "UserMobile", "", R.drawable.phone_number),
    SMS_ZDYADDRESS("${zdyaddress}", "自定义地址", "请输入自定义地址", "zdyaddress", "", R.drawable.sms_zdyaddress),
    SMS_ZDYCONTENT("${zdycontent}", "自定义内容", "请输入自定义内容", "zdycontent", "", R.drawable.sms_zdycontent),;

    private String name;
    private String desc;
    private String limit;
    private String key;
    private String value;
    private int resId;

    /**
     * Arguments are, in order, the token, label, prompt, key, default value and drawable id; every
     * constant passes an empty default value.
     */
    SmsVariateEnum(String name,String desc,String limit,String key,String value,int resId){
        this.name = name;
        this.desc = desc;
        this.limit = limit;
        this.key = key;
        this.value = value;
        this.resId = resId;

    }

    public String getName() {
        return name;
    }

    /**
     * Setters change the single shared enum constant, so every later caller in the process sees
     * the change.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
