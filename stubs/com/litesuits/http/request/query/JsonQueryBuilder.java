// Stand-in for LiteSuits (outside code, not served): complex parameter values are written as JSON.
package com.litesuits.http.request.query;

import com.litesuits.http.data.Json;

public class JsonQueryBuilder extends ModelQueryBuilder {
    @Override
    protected String buildSecondaryValue(Object value) {
        return Json.get().toJson(value);
    }
}
