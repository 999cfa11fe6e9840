/*
 * Hands out JsonCreator objects backed by Gson. A per-key cache maps every key to the one shared
 * GsonJsonCreator instance. Each call wraps that instance in a new anonymous creator whose methods
 * check it is non-null, then serialize or parse with a fresh Gson.
 */
package app.bridge10;

import android.content.Context;

import app.json.GsonJsonCreator;
import app.plugin.json.JsonCreator;
import app.plugin.json.JsonCreatorProvider;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class PluginJsonCreator implements JsonCreatorProvider {

    public final String creatorName;
    public final Map<String, GsonJsonCreator> creatorCache;

    public PluginJsonCreator() {
        creatorName = "init.PluginJsonCreatorImpl";
        creatorCache = new ConcurrentHashMap<>();
    }

    @Override
    public JsonCreator getJsonCreator(Context context, String creatorKey) {
        Map<String, GsonJsonCreator> cache = creatorCache;

        // ConcurrentHashMap rejects null keys, so a null creatorKey throws NullPointerException
        // here.
        GsonJsonCreator creatorInstance = cache.get(creatorKey);

        if (creatorInstance == null) {
            // Every key shares the lazily created singleton
            if (GsonJsonCreator.instance == null) {
                GsonJsonCreator.instance = new GsonJsonCreator();
            }
            creatorInstance = GsonJsonCreator.instance;
            if (creatorInstance != null) cache.put(creatorKey, creatorInstance);
        }

        final GsonJsonCreator activeCreator = creatorInstance;

        // A new wrapper is returned on every call, even when the cache already holds the key.
        return new JsonCreator() {
            @Override
            public String toJson(Object obj) {
                Objects.requireNonNull(activeCreator);
                return new Gson().toJson(obj);
            }

            @Override
            public Object fromJson(String json, Object type) {
                Objects.requireNonNull(activeCreator);
                // The type argument must be a java.lang.reflect.Type, such as a Class, or the cast
                // throws ClassCastException.
                return new Gson().fromJson(json, (Type) type);
            }
        };
    }
}
