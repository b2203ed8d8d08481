/*
 * Holds two flags, isGroup and isChecked, and persists them as a JSON string through SPUtils under
 * the key DELIVERY_GROUP, besides being Parcelable. getDeliveryGroupSp reads and parses the stored
 * string on each call, and saveDeliveryGroupSp serializes the given object and overwrites that
 * key.
 */
package cn.jaldavo.sxz.ui.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.SPUtils;

public class DeliveryGroupSp  implements Parcelable {
    private static final String DELIVERY_GROUP = "delivery_group";

    /**
     * Starts as true for any instance made by the no-arg constructor.
     */
    private boolean isGroup = true;
    private boolean isChecked;

    public DeliveryGroupSp() {
    }

    protected DeliveryGroupSp(Parcel in) {
        isGroup = in.readByte() != 0;
        isChecked = in.readByte() != 0;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * When parsing yields null, it returns a new instance with isGroup true and isChecked false,
     * so callers never receive null from this method.
     */
    public static DeliveryGroupSp getDeliveryGroupSp() {
        String deliveryGroupStr = SPUtils.getInstance().getString(DELIVERY_GROUP);
        DeliveryGroupSp deliveryGroupSp = GsonUtils.fromJson(deliveryGroupStr,DeliveryGroupSp.class);
        if (deliveryGroupSp == null){
            deliveryGroupSp = new DeliveryGroupSp();
            deliveryGroupSp.setGroup(true);
        }
        return deliveryGroupSp;
    }

    public static void saveDeliveryGroupSp(DeliveryGroupSp deliveryGroupSp){
        SPUtils.getInstance().put(DELIVERY_GROUP,GsonUtils.toJson(deliveryGroupSp));
    }

    public static final Creator<DeliveryGroupSp> CREATOR = new Creator<DeliveryGroupSp>() {
        @Override
        public DeliveryGroupSp createFromParcel(Parcel in) {
            return new DeliveryGroupSp(in);
        }

        @Override
        public DeliveryGroupSp[] newArray(int size) {
            return new DeliveryGroupSp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as one byte, 1 or 0, and read back as != 0. The order is isGroup
        // then isChecked, which the Parcel constructor matches.
        dest.writeByte((byte) (isGroup ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
