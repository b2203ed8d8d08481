/*
 * Collects request parameters in a key-sorted map, seeded with the API name under "method". Each
 * put returns the builder so calls chain, and create returns the map itself.
 */
package com.milavan.sdk.common.helper;

import java.util.TreeMap;

/**
 * 请求参数构造器
 */
public class ParamBuilder {
    /**
     * TreeMap keeps keys in natural order, and putting a repeated key overwrites its earlier
     * value.
     */
    TreeMap<String, String> map = new TreeMap<>();

    public static ParamBuilder build(String apiName) {
        return new ParamBuilder().put("method", apiName);
    }

    public ParamBuilder put(String key, String value) {
        map.put(key, value);
        return this;
    }

    public ParamBuilder put(String key, Number value) {
        // String.valueOf turns a null Number into the text "null".
        map.put(key, String.valueOf(value));
        return this;
    }

    public TreeMap<String, String> create() {
        return map;
    }
}
