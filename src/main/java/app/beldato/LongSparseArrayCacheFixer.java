/*
 * Base for fixers that, on low memory, empty every LongSparseArray in a static array field of a
 * class chosen by the subclass, sPreloadedDrawables by default. The field is read by reflection on
 * each call and not cached; the total number of entries cleared goes to PoolLeakFixer.putCache,
 * and a null result goes to putError.
 */
package app.beldato;

import android.app.Application;
import android.util.LongSparseArray;

import app.leak.PoolLeakFixer;
import app.leak.ReflectUtil;

import com.kwai.performance.stability.oom.leakfix.base.LowMemoryLevel;

import logging.Logger;

import memory.lifecycle.LowMemoryListener;
import memory.lifecycle.MemoryTrimListener;

public abstract class LongSparseArrayCacheFixer implements MemoryTrimListener, LowMemoryListener {

    @Override
    public void install(Application app) {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public abstract boolean isSupported();

    @Override
    public void onLowMemory(Application app, LowMemoryLevel level) {
        Class<?> clazz = getTargetClass();
        LongSparseArray[] array = (LongSparseArray[]) ReflectUtil.getStaticFieldValue(clazz, getFieldName());
        String className = clazz.getName() + "." + getFieldName();
        if (array == null) {
            PoolLeakFixer.putError(className);
            Logger.warn("LeakFixer", className + " is null or no such field");
            return;
        }

        // Sizes are summed before each clear, e.g. arrays holding 3 and 5 entries report a count
        // of 8.
        int count = 0;
        for (LongSparseArray cache: array) {
            count += cache.size();
            cache.clear();
        }

        PoolLeakFixer.putCache(className, count);
        Logger.debug("LeakFixer", "clear " + className + " count " + count);
    }

    public String getFieldName() {
        return "sPreloadedDrawables";
    }

    public abstract Class<?> getTargetClass();
}
