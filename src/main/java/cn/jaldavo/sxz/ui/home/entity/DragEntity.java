/*
 * Describes one entry holding a title, an image resource name, an int status, a route URI, an
 * event id and a type string, all set through setters and carried across Android Parcels. Two
 * public constants sit alongside: a type value and an array of eight display labels. No method in
 * this class reads either constant.
 */
package cn.jaldavo.sxz.ui.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DragEntity implements Parcelable {

    public static final String TYPE_SYNC_TIME = "0";
    /**
     * Entries are identified only by their position, so inserting or reordering a label changes
     * what any index-based lookup returns.
     */
    public static final String[] SYNC_TIME_ARRAYS = new String[]{"派件扫描",
            "签收扫描",
            "揽件扫描",
            "问题件扫描",
            "到件扫描",
            "发件扫描",
            "门店代收",
            "删除错扫"};

    private String title;
    /**
     * Held as a String, not an int resource id, so the caller has to resolve whatever it names.
     */
    private String imgRes;
    private int status;
    private String routeUri;
    private String eventId;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgRes() {
        return imgRes;
    }

    public void setImgRes(String imgRes) {
        this.imgRes = imgRes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRouteUri() {
        return routeUri;
    }

    public void setRouteUri(String routeUri) {
        this.routeUri = routeUri;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DragEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes title, imgRes, status, routeUri, eventId, type in that order. status uses
        // writeInt and the rest use writeString, and the Parcel constructor reads the same types
        // in the same order.
        dest.writeString(this.title);
        dest.writeString(this.imgRes);
        dest.writeInt(this.status);
        dest.writeString(this.routeUri);
        dest.writeString(this.eventId);
        dest.writeString(this.type);
    }

    protected DragEntity(Parcel in) {
        this.title = in.readString();
        this.imgRes = in.readString();
        this.status = in.readInt();
        this.routeUri = in.readString();
        this.eventId = in.readString();
        this.type = in.readString();
    }

    public static final Creator<DragEntity> CREATOR = new Creator<DragEntity>() {
        @Override
        public DragEntity createFromParcel(Parcel source) {
            return new DragEntity(source);
        }

        @Override
        public DragEntity[] newArray(int size) {
            return new DragEntity[size];
        }
    };
}
