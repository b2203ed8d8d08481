/*
 * Sorted request parameter map; setMethod stores its value under "method".
 */
package com.milavan.sdk.common.base;

import java.util.TreeMap;

public class ParamMap extends TreeMap<String, String> {

    public void setMethod(String method) {
        put("method", method);
    }
}
