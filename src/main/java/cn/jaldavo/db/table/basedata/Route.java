package cn.jaldavo.db.table.basedata;

import android.os.Parcel;
import android.os.Parcelable;

public class Route implements Parcelable {
    private String id;
    private String status;
    private String versionNo;
    private String routeCode;
    private String nextOrgCode;
    private String nextOrgName;
    private String desOrgCode;
    private String desOrgName;

    public Route(String id, String status, String versionNo, String routeCode, String nextOrgCode, String nextOrgName, String desOrgCode, String desOrgName) {
        this.id = id;
        this.status = status;
        this.versionNo = versionNo;
        this.routeCode = routeCode;
        this.nextOrgCode = nextOrgCode;
        this.nextOrgName = nextOrgName;
        this.desOrgCode = desOrgCode;
        this.desOrgName = desOrgName;
    }

    public Route() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getNextOrgCode() {
        return nextOrgCode;
    }

    public void setNextOrgCode(String nextOrgCode) {
        this.nextOrgCode = nextOrgCode;
    }

    public String getNextOrgName() {
        return nextOrgName;
    }

    public void setNextOrgName(String nextOrgName) {
        this.nextOrgName = nextOrgName;
    }

    public String getDesOrgCode() {
        return desOrgCode;
    }

    public void setDesOrgCode(String desOrgCode) {
        this.desOrgCode = desOrgCode;
    }

    public String getDesOrgName() {
        return desOrgName;
    }

    public void setDesOrgName(String desOrgName) {
        this.desOrgName = desOrgName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.versionNo);
        dest.writeString(this.routeCode);
        dest.writeString(this.nextOrgCode);
        dest.writeString(this.nextOrgName);
        dest.writeString(this.desOrgCode);
        dest.writeString(this.desOrgName);
    }

    protected Route(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.versionNo = in.readString();
        this.routeCode = in.readString();
        this.nextOrgCode = in.readString();
        this.nextOrgName = in.readString();
        this.desOrgCode = in.readString();
        this.desOrgName = in.readString();
    }

    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel source) {
            return new Route(source);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };
}
