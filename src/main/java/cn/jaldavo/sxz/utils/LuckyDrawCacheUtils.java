package cn.jaldavo.sxz.utils;

import cn.jaldavo.android.utils.SPUtils;
import cn.jaldavo.db.table.User;

/**
 * 双十一抽奖的本地状态，按用户分别保存
 */
public class LuckyDrawCacheUtils {

    private static final String SP_NAME = "lucky_draw";
    private final String prefix;

    public LuckyDrawCacheUtils(User user) {
        prefix = (user == null ? "" : user.getCode()) + "_";
    }

    private SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    public boolean getTenScanDelivery() {
        return sp().getBoolean(prefix + "ten_scan_delivery", false);
    }

    public void putTenScanDelivery(boolean value) {
        sp().put(prefix + "ten_scan_delivery", value);
    }

    public boolean getTenScanReceiver() {
        return sp().getBoolean(prefix + "ten_scan_receiver", false);
    }

    public void putTenScanReceiver(boolean value) {
        sp().put(prefix + "ten_scan_receiver", value);
    }

    public int getScanDeliveryCount() {
        return sp().getInt(prefix + "scan_delivery_count", 0);
    }

    public void putScanDeliveryCount(int count) {
        sp().put(prefix + "scan_delivery_count", count);
    }

    public int getScanReceiverCount() {
        return sp().getInt(prefix + "scan_receiver_count", 0);
    }

    public void putScanReceiverCount(int count) {
        sp().put(prefix + "scan_receiver_count", count);
    }

    /** 达到派件抽奖条件的时间，-1 为未达到 */
    public long getDeliveryTime() {
        return sp().getLong(prefix + "delivery_time", -1);
    }

    public void putDeliveryTime(long time) {
        sp().put(prefix + "delivery_time", time);
    }

    public long getReceiverTime() {
        return sp().getLong(prefix + "receiver_time", -1);
    }

    public void putReceiverTime(long time) {
        sp().put(prefix + "receiver_time", time);
    }

    public String getDeliveryContinueLuck() {
        return sp().getString(prefix + "delivery_continue_luck", "");
    }

    public void putDeliveryContinueLuck(String value) {
        sp().put(prefix + "delivery_continue_luck", value);
    }

    public String getReceiverContinueLuck() {
        return sp().getString(prefix + "receiver_continue_luck", "");
    }

    public void putReceiverContinueLuck(String value) {
        sp().put(prefix + "receiver_continue_luck", value);
    }

    public void resetDeliveryStatus() {
        sp().remove(prefix + "ten_scan_delivery");
        sp().remove(prefix + "scan_delivery_count");
        sp().remove(prefix + "delivery_time");
        sp().remove(prefix + "delivery_continue_luck");
    }

    public void resetReceiverStatus() {
        sp().remove(prefix + "ten_scan_receiver");
        sp().remove(prefix + "scan_receiver_count");
        sp().remove(prefix + "receiver_time");
        sp().remove(prefix + "receiver_continue_luck");
    }
}
