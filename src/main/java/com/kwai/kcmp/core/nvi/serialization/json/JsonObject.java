package com.kwai.kcmp.core.nvi.serialization.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON object KCMP pages exchange with the native side (org.json's object).
 */
public class JsonObject extends JSONObject {
    public JsonObject() {
    }

    public JsonObject(String json) throws JSONException {
        super(json);
    }

    // KCMP code puts values without handling JSONException: a null name or a NaN or infinite
    // number fails as an unchecked exception instead.
    @Override
    public JsonObject put(String name, boolean value) {
        return putValue(name, value);
    }

    @Override
    public JsonObject put(String name, double value) {
        return putValue(name, value);
    }

    @Override
    public JsonObject put(String name, int value) {
        return putValue(name, value);
    }

    @Override
    public JsonObject put(String name, long value) {
        return putValue(name, value);
    }

    @Override
    public JsonObject put(String name, Object value) {
        return putValue(name, value);
    }

    public JsonObject putFloat(String name, float value) {
        return putValue(name, value);
    }

    public JsonObject putInt(String name, int value) {
        return putValue(name, value);
    }

    public JsonObject putValue(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
