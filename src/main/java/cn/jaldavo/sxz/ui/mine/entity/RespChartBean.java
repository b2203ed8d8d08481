/*
 * Carries chart data between Android components as a Parcelable: two text totals (income and
 * expend), two string-to-string maps for pie charts, and one map from key to string list for a
 * line graph. writeToParcel writes the fields in a fixed order, and the protected Parcel
 * constructor reads them back in exactly that order. Each map goes out as its size followed by
 * that many key/value entries. CREATOR wraps the constructor so the framework can rebuild
 * instances. A field added on one side must go in at the same position on the other, or every
 * later read is misaligned.
 */
package cn.jaldavo.sxz.ui.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RespChartBean implements android.os.Parcelable {
    private String income;
    private String expend;
    /**
     * This map and the other two must be non-null before writeToParcel runs, because their size()
     * is read there without a check.
     */
    private Map<String, String> pieChartIncomeMap;
    private Map<String, String> pieChartExpendMap;
    /**
     * Each key maps to a list of strings. The list is written with writeStringList and read back
     * with createStringArrayList, so the rebuilt list is an ArrayList.
     */
    private Map<String, List<String>> linearGraph;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getExpend() {
        return expend;
    }

    public void setExpend(String expend) {
        this.expend = expend;
    }

    public Map<String, String> getPieChartIncomeMap() {
        return pieChartIncomeMap;
    }

    public void setPieChartIncomeMap(Map<String, String> pieChartIncomeMap) {
        this.pieChartIncomeMap = pieChartIncomeMap;
    }

    public Map<String, String> getPieChartExpendMap() {
        return pieChartExpendMap;
    }

    public void setPieChartExpendMap(Map<String, String> pieChartExpendMap) {
        this.pieChartExpendMap = pieChartExpendMap;
    }

    public Map<String, List<String>> getLinearGraph() {
        return linearGraph;
    }

    public void setLinearGraph(Map<String, List<String>> linearGraph) {
        this.linearGraph = linearGraph;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public RespChartBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.income);
        dest.writeString(this.expend);
        // The size prefix tells the reader how many entries follow. For example, a map with 3
        // entries writes 3 and then six strings, key before value.
        dest.writeInt(this.pieChartIncomeMap.size());
        for (Map.Entry<String, String> entry : this.pieChartIncomeMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeInt(this.pieChartExpendMap.size());
        for (Map.Entry<String, String> entry : this.pieChartExpendMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeInt(this.linearGraph.size());
        for (Map.Entry<String, List<String>> entry : this.linearGraph.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeStringList(entry.getValue());
        }
    }

    /**
     * Reads in the same order writeToParcel wrote. Each map comes back as a HashMap presized to
     * the written count, so its iteration order can differ from the sender's map.
     */
    protected RespChartBean(Parcel in) {
        this.income = in.readString();
        this.expend = in.readString();
        int pieChartIncomeMapSize = in.readInt();
        this.pieChartIncomeMap = new HashMap<String, String>(pieChartIncomeMapSize);
        for (int i = 0; i < pieChartIncomeMapSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.pieChartIncomeMap.put(key, value);
        }
        int pieChartExpendMapSize = in.readInt();
        this.pieChartExpendMap = new HashMap<String, String>(pieChartExpendMapSize);
        for (int i = 0; i < pieChartExpendMapSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.pieChartExpendMap.put(key, value);
        }
        int linearGraphSize = in.readInt();
        this.linearGraph = new HashMap<String, List<String>>(linearGraphSize);
        for (int i = 0; i < linearGraphSize; i++) {
            String key = in.readString();
            // Reads the list written by writeStringList for this key.
            List<String> value = in.createStringArrayList();
            this.linearGraph.put(key, value);
        }
    }

    /**
     * Lets Parcel-based APIs rebuild a RespChartBean through the protected constructor, or
     * allocate an empty array of the requested size.
     */
    public static final Parcelable.Creator<RespChartBean> CREATOR = new Parcelable.Creator<RespChartBean>() {
        @Override
        public RespChartBean createFromParcel(Parcel source) {
            return new RespChartBean(source);
        }

        @Override
        public RespChartBean[] newArray(int size) {
            return new RespChartBean[size];
        }
    };
}
