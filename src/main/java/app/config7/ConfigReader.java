/*
 * Reads typed configuration values by an optional namespace and a key, with a default. Every typed
 * getter funnels into getValue: the key-only forms pass a null namespace to the namespace-aware
 * forms, which supply the matching class token. NoOpConfigReader returns every default unchanged.
 */
package app.config7;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;

public interface ConfigReader {
    <T> T getValue(String namespace, String key, Type type, T defaultValue);

    /**
     * Takes a fallback element and returns an element; NoOpConfigReader returns the fallback as
     * is.
     */
    JsonElement getSerializer(String namespace, String key, JsonElement serializer);

    // Default method for string retrieval
    default String getString(String key, String defaultValue) {
        return getStringOrDefault(null, key, defaultValue);
    }

    // Default method for long retrieval
    default long getLong(String key, long defaultValue) {
        return getLongOrDefault(null, key, defaultValue);
    }

    // Default method for integer retrieval
    default int getInt(String key, int defaultValue) {
        return getIntOrDefault(null, key, defaultValue);
    }

    // Default method for boolean retrieval
    default boolean getBoolean(String key, boolean defaultValue) {
        return getBooleanOrDefault(null, key, defaultValue);
    }

    // Default method implementations for namespace-aware operations
    default String getStringOrDefault(String namespace, String key, String defaultValue) {
        // The String result is not unboxed, so a null from getValue reaches the caller unchanged.
        return getValue(namespace, key, String.class, defaultValue);
    }

    default long getLongOrDefault(String namespace, String key, long defaultValue) {
        // The long default is boxed into getValue and the result is unboxed, so a null from
        // getValue throws NullPointerException; the int and boolean forms behave the same way.
        return getValue(namespace, key, long.class, defaultValue);
    }

    default int getIntOrDefault(String namespace, String key, int defaultValue) {
        return getValue(namespace, key, int.class, defaultValue);
    }

    default boolean getBooleanOrDefault(String namespace, String key, boolean defaultValue) {
        return getValue(namespace, key, boolean.class, defaultValue);
    }

    class NoOpConfigReader implements ConfigReader {
        @Override
        public <T> T getValue(String namespace, String key, Type type, T defaultValue) {
            return defaultValue;
        }

        @Override
        public JsonElement getSerializer(String namespace, String key, JsonElement serializer) {
            return serializer;
        }
    }
}
