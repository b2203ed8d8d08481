package com.milavan.phoenix;

import android.support.annotation.NonNull;

import org.json.JSONException;

class InvalidJsonException extends JSONException {
    /**
     * Constructs a new {@code JSONException} with the specified detail message.
     *
     * @param json  The json causing the parsing exception.
     * @param e The parsing exception thrown during the JSONObject creation.
     */
    InvalidJsonException(@NonNull String json, @NonNull JSONException e) {
        // The full JSON text goes into the message, so its length depends on the input.
        super("Invalid JSON: " + json);
    }
}
