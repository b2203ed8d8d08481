package cn.jaldavo.sxz.ui.business.uploads.list;

public class VoiceEditRecordBean implements Comparable<VoiceEditRecordBean> {
    private String jsonData;
    private long longTime;

    /** Newest record first. */
    @Override
    public int compareTo(VoiceEditRecordBean o) {
        return Long.compare(o.longTime, longTime);
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public long getLongTime() {
        return longTime;
    }

    public void setLongTime(long longTime) {
        this.longTime = longTime;
    }
}
