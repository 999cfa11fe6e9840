/*
 * Empties the backing array of an android.util.Pools.SynchronizedPool reached by reflection,
 * holding the pool's own mLock when it can be read. It records the result per pool name in a
 * static cache: 0 after clearing, or the ERROR marker when mPool could not be read.
 */
package app.leak;

import logging.Logger;

import java.util.HashMap;
import java.util.Map;

public class PoolLeakFixer {
    public static Map<String, Object> cache = new HashMap<>();
    public static final Object errorValue = "ERROR";
    public static Class<?> poolClass = null;

    public static Map<String, Object> getCache() {
        return cache;
    }

    public static void putError(String key) {
        putCache(key, errorValue);
    }

    public static void putCache(String key, Object value) {
        cache.put(key, value);
    }

    public static void fixPool(Object pool, String name) {
        // The pool class is looked up on the first call and reused afterwards.
        if (poolClass == null) {
            poolClass = ReflectUtil.forName("android.util.Pools$SynchronizedPool");
        }
        Object lock = ReflectUtil.findFieldValue(poolClass, "mLock", pool);
        Object[] items = (Object[]) ReflectUtil.findFieldValue(poolClass, "mPool", pool);
        if (lock != null) {
            // Clearing under the pool's own lock keeps the clear from running at the same time as
            // acquire and release on the same array.
            synchronized (lock) {
                clearPool(items, name);
            }
        } else {
            clearPool(items, name);
        }
    }

    public static void clearPool(Object[] items, String name) {
        if (items == null) {
            putError(name + ".mPool");
            Logger.warn("LeakFixer", "mPool is null or no such field");
            return;
        }
        // Slots are nulled in place, so the pool keeps its array but drops every reference it
        // held.
        for (int index = 0; index < items.length; index++) {
            if (items[index] != null) {
                items[index] = null;
            }
        }
        putCache(name + ".mPool", 0);
        Logger.debug("LeakFixer", "clear " + name + ".mPool count" + 0);
    }
}
