package com.milavan.sdk.common.util;

import java.util.Collection;

public class CommonUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
