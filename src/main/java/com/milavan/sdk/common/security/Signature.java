package com.milavan.sdk.common.security;

import java.util.TreeMap;

public interface Signature {
    String sign(TreeMap<String, String> params);
}
