/*
 * Declares typed reads of configuration values by an optional namespace and a key, each with a
 * default supplied by the caller. It also declares fetch, async and observe variants that report
 * through ConfigCallback. The nested helper forwards calls to a store with a null namespace and,
 * depending on bits in an int mask, puts a zero-like default in place of the given one.
 */
package config;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public interface ConfigStore {
    /**
     * The type is a reflection Type rather than a Class, so it can describe a parameterized type
     * such as a list of strings.
     */
    @Nullable
    <T> T getObject(@Nullable String namespace, @NotNull String key, @NotNull Type type, @Nullable T defaultValue);

    <T> boolean fetchValue(@Nullable String namespace, @NotNull String key, @NotNull Type type, @Nullable T defaultValue, @NotNull ConfigCallback<T> callback);

    int getInt(@Nullable String namespace, @NotNull String key, int defaultValue);

    /**
     * Returns a Gson JsonElement tree rather than a value bound to a Java type.
     */
    @Nullable
    JsonElement getJsonObject(@Nullable String namespace, @NotNull String key, @Nullable JsonElement defaultValue);

    @Nullable
    String getString(@Nullable String namespace, @NotNull String key, @Nullable String defaultValue);

    boolean getBoolean(@Nullable String namespace, @NotNull String key, boolean defaultValue);

    <T> void getValueAsync(@Nullable String namespace, @NotNull String key, @NotNull Type type, @Nullable T defaultValue, @NotNull ConfigCallback<T> callback);

    <T> void observeValue(@Nullable String namespace, @NotNull String key, @NotNull Type type, @Nullable T defaultValue, @NotNull ConfigCallback<T> callback);

    long getLong(@Nullable String namespace, @NotNull String key, long defaultValue);

    /**
     * Calls with default arguments; the namespace is always passed as null and
     * {@code mask} selects which arguments take their default value.
     */
    public static final class ConfigStoreDefaultsKt {
        /**
         * Mask bit 4 replaces defaultValue with false: mask 4 with defaultValue true still asks
         * the store with false, while mask 0 passes true through.
         */
        public static boolean getBoolean(ConfigStore store, String namespace, String key, boolean defaultValue, int mask, Object marker) {
            return store.getBoolean(null, key, (mask & 4) != 0 ? false : defaultValue);
        }

        public static int getInt(ConfigStore store, String namespace, String key, int defaultValue, int mask, Object marker) {
            // Same rule as getBoolean: getInt(store, ns, key, 7, 4, null) reads with default 0,
            // and the namespace given is dropped.
            return store.getInt(null, key, (mask & 4) != 0 ? 0 : defaultValue);
        }

        public static long getLong$default(ConfigStore store, String namespace, String key, long defaultValue, int mask, Object marker) {
            // Mask bit 4 turns the default into 0L; otherwise defaultValue is passed as given.
            return store.getLong(null, key, (mask & 4) != 0 ? 0L : defaultValue);
        }

        /**
         * Forwards defaultValue exactly as given, whatever bits the mask holds.
         */
        public static Object getObject$default(ConfigStore store, String namespace, String key, Type type, Object defaultValue, int mask, Object marker) {
            return store.getObject(null, key, type, defaultValue);
        }

        public static void getValueAsync$default(ConfigStore store, String namespace, String key, Type type, Object defaultValue, ConfigCallback callback, int mask, Object marker) {
            // Here the default is the fourth argument after the namespace, so bit 8 decides it
            // instead of 4: mask 8 sends a null default and mask 0 sends defaultValue.
            store.getValueAsync(null, key, type, (mask & 8) != 0 ? null : defaultValue, callback);
        }

        /**
         * The namespace is always passed as null, as in the others; the mask is ignored.
         */
        public static void observeValue$default(ConfigStore store, String namespace, String key, Type type, Object defaultValue, ConfigCallback callback, int mask, Object marker) {
            store.observeValue(null, key, type, defaultValue, callback);
        }
    }
}
