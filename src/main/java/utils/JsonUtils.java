package utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** Helpers for Gson trees. */
public final class JsonUtils {

    private JsonUtils() {
    }

    /** Copies every member of source into target; a member target already has is replaced. */
    public static void merge(JsonObject target, JsonObject source) {
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            target.add(entry.getKey(), entry.getValue());
        }
    }
}
