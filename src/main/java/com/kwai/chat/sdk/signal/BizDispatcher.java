/*
 * Keeps one lazily built instance per business-line key in a concurrent map. Null, empty and "0"
 * keys all fold into the main key "0". get normalizes the key and returns the cached value, or
 * falls through to createInstance, which checks again under a lock on the map so that create runs
 * once per key. Subclasses supply only create.
 */
package com.kwai.chat.sdk.signal;

import android.text.TextUtils;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Keep
public abstract class BizDispatcher<V> {
    public static final String MAIN_BIZ = "0";
    public static final int INIT_CAPACITY = 4;
    public final Map<String, V> mMultiton = new ConcurrentHashMap<>(INIT_CAPACITY);

    /**
     * @param key 业务线编号，0为主业务
     */
    public abstract V create(String key);

    public static boolean notMainBiz(String subBiz) {
        return !isMainBiz(subBiz);
    }

    public static boolean isMainBiz(String subBiz) {
        return TextUtils.isEmpty(subBiz) || TextUtils.equals(MAIN_BIZ, subBiz);
    }

    @NonNull
    public V get(String biz) {
        biz = getStringOrMain(biz);
        V instance = mMultiton.get(biz);
        if (instance != null) {
            return instance;
        }
        return createInstance(biz);
    }

    public void clear(String biz) {
        biz = getStringOrMain(biz);
        mMultiton.remove(biz);
    }

    public void clear() {
        synchronized (mMultiton) {
            mMultiton.clear();
        }
    }

    public Collection<V> all() {
        return mMultiton.values();
    }

    /**
     * The lock is taken only when the key looks absent. If the key is present but a concurrent
     * clear removes it before the read below, the null result makes this method call itself and
     * build a fresh instance.
     */
    public V createInstance(String key) {
        if (!mMultiton.containsKey(key)) {
            synchronized (mMultiton) {
                if (!mMultiton.containsKey(key)) {
                    V newInstance = create(key);
                    mMultiton.put(key, newInstance);
                    return newInstance;
                }
            }
        }
        V instance = mMultiton.get(key);
        return instance != null ? instance : createInstance(key);
    }

    public static String getStringOrMain(String subBiz) {
        return TextUtils.isEmpty(subBiz) ? MAIN_BIZ : subBiz;
    }

    /**
     * Inverse of getStringOrMain for outgoing data: "0", "" and null give null, while "5" gives
     * "5".
     */
    public static String getNonMainOrNull(String subBiz) {
        return isMainBiz(subBiz) ? null : subBiz;
    }
}
