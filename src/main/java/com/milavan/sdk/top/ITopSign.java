package com.milavan.sdk.top;

import java.util.TreeMap;

/**
 * Signs the sorted request parameters.
 */
public interface ITopSign {
    String sign(TreeMap<String, String> params);
}
