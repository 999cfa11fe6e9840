/*
 * Empties the static pool of AccessibilityNodeInfo when low memory is reported, on API level 28
 * and below. The pool object is read by reflection and cached in a static field, and emptying it
 * is left to PoolLeakFixer.fixPool; install does no setup.
 */
package app.beldato;

import android.app.Application;
import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import app.leak.PoolLeakFixer;
import app.leak.ReflectUtil;

import com.kwai.performance.stability.oom.leakfix.base.LowMemoryLevel;

import logging.Logger;

import memory.lifecycle.LowMemoryListener;
import memory.lifecycle.MemoryTrimListener;

/**
 * Clears the static pool of android.view.accessibility.AccessibilityNodeInfo on low memory.
 */
public class AccessibilityPoolFixer implements MemoryTrimListener, LowMemoryListener {
    /**
     * Stays null until a lookup returns a value, so a failed lookup is retried on the next
     * low-memory call.
     */
    public static Object cachedSPool;

    @Override
    public void install(Application app) {

    }

    @Override
    public boolean isSupported() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onLowMemory(Application app, LowMemoryLevel level) {
        if (cachedSPool == null) {
            cachedSPool = ReflectUtil.getStaticFieldValue(AccessibilityNodeInfo.class, "sPool");
        }
        if (cachedSPool == null) {
            Logger.warn("LeakFixer", AccessibilityNodeInfo.class.getName() + ".sPool" + " is null or not such field");
            return;
        }
        PoolLeakFixer.fixPool(cachedSPool, AccessibilityNodeInfo.class.getName());
    }
}
