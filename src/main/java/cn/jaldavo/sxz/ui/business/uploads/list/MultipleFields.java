/*
 * Keys into a MultipleItemEntity's fields; the section adapters read waybill number, status,
 * operation code and others through getField with them.
 */
package cn.jaldavo.sxz.ui.business.uploads.list;

/*
字段
 */
public enum MultipleFields {
    ITEM_TYPE,
    ID,
    NAME,
    MOBILE,
    TITLE,
    VALUE,
    NUMBER,
    WAYBILLNO,
    TIME,
    DATE,
    PAYMONEY,
    CREATETIME,
    CONTENT,
    STATUS,
    SCHEDULED,//线下调度
    SCHEDULEDTIME,//调度时间
    CHECKED,//是否被选中
    TAG,
    OBJ,
    ERROR_DES,//失败原因
    REFID,
    OPCODE
}
