/*
 * Holds one row of an order filter list: either a group title or a selectable option, with
 * itemType returned to the multi-item adapter. Options carry a parent value that groups them for
 * single choice and a checked flag for the current pick. The setters return this so calls can be
 * chained, except setItemType. Parcel support writes title, content, parent, checked and itemType
 * in that order, and the Parcel constructor must read them back in the same order.
 */
package cn.jaldavo.sxz.ui.home.view.orderfilter;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderScreenBean implements MultiItemEntity, Parcelable {
    /**
     * View type values that the adapter registers layouts for.
     */
    public static final int TITLE = 1;
    public static final int CONTENT = 2;

    private String title;
    private String content;
    private boolean checked;
    /**
     * Options with equal parent values form one group in which the adapter allows only one checked
     * item.
     */
    private String parent;
    private int itemType;

    public String getParent() {
        return parent;
    }

    public OrderScreenBean setParent(String parent) {
        this.parent = parent;
        return this;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public OrderScreenBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public OrderScreenBean setContent(String content) {
        this.content = content;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public OrderScreenBean setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public OrderScreenBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.parent);
        // The boolean is written as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.itemType);
    }

    /**
     * Reads the fields in exactly the writeToParcel order; changing either side alone would shift
     * every field after the change.
     */
    protected OrderScreenBean(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.parent = in.readString();
        this.checked = in.readByte() != 0;
        this.itemType = in.readInt();
    }

    /**
     * Parcel uses this creator to rebuild single beans and arrays.
     */
    public static final Parcelable.Creator<OrderScreenBean> CREATOR = new Parcelable.Creator<OrderScreenBean>() {
        @Override
        public OrderScreenBean createFromParcel(Parcel source) {
            return new OrderScreenBean(source);
        }

        @Override
        public OrderScreenBean[] newArray(int size) {
            return new OrderScreenBean[size];
        }
    };
}
