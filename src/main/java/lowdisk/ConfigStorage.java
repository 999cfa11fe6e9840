/*
 * Persists config objects as JSON strings in SharedPreferences: writeConfig serializes a value
 * with Gson and stores it under a key, and readConfig parses it back into a requested Type. Both
 * the preferences and the Gson are created lazily on first use, so no preferences file is opened
 * until a read or write.
 */
package lowdisk;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import prefs.EditorCompat;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.startup2.LogOptFlag;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfigStorage {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Opened on the first getPreferences call through LowDiskSwitchSupplier and reused afterwards.
     */
    @NotNull
    public final Lazy preferences$delegate = LazyKt.lazy(LowDiskSwitchSupplier.INSTANCE);
    @NotNull
    public final Lazy gson$delegate = LazyKt.lazy(ClearTaskSupplier.INSTANCE);
    @NotNull
    public final ConcurrentHashMap<String, Long> timestamps = new ConcurrentHashMap<>(128);

    public final Gson getGson() {
        return (Gson) gson$delegate.getValue();
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) preferences$delegate.getValue();
    }

    /**
     * Read config from sp. A value that cannot be parsed is removed.
     */
    @Nullable
    public final <T> T readConfig(@NotNull String key, @NotNull Type type) {
        SharedPreferences preferences = getPreferences();
        // A missing key, a null or an empty string all end in the early null return below, so Gson
        // never sees empty input.
        String json = "";
        String string = preferences.getString(key, "");
        if (string != null) {
            json = string;
        }
        Object value = null;
        if (json.length() == 0) {
            return null;
        }
        try {
            value = getGson().fromJson(json, type);
        } catch (Throwable e) {
            if (LogOptFlag.logOptFlag != 0) {
                e.toString();
            }
            // value is still null here, so a corrupt entry yields null and is absent on the next
            // read, letting callers fall back to defaults.
            EditorCompat.apply(getPreferences().edit().remove(key));
        }
        return (T) value;
    }

    /**
     * Write config into sp via String
     */
    public final <T> void writeConfig(@NotNull String key, T value) {
        // A boolean true is stored as the text true, which readConfig with boolean.class turns
        // back into Boolean.TRUE.
        EditorCompat.apply(getPreferences().edit().putString(key, getGson().toJson(value)));
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
