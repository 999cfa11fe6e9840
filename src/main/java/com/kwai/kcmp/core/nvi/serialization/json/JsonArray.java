package com.kwai.kcmp.core.nvi.serialization.json;

import org.json.JSONArray;

/**
 * The JSON array KCMP pages exchange with the native side (org.json's array).
 */
public class JsonArray extends JSONArray {
    public JsonArray() {
    }

    /** Appends value, as put does. */
    public JsonArray add(Object value) {
        put(value);
        return this;
    }
}
