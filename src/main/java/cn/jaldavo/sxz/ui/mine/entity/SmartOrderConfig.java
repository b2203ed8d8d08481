/*
 * Stores the smart-order print settings: five on/off options plus a waybill type number.
 * getSmartOrderConfig loads them from the SPUtils store as JSON, and saveSmartOrderConfig writes
 * them back under the same key, so a change made on an instance is kept only after a save. The
 * class is also Parcelable: the five booleans go out as bytes and the int last, in a fixed order
 * that the Parcel constructor reads back.
 */
package cn.jaldavo.sxz.ui.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.SPUtils;

/**
 * 智能开单设置
 */
public class SmartOrderConfig implements Parcelable {
    /**
     * 运单设置
     */
    public boolean printNoticeReceiver = false;/* 收件人通知*/
    public boolean printNoticeSender = false;/* 寄件人通知*/
    public boolean printWithLogo = false;/*是否带快递公司logo*/
    public boolean syncReceiveExpress = false;/*同步揽件快递*/
    public boolean printSafeCode = false;/*打印安全识别码*/
    public int printType = 0;/* 运单类型*/


    /**
     * Key under which the JSON form of the settings is stored and loaded.
     */
    private static final String SMART_ORDER_SETTING_KEY = "smart_order_setting_key";

    public SmartOrderConfig(){}

    /**
     * Reads in the exact order writeToParcel writes: five flags as bytes, where any non-zero byte
     * means true, then printType.
     */
    protected SmartOrderConfig(Parcel in) {
        printNoticeReceiver = in.readByte() != 0;
        printNoticeSender = in.readByte() != 0;
        printWithLogo = in.readByte() != 0;
        syncReceiveExpress = in.readByte() != 0;
        printSafeCode = in.readByte() != 0;
        printType = in.readInt();
    }

    public static final Creator<SmartOrderConfig> CREATOR = new Creator<SmartOrderConfig>() {
        @Override
        public SmartOrderConfig createFromParcel(Parcel in) {
            return new SmartOrderConfig(in);
        }

        @Override
        public SmartOrderConfig[] newArray(int size) {
            return new SmartOrderConfig[size];
        }
    };

    /**
     * Returns the saved settings. If fromJson returns null, it returns a fresh instance instead,
     * with every flag false and printType 0.
     */
    public static  SmartOrderConfig getSmartOrderConfig(){
        String s = SPUtils.getInstance().getString(SMART_ORDER_SETTING_KEY);
        SmartOrderConfig config = GsonUtils.fromJson(s,SmartOrderConfig.class);
        if (config == null){
            config = new SmartOrderConfig();
        }
        return config;
    }

    /**
     * Overwrites whatever was stored under the key with the JSON of config.
     */
    public static void saveSmartOrderConfig(SmartOrderConfig config){
        SPUtils.getInstance().put(SMART_ORDER_SETTING_KEY,GsonUtils.toJson(config));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as a byte of 1 or 0, matching the non-zero test in the Parcel
        // constructor.
        dest.writeByte((byte) (printNoticeReceiver ? 1 : 0));
        dest.writeByte((byte) (printNoticeSender ? 1 : 0));
        dest.writeByte((byte) (printWithLogo ? 1 : 0));
        dest.writeByte((byte) (syncReceiveExpress ? 1 : 0));
        dest.writeByte((byte) (printSafeCode ? 1 : 0));
        dest.writeInt(printType);
    }
}
