/*
 * Puts a string into a map only when it is non-null and non-empty: null or "" changes nothing,
 * while "a" replaces any earlier value under key.
 */
package collections;

import com.kwai.robust.PatchProxy;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Map 扩展方法
 */
public final class CollectionExtKt {

    public static final void putIfNotEmpty(@NotNull Map<String, String> map, @NotNull String key, @Nullable String value) {
        // A true result from PatchProxy ends the call before any put.
        if (PatchProxy.applyVoidThreeRefs(map, key, value, null, CollectionExtKt.class, "1")) {
            return;
        }
        if (value != null) {
            String ch2 = value;
            if ((ch2.length() > 0 ? 1 : 0) == 0) {
                ch2 = null;
            }

            if (ch2 != null) {
                map.put(key, ch2);
            }
        }
    }
}
