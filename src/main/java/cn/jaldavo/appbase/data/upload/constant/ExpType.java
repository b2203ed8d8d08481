/*
 * String codes for the kind of scanned number, such as waybill or seal.
 */
package cn.jaldavo.appbase.data.upload.constant;

public class ExpType {
    public final static String WAYBILL_NO_TYPE = "10";//运单号
    public final static String BAG_TYPE = "20";
    public final static String LEAD_SEAL_TYPE = "40";//铅封号
}
