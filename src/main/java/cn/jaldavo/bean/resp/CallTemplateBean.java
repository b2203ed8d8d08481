/*
 * Pairs an auto-send switch string with a list of TemplateBean entries and makes the pair a
 * Parcelable. The switch is written first and the list second, and the Parcel constructor reads
 * them back in that order.
 */
package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CallTemplateBean implements Parcelable {

    private String autoSendSwitch;
    private List<TemplateBean> templates;

    public String getAutoSendSwitch() {
        return autoSendSwitch;
    }

    public void setAutoSendSwitch(String autoSendSwitch) {
        this.autoSendSwitch = autoSendSwitch;
    }

    public List<TemplateBean> getTemplates() {
        return templates;
    }

    public void setTemplates(List<TemplateBean> templates) {
        this.templates = templates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.autoSendSwitch);
        // writeTypedList writes each element through its own writeToParcel without recording class
        // names, so the reader must know the element type. A null list is written as a marker and
        // comes back as null.
        dest.writeTypedList(this.templates);
    }

    public CallTemplateBean() {
    }

    protected CallTemplateBean(Parcel in) {
        this.autoSendSwitch = in.readString();
        // createTypedArrayList rebuilds every element with TemplateBean.CREATOR and returns them
        // in a new ArrayList.
        this.templates = in.createTypedArrayList(TemplateBean.CREATOR);
    }

    public static final Creator<CallTemplateBean> CREATOR = new Creator<CallTemplateBean>() {
        @Override
        public CallTemplateBean createFromParcel(Parcel source) {
            return new CallTemplateBean(source);
        }

        @Override
        public CallTemplateBean[] newArray(int size) {
            return new CallTemplateBean[size];
        }
    };
}
