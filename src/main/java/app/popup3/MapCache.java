/*
 * Two-level cache from a page-flag string and an integer key to a value. `put` stores one whole
 * inner map per flag and records the flag in a hash-keyed boolean set. `contains` consults only
 * that set, while `get` looks through the stored maps. Every method maps a `null` flag to `""`, so
 * `null` and `""` address the same page.
 */
package app.popup3;

import android.util.SparseBooleanArray;

import androidx.collection.ArrayMap;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class MapCache<T> {
    // keyed by the hash code of the page flag
    public final SparseBooleanArray flags = new SparseBooleanArray();
    /**
     * Holds the caller's map itself, not a copy, so later changes to that map show through `get`.
     */
    public final ArrayMap<String, Map<Integer, T>> pageMaps = new ArrayMap<>();

    public final boolean contains(@Nullable String pageFlag) {
        // Looks up by hash code only, so it answers true once `put` ran for this flag, even if the
        // stored map is empty.
        return flags.get((pageFlag == null ? "" : pageFlag).hashCode());
    }

    @Nullable
    public final T get(@Nullable String pageFlag, int inner) {
        Map<Integer, T> level2 = pageMaps.get(pageFlag == null ? "" : pageFlag);
        if (level2 == null) {
            return null;
        }
        // Returns `null` both when the page is unknown and when the page lacks this key; e.g.
        // after put(m, null), get("", 3) returns m.get(3).
        return level2.get(inner);
    }

    public final void put(@NotNull Map<Integer, ? extends T> map, @Nullable String pageFlag) {
        Intrinsics.checkNotNullParameter(map, "map");
        if (pageFlag == null) {
            pageFlag = "";
        }
        // Replaces any earlier map for this flag wholesale rather than merging entries; the
        // unchecked cast lets a map of a subtype be stored as `Map<Integer, T>`.
        pageMaps.put(pageFlag, (Map<Integer, T>) map);
        flags.put(pageFlag.hashCode(), true);
    }
}
