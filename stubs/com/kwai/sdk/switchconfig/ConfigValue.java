// Stands in for the switch-config SDK's value (com.kwai.sdk.switchconfig), which no registry
// serves: one switch as JSON, read as any type through Gson.
package com.kwai.sdk.switchconfig;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class ConfigValue {

    private static final Gson GSON = new Gson();

    private final JsonElement json;

    public ConfigValue(JsonElement json) {
        this.json = json;
    }

    public JsonElement getValue() {
        return json;
    }

    /** The value as the type; the default when it is JSON null or does not read as that type. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Type type, T defaultValue) {
        if (json == null || json.isJsonNull()) {
            return defaultValue;
        }
        try {
            Object value = GSON.fromJson(json, type);
            return value != null ? (T) value : defaultValue;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /** The value as text: a JSON string or number as is, other JSON as written; else the default. */
    public String getStringValue(String defaultValue) {
        if (json == null || json.isJsonNull()) {
            return defaultValue;
        }
        return json.isJsonPrimitive() ? json.getAsString() : json.toString();
    }

    @Override
    public String toString() {
        return String.valueOf(json);
    }
}
