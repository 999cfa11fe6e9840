package app.payutil;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Turns a pay log's params into a JSON object.
 */
public final class JsonMaps {
    private JsonMaps() {
    }

    public static JsonObject fromMap(Map<String, Object> map) {
        return JsonHelper.json.toJsonTree(map).getAsJsonObject();
    }
}
