/*
 * Serves the bridge JSON helper by passing both directions to the shared JsonSerializer Gson
 * instance.
 */
package platform.bridge;

import config2.JsonHelper;
import json.JsonSerializer;

public class BridgeJsonAdapter implements JsonHelper {

    @Override
    public String toJson(Object obj) {
        return JsonSerializer.gson.toJson(obj);
    }

    @Override
    public <T> T fromJson(String json, Class<T> clazz) {
        return JsonSerializer.gson.fromJson(json, clazz);
    }
}
