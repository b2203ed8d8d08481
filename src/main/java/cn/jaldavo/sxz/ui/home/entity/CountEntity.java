/*
 * Carries nine independent int counters, named for order states, and lets them cross Android
 * Parcels. Values come only from setters. Nothing here computes them or checks that they agree
 * with one another, for example that completedAndPrintedCount plus completedAndUnPrintedCount
 * equals completedCount.
 */
package cn.jaldavo.sxz.ui.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CountEntity implements Parcelable {

    /**
     * Primitive ints default to 0, so a counter that was never set reports 0 rather than null.
     */
    private int unfinishedCount;
    private int signedCount;
    private int completedCount;
    private int deliveryCount;
    private int canceledCount;
    private int todayFinishedCount;
    private int todayCanceledCount;
    private int completedAndPrintedCount;
    private int completedAndUnPrintedCount;

    public int getCompletedAndPrintedCount() {
        return completedAndPrintedCount;
    }

    public void setCompletedAndPrintedCount(int completedAndPrintedCount) {
        this.completedAndPrintedCount = completedAndPrintedCount;
    }

    public int getCompletedAndUnPrintedCount() {
        return completedAndUnPrintedCount;
    }

    public void setCompletedAndUnPrintedCount(int completedAndUnPrintedCount) {
        this.completedAndUnPrintedCount = completedAndUnPrintedCount;
    }

    public int getTodayFinishedCount() {
        return todayFinishedCount;
    }

    public void setTodayFinishedCount(int todayFinishedCount) {
        this.todayFinishedCount = todayFinishedCount;
    }

    public int getTodayCanceledCount() {
        return todayCanceledCount;
    }

    public void setTodayCanceledCount(int todayCanceledCount) {
        this.todayCanceledCount = todayCanceledCount;
    }

    public int getCanceledCount() {
        return canceledCount;
    }

    public void setCanceledCount(int canceledCount) {
        this.canceledCount = canceledCount;
    }

    public int getUnfinishedCount() {
        return unfinishedCount;
    }

    public void setUnfinishedCount(int unfinishedCount) {
        this.unfinishedCount = unfinishedCount;
    }

    public int getSignedCount() {
        return signedCount;
    }

    public void setSignedCount(int signedCount) {
        this.signedCount = signedCount;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public int getDeliveryCount() {
        return deliveryCount;
    }

    public void setDeliveryCount(int deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    /**
     * Kept explicitly because declaring the Parcel constructor removes the implicit no-arg one.
     */
    public CountEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in declaration order, and the Parcel constructor reads the same nine ints in the
        // same order. Values are positional, so swapping two lines on one side silently exchanges
        // two counts.
        dest.writeInt(this.unfinishedCount);
        dest.writeInt(this.signedCount);
        dest.writeInt(this.completedCount);
        dest.writeInt(this.deliveryCount);
        dest.writeInt(this.canceledCount);
        dest.writeInt(this.todayFinishedCount);
        dest.writeInt(this.todayCanceledCount);
        dest.writeInt(this.completedAndPrintedCount);
        dest.writeInt(this.completedAndUnPrintedCount);
    }

    protected CountEntity(Parcel in) {
        this.unfinishedCount = in.readInt();
        this.signedCount = in.readInt();
        this.completedCount = in.readInt();
        this.deliveryCount = in.readInt();
        this.canceledCount = in.readInt();
        this.todayFinishedCount = in.readInt();
        this.todayCanceledCount = in.readInt();
        this.completedAndPrintedCount = in.readInt();
        this.completedAndUnPrintedCount = in.readInt();
    }

    public static final Creator<CountEntity> CREATOR = new Creator<CountEntity>() {
        @Override
        public CountEntity createFromParcel(Parcel source) {
            return new CountEntity(source);
        }

        @Override
        public CountEntity[] newArray(int size) {
            return new CountEntity[size];
        }
    };
}
