// Stand-in for the log SDK's params builder, which no registry serves: collects key/value pairs
// and builds them as a JSON object string.
package support;

import com.google.gson.JsonObject;

public class JsonParamsBuilder {
    private final JsonObject object = new JsonObject();

    public static JsonParamsBuilder newInstance() {
        return new JsonParamsBuilder();
    }

    public JsonParamsBuilder add(String key, String value) {
        object.addProperty(key, value);
        return this;
    }

    public String build() {
        return object.toString();
    }
}
