package com.kwai.video.norsatra2.model;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * This is a class to save the java proxy object
 */
public class CppProxyCache {
    /**
     * Keys are identity hash codes of the cached objects, moved to the next free key when that
     * code is held by another live object. Values are weak references, so this map
     * alone never keeps a cached object reachable.
     */
    public static HashMap<Long, WeakReference<Object>> mProxyCachedMap
            = new HashMap<Long, WeakReference<Object>>();
    public static int getCacheCount() {
      return mProxyCachedMap.size();
    }
    public static void removeObject(long ref) {
        mProxyCachedMap.remove(ref);
    }

    /**
     * Returns the key as the handle. Callers pass it back to getObject and
     * removeObject.
     */
    public static long cacheObject(Object object) {
        long hashcode = (long) System.identityHashCode(object);
        WeakReference<Object> existing = mProxyCachedMap.get(hashcode);
        Object cached = existing == null ? null : existing.get();
        while (cached != null && cached != object) {
            hashcode++;
            existing = mProxyCachedMap.get(hashcode);
            cached = existing == null ? null : existing.get();
        }
        if (cached == null) {
            mProxyCachedMap.put(hashcode, new WeakReference<>(object));
        } else {
            new RuntimeException("duplicate hashcode " + hashcode).printStackTrace();
        }
        return hashcode;
    }

    /**
     * Returns null once the object has been collected, and removes that stale entry in the same
     * call.
     */
    public static Object getObject(long ref) {
        WeakReference<Object> obj = mProxyCachedMap.get(ref);
        if (obj == null) {
            return null;
        }
        Object obj2 = obj.get();
        if (obj2 == null) {
            mProxyCachedMap.remove(ref);
        }
        return obj2;
    }

}
