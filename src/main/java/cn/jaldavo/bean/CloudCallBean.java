/*
 * Parcelable request holding an id, a scheduled flag and time, a template id and a list of
 * per-call details. Each DetailBean holds a sequence, mobile, callback number and template
 * parameters. Each class writes and reads its fields in one fixed order so instances can be
 * rebuilt on the other side of an Android Parcel.
 */
package cn.jaldavo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudCallBean implements Parcelable {


    /**
     * id : 采购平台id
     * scheduled : 定时发送
     * scheduledTime : 定时发送时间
     * templateId : 模板id
     * detail : 呼叫明细
     */

    private String scheduled;
    private String id;
    private String scheduledTime;
    private String templateId;
    private List<DetailBean> detail;

    public String getScheduled() {
        return scheduled;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScheduled(String scheduled) {
        this.scheduled = scheduled;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public CloudCallBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is id, scheduled, scheduledTime, templateId, detail, which differs
        // from the field declaration order. Only agreement with the Parcel constructor matters.
        dest.writeString(this.id);
        dest.writeString(this.scheduled);
        dest.writeString(this.scheduledTime);
        dest.writeString(this.templateId);
        // A null list is written as a length of -1, and createTypedArrayList reads that back as
        // null.
        dest.writeTypedList(this.detail);
    }

    /**
     * Must read in exactly the order writeToParcel writes; swapping two readString calls would
     * silently put values into the wrong fields.
     */
    protected CloudCallBean(Parcel in) {
        this.id = in.readString();
        this.scheduled = in.readString();
        this.scheduledTime = in.readString();
        this.templateId = in.readString();
        this.detail = in.createTypedArrayList(DetailBean.CREATOR);
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CloudCallBean> CREATOR = new Parcelable.Creator<CloudCallBean>() {
        @Override
        public CloudCallBean createFromParcel(Parcel source) {
            return new CloudCallBean(source);
        }

        @Override
        public CloudCallBean[] newArray(int size) {
            return new CloudCallBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One call entry; its own CREATOR is what the outer constructor uses to rebuild the detail
     * list.
     */
    public static class DetailBean implements Parcelable {
        /**
         * sequence : 序号
         * mobile : 手机号
         * number : 回呼号码
         * templateParameter : 模板参数
         */

        private int sequence;
        private String mobile;
        private String number;
        /**
         * Starts as an empty map. writeToParcel calls size() on it, so it must be non-null
         * whenever the bean is parcelled.
         */
        private Map<String, String> templateParameter = new HashMap<>();

        public DetailBean() {
        }

        public DetailBean(int sequence, String mobile, String number) {
            this.sequence = sequence;
            this.mobile = mobile;
            this.number = number;
        }

        /**
         * True when at least one of mobile or number is non-empty. For example, mobile null and
         * number "123" gives true, while both null or both "" gives false.
         */
        public boolean isCanUsed() {
            return !TextUtils.isEmpty(mobile) || !TextUtils.isEmpty(number);
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * Returns the field itself, so edits to the returned map change this bean.
         */
        public Map<String, String> getTemplateParameter() {
            return templateParameter;
        }

        public void setTemplateParameter(Map<String, String> templateParameter) {
            this.templateParameter = templateParameter;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.sequence);
            dest.writeString(this.mobile);
            dest.writeString(this.number);
            // The map is written as an entry count followed by alternating key and value strings.
            // For example, two entries become 2, k1, v1, k2, v2.
            dest.writeInt(this.templateParameter.size());
            for (Map.Entry<String, String> entry : this.templateParameter.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }

        protected DetailBean(Parcel in) {
            this.sequence = in.readInt();
            this.mobile = in.readString();
            this.number = in.readString();
            int templateParameterSize = in.readInt();
            // The count read first sizes the new map and bounds the loop. It must match the number
            // of key/value pairs written, or later reads misalign.
            this.templateParameter = new HashMap<String, String>(templateParameterSize);
            for (int i = 0; i < templateParameterSize; i++) {
                String key = in.readString();
                String value = in.readString();
                this.templateParameter.put(key, value);
            }
        }

        /**
         * Used both for unparcelling single details and by createTypedArrayList in the outer
         * class.
         */
        public static final Parcelable.Creator<DetailBean> CREATOR = new Parcelable.Creator<DetailBean>() {
            @Override
            public DetailBean createFromParcel(Parcel source) {
                return new DetailBean(source);
            }

            @Override
            public DetailBean[] newArray(int size) {
                return new DetailBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
