/*
 * Data for a name/value label row, mapped through fastjson annotations to the JSON keys name,
 * value, value_color, url and margin_top. Equality and hashing cover all five fields with
 * null-safe comparisons, so items parsed from identical JSON compare equal. Because equals
 * compares getClass, a LabelItem never equals a MoneyLabelItem with the same fields.
 */
package com.milavan.sdk.user.profile.multitype;

import com.alibaba.fastjson.annotation.JSONField;

public class LabelItem {
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "value")
    public String value;
    /**
     * Color text handed straight to Color.parseColor when the row is bound, for example "#FF3300".
     */
    @JSONField(name = "value_color")
    public String valueColor;
    @JSONField(name = "url")
    public String url;

    /**
     * When true, the bound row shows its gap view above the content.
     */
    @JSONField(name = "margin_top")
    public boolean marginTop;

    public LabelItem() {
    }

    public LabelItem(String name, String value, String valueColor, String url) {
        this.name = name;
        this.value = value;
        this.valueColor = valueColor;
        this.url = url;
    }

    public LabelItem(String name, String value, String valueColor, String url, boolean marginTop) {
        this.name = name;
        this.value = value;
        this.valueColor = valueColor;
        this.url = url;
        this.marginTop = marginTop;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof keeps equals symmetric between this class and its
        // subclass.
        if (o == null || getClass() != o.getClass()) return false;

        LabelItem that = (LabelItem) o;

        if (marginTop != that.marginTop) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        if (valueColor != null ? !valueColor.equals(that.valueColor) : that.valueColor != null)
            return false;
        return url != null ? url.equals(that.url) : that.url == null;

    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier hash in the same field order as equals. Null fields add 0 and
        // marginTop adds 1 or 0, so objects that are equal always get equal hashes.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (valueColor != null ? valueColor.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (marginTop ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "KeyValueItem {" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", valueColor='" + valueColor + '\'' +
                ", url='" + url + '\'' +
                ", marginTop=" + marginTop +
                '}';
    }
}
