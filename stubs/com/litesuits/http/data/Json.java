// Stand-in for LiteSuits (outside code, not served): the JSON converter in use.
package com.litesuits.http.data;

public abstract class Json {
    private static Json json;

    public static synchronized Json get() {
        if (json == null) {
            json = new FastJson();
        }
        return json;
    }

    public static synchronized void set(Json newJson) {
        json = newJson;
    }

    public abstract String toJson(Object src);

    public abstract <T> T toObject(String json, Class<T> claxx);
}
