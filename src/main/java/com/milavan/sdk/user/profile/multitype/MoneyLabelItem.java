/*
 * Same data, JSON mapping and equality as LabelItem under its own class, so a multitype list can
 * give it its own provider.
 */
package com.milavan.sdk.user.profile.multitype;

public class MoneyLabelItem extends LabelItem {

    public MoneyLabelItem() {
    }

    public MoneyLabelItem(String key, String value, String valueColor, String url) {
        super(key, value, valueColor, url);
    }

    public MoneyLabelItem(String key, String value, String valueColor, String url, boolean marginTop) {
        super(key, value, valueColor, url, marginTop);
    }
}
