/*
 * Global registry mapping string keys to soft references of response listeners, so a listener can
 * be found later by key yet still be reclaimed by the garbage collector under memory pressure. The
 * add and clear methods are synchronized on the class.
 */
package com.kwai.opensdk.sdk.openapi;

import android.text.TextUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 监听器管理
 */
public class EventListenerManager {
    public static Map<String, SoftReference<IKwaiAPIEventListener>> sMap = new HashMap<>(1);

    public synchronized static void release() {
        sMap.clear();
    }

    public synchronized static void clearListener(IKwaiAPIEventListener listener) {
        if (listener == null) {
            return;
        }
        Iterator<String> iterator = sMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Removes every entry whose referent is still live and equals the given listener;
            // entries whose referent has already been collected stay in the map.
            if (!TextUtils.isEmpty(key) && sMap.get(key) != null
                    && sMap.get(key).get() != null && sMap.get(key).get().equals(listener)) {
                iterator.remove();
            }
        }
    }

    public static SoftReference<IKwaiAPIEventListener> getListener(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return sMap.get(key);
    }

    public synchronized static void clearListener(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        sMap.remove(key);
    }

    public synchronized static void addListener(String key, SoftReference<IKwaiAPIEventListener> listener) {
        // A reference that is already cleared is not stored, so each new entry starts with a live
        // listener.
        if (TextUtils.isEmpty(key) || listener == null || listener.get() == null) {
            return;
        }
        sMap.put(key, listener);
    }
}
