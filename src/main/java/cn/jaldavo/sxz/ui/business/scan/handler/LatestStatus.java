/*
 * Display labels in Chinese for a parcel's latest scan status. Interface fields are implicitly
 * public, static and final.
 */
package cn.jaldavo.sxz.ui.business.scan.handler;

/**
 * 末动态
 */
public interface LatestStatus {

    String STATUS_BAGGING = "装袋";
    String STATUS_TRUCK_LOADING = "装车";
    String STATUS_DELIVERY = "派件";
    String STATUS_ARRIVAL = "到件";
    String STATUS_SIGN = "签收";
    String STATUS_RECEIVER = "收件";
    String STATUS_SEND = "发件";
    String STATUS_SEND_PACKAGE = "发包";
    String STATUS_TO_PACKAGE = "到包";
    String STATUS_SEND_CAR = "发车";
    String STATUS_TO_CAR = "到车";
    String STATUS_NO_SCAN = "未扫描";
    String STATUS_DIFFICULT_THING = "疑难件";
    String STATUS_THIRD_PARTY_COLLECTION = "第三方代收";
}
