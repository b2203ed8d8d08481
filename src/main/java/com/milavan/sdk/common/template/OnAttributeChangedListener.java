package com.milavan.sdk.common.template;

/**
 * Told the new value typed for the template attribute with the given title.
 */
public interface OnAttributeChangedListener {
    void onAttributeChanged(String attributeValue, String attributeTitle);
}
