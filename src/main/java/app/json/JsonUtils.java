package app.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON text to org.json objects.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** The JSON object the text holds; an empty object when the text is null or not an object. */
    public static JSONObject toJsonObject(String json) {
        if (json == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
