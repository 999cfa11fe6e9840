/*
 * On low memory, sets every slot of the static TextLine.sCached array to null, reading the array
 * once by reflection and keeping it in a static field. A null lookup is reported to
 * PoolLeakFixer.putError and retried on the next call; isSupported returns false.
 */
package app.beldato;

import android.app.Application;

import app.leak.PoolLeakFixer;
import app.leak.ReflectUtil;

import com.kwai.performance.stability.oom.leakfix.base.LowMemoryLevel;

import logging.Logger;

import java.util.Arrays;

import memory.lifecycle.LowMemoryListener;
import memory.lifecycle.MemoryTrimListener;

public class TextLineCacheFixer implements MemoryTrimListener, LowMemoryListener {
    public static Object[] cachedTextLines;

    @Override
    public void install(Application app) {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void onLowMemory(Application app, LowMemoryLevel level) {
        if (cachedTextLines == null) {
            cachedTextLines = (Object[]) ReflectUtil.getStaticFieldByName("android.text.TextLine", "sCached");
        }

        if (cachedTextLines == null) {
            PoolLeakFixer.putError("android.text.TextLine.sCached");
            Logger.warn("LeakFixer", "android.text.TextLine.sCached" + " is null or not such field");
            return;
        }

        // Filling in place empties the very array the framework field holds; the reported count is
        // the array length, not how many slots held entries.
        Arrays.fill(cachedTextLines, 0, cachedTextLines.length, null);
        PoolLeakFixer.putCache("android.text.TextLine.sCached", cachedTextLines.length);
        Logger.debug("LeakFixer", "clear " + "android.text.TextLine.sCached" + " count " + cachedTextLines.length);
    }
}
