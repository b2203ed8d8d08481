package com.milavan.phoenix;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ParameterMaps {

    private ParameterMaps() {
    }

    /**
     * The query parameters of the uri, still encoded, in their order; a repeated name keeps its
     * last value.
     */
    @NonNull
    public static Map<String, String> encodedQueryParameters(@NonNull Uri uri) {
        Map<String, String> map = new LinkedHashMap<>();
        String query = uri.getEncodedQuery();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(pair, "");
            } else {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
