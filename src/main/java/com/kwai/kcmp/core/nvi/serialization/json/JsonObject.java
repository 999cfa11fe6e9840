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
}
