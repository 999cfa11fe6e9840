// Stand-in for the logging SDK's Gson field reader (no registry serves the SDK): a field's text,
// or the default when the object has no such field or it is null.
package jsonutil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class JsonFields {
    private JsonFields() {
    }

    public static String optString(JsonObject object, String key, String defaultValue) {
        JsonElement element = object != null ? object.get(key) : null;
        if (element == null || element.isJsonNull()) {
            return defaultValue;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
