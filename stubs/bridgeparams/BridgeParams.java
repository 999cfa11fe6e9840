// Stand-in for the logging SDK's reader of a page message's fields (no registry serves the SDK):
// a missing or null field reads as null, "", 0 or false; an object or list field as its JSON text.
package bridgeparams;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class BridgeParams {
    private BridgeParams() {
    }

    public static JsonElement optElement(String key, JsonObject object) {
        JsonElement element = object != null ? object.get(key) : null;
        return element == null || element.isJsonNull() ? null : element;
    }

    public static String optString(String key, JsonObject object) {
        JsonElement element = optElement(key, object);
        if (element == null) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public static long optLong(String key, JsonObject object) {
        JsonElement element = optElement(key, object);
        return element != null && element.isJsonPrimitive() ? element.getAsLong() : 0L;
    }

    public static boolean optBoolean(String key, JsonObject object) {
        JsonElement element = optElement(key, object);
        return element != null && element.isJsonPrimitive() && element.getAsBoolean();
    }

    public static double optDouble(JsonObject object, String key, double defaultValue) {
        JsonElement element = optElement(key, object);
        return element != null && element.isJsonPrimitive() ? element.getAsDouble() : defaultValue;
    }
}
