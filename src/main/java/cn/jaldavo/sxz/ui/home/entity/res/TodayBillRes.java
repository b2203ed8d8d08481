/*
 * Holds three money totals for a day: income, expenses and cash income, each as a nullable Double.
 * It is Parcelable, so the totals can be passed between Android components.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

public class TodayBillRes implements Parcelable {

    /**
     * income : 88.22
     * expend : 4.22
     * cashIncome : 88.11
     */

    private Double income; // 收入
    private Double expend; // 支出
    private Double cashIncome; // 提现收入

    public Double getIncome() {
        return income;
    }

    public void setIncome(Double income) {
        this.income = income;
    }

    public Double getExpend() {
        return expend;
    }

    public void setExpend(Double expend) {
        this.expend = expend;
    }

    public Double getCashIncome() {
        return cashIncome;
    }

    public void setCashIncome(Double cashIncome) {
        this.cashIncome = cashIncome;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three totals with writeValue, which tags each value's type, so a null total
     * survives the round trip. The constructor below reads them back in the same order: income,
     * expend, cashIncome.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.income);
        dest.writeValue(this.expend);
        dest.writeValue(this.cashIncome);
    }

    /**
     * Leaves all three totals null, and the getters return them unchanged, so callers must check
     * before unboxing.
     */
    public TodayBillRes() {
    }

    protected TodayBillRes(Parcel in) {
        this.income = (Double) in.readValue(Double.class.getClassLoader());
        this.expend = (Double) in.readValue(Double.class.getClassLoader());
        this.cashIncome = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Declared after the constructors, but Android still finds it by name. createFromParcel calls
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<TodayBillRes> CREATOR = new Parcelable.Creator<TodayBillRes>() {
        @Override
        public TodayBillRes createFromParcel(Parcel source) {
            return new TodayBillRes(source);
        }

        @Override
        public TodayBillRes[] newArray(int size) {
            return new TodayBillRes[size];
        }
    };
}
