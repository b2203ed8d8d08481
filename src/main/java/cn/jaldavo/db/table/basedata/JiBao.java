package cn.jaldavo.db.table.basedata;

import android.os.Parcel;
import android.os.Parcelable;

public class JiBao implements Parcelable {
    private String id;
    private String enabled;

    public JiBao(String id, String enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    public JiBao() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.enabled);
    }

    protected JiBao(Parcel in) {
        this.id = in.readString();
        this.enabled = in.readString();
    }

    public static final Creator<JiBao> CREATOR = new Creator<JiBao>() {
        @Override
        public JiBao createFromParcel(Parcel source) {
            return new JiBao(source);
        }

        @Override
        public JiBao[] newArray(int size) {
            return new JiBao[size];
        }
    };
}
