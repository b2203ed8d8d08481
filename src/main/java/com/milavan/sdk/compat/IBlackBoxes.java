package com.milavan.sdk.compat;

/**
 * The host's secure storage.
 */
public interface IBlackBoxes {
    int daynamicPutString(String key, String value);

    String daynamicGetString(String key);
}
