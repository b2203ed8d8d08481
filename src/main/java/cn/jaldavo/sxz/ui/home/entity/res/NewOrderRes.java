/*
 * Wraps a total count, kept as a string, and a list of OrderRes items so the pair can be passed as
 * a Parcelable; both are written and read back in that order.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NewOrderRes implements Parcelable {

    private String totalNum;
    private List<OrderRes> list;

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public List<OrderRes> getList() {
        return list;
    }

    public void setList(List<OrderRes> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalNum);
        // writeList writes the size and then each element through writeValue, so elements must be
        // of a type a Parcel can store.
        dest.writeList(this.list);
    }

    public NewOrderRes() {
    }

    protected NewOrderRes(Parcel in) {
        this.totalNum = in.readString();
        // The list is created before readList fills it, so after unparceling it is never null,
        // even if it was null when written; OrderRes's class loader lets the elements be rebuilt.
        this.list = new ArrayList<OrderRes>();
        in.readList(this.list, OrderRes.class.getClassLoader());
    }

    public static final Parcelable.Creator<NewOrderRes> CREATOR = new Parcelable.Creator<NewOrderRes>() {
        @Override
        public NewOrderRes createFromParcel(Parcel source) {
            return new NewOrderRes(source);
        }

        @Override
        public NewOrderRes[] newArray(int size) {
            return new NewOrderRes[size];
        }
    };
}
