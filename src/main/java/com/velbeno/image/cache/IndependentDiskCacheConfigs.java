/*
 * Holds per-auth disk cache size limits, parsed from a JSON array of IndependentDiskCacheConfig
 * entries, in one static concurrent map. loadConfigs fills or clears the map, getSizeByAuth hands
 * out the live map itself rather than a copy, and getTotalSize sums whatever it holds at the
 * moment of the call.
 */
package com.velbeno.image.cache;

import com.google.gson.Gson;
import com.velbeno.image.common.log.Log;

import marker.ClassMarker;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import androidx.annotation.NonNull;

@ClassMarker
public final class IndependentDiskCacheConfigs {
    /**
     * Keyed by auth and valued in bytes, and shared by every caller. Being a ConcurrentHashMap, it
     * can be read while a load is writing to it.
     */
    private static final ConcurrentHashMap<String, Integer> sizeByAuth = new ConcurrentHashMap<>();

    @NonNull
    public static ConcurrentHashMap<String, Integer> getSizeByAuth() {
        return sizeByAuth;
    }

    /**
     * Summing into a long keeps the total from overflowing int: two entries at the 1 GiB cap add
     * up to 2147483648.
     */
    public static long getTotalSize() {
        long size = 0;
        for (Integer integer : sizeByAuth.values()) {
            size += integer.intValue();
        }
        return size;
    }

    public static void loadConfigs(String json) {
        // An empty string empties the map, which switches the feature off.
        if (json.isEmpty()) {
            sizeByAuth.clear();
            Log.d("IndependentDiskCacheConfigs", "empty config, independent disk won't work.");
            return;
        }
        try {
            // A successful load adds or overwrites entries but never removes entries left by an
            // earlier load.
            List<IndependentDiskCacheConfig> configs =  new Gson().fromJson(json, new TypeToken<List<IndependentDiskCacheConfig>>() {
            }.getType());
            for (IndependentDiskCacheConfig config : configs) {
                String auth = config.getAuth();
                int size = config.getMaxSizeInBytes();
                // Only entries with an auth and a size in (0, 1 GiB] are kept.
                if (!(auth == null || auth.isEmpty()) && size <= 1073741824 && size > 0) {
                    sizeByAuth.put(config.getAuth(), Integer.valueOf(config.getMaxSizeInBytes()));
                }
            }
            Log.d("IndependentDiskCacheConfigs", "independent disk config complete, value: " + json);
        } catch (Exception e) {
            // Any failure, including one partway through the list, clears the map, so no
            // half-loaded set remains.
            sizeByAuth.clear();
            Log.e("IndependentDiskCacheConfigs", "independent disk won't work, json parse error by : " + e);
        }
    }
}
