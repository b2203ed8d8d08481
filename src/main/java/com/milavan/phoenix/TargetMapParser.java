/*
 * Converts between JSON text and a map of Target values, where each top-level key holds an object
 * of target fields. fromJson parses the text, treating null as an empty object, and builds one
 * Target per member through TargetBuilder. toJson goes the other way and prints the result with
 * two-space indentation. Both directions use the same field-name constants, so keys written by one
 * are the ones read by the other.
 */
package com.milavan.phoenix;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TargetMapParser {
    private static final String HANDLE_NAME = "handle_name";
    private static final String LIMITED_HANDLE_NAME = "limited_handle_name";
    private static final String PAGE_URL = "page_url";
    private static final String LIMITED_PAGE_URL = "limited_page_url";
    private static final String TAB_NAME = "tab_name";
    private static final String LIMITED_TAB_NAME = "limited_tab_name";
    private static final String START_TIME = "start_time";
    private static final String END_TIME = "end_time";

    @NonNull
    public Map<String, Target> fromJson(@Nullable String json) throws JSONException {
        return toTargetMap(toJsonObject(json));
    }

    @NonNull
    public String toJson(@NonNull Map<String, Target> targetMap) {
        // An entry whose conversion throws is skipped after its stack trace is printed, so the
        // output can hold fewer keys than the input map.
        final Map<String, JSONObject> jsonObjects = new HashMap<>();
        for (final String key : targetMap.keySet()) {
            try {
                jsonObjects.put(key, toJsonObject(targetMap.get(key)));
            } catch (final JSONException exception) {
                exception.printStackTrace();
            }
        }
        // Returned as is if building or printing the outer object throws.
        String result = "{}";
        try {
            result = new JSONObject(jsonObjects).toString(2);
        } catch (final JSONException exception) {
            exception.printStackTrace();
        }
        return result;
    }

    @NonNull
    private JSONObject toJsonObject(@NonNull final Target target) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        // putOpt leaves out a field whose value is null, and getTarget reads a missing string
        // field back as null, so absent names and URLs survive a round trip; the two times are
        // always written.
        jsonObject.putOpt(HANDLE_NAME, target.getHandleName());
        jsonObject.putOpt(LIMITED_HANDLE_NAME, target.getLimitedHandleName());
        jsonObject.putOpt(PAGE_URL, target.getPageUrl());
        jsonObject.putOpt(LIMITED_PAGE_URL, target.getLimitedPageUrl());
        jsonObject.putOpt(TAB_NAME, target.getTabName());
        jsonObject.putOpt(LIMITED_TAB_NAME, target.getLimitedTabName());
        jsonObject.put(START_TIME, target.getStartTime());
        jsonObject.put(END_TIME, target.getEndTime());
        return jsonObject;
    }

    @NonNull
    private Map<String, Target> toTargetMap(@NonNull final JSONObject json) throws JSONException {
        final Map<String, Target> result = new HashMap<>();
        final Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            // getJSONObject throws JSONException when a member is not an object, which ends the
            // whole parse instead of skipping that key.
            final Target target = getTarget(json.getJSONObject(key));
            result.put(key, target);
        }
        return result;
    }

    /**
     * 根据json对象获取Target对象，缺省时间为-1
     */
    @NonNull
    private Target getTarget(@NonNull final JSONObject targetJson) {
        // Example: {"handle_name":"x"} gives a Target with handle name x, every other string null,
        // and start and end times of -1.
        return new TargetBuilder()
                .setHandleName(targetJson.optString(HANDLE_NAME, null))
                .setLimitedHandleName(targetJson.optString(LIMITED_HANDLE_NAME, null))
                .setPageUrl(targetJson.optString(PAGE_URL, null))
                .setLimitedPageUrl(targetJson.optString(LIMITED_PAGE_URL, null))
                .setTabName(targetJson.optString(TAB_NAME, null))
                .setLimitedTabName(targetJson.optString(LIMITED_TAB_NAME, null))
                .setStartTime(targetJson.optLong(START_TIME, -1L))
                .setEndTime(targetJson.optLong(END_TIME, -1L))
                .create();
    }

    @NonNull
    private JSONObject toJsonObject(@Nullable final String json) throws InvalidJsonException {
        final JSONObject object;
        // A null input parses as an empty object, so fromJson(null) returns an empty map.
        if (json == null) {
            object = new JSONObject();
        } else {
            try {
                object = new JSONObject(json);
            } catch (final JSONException exception) {
                // Malformed text is reported with the offending input attached to the exception.
                throw new InvalidJsonException(json, exception);
            }
        }
        return object;
    }
}
