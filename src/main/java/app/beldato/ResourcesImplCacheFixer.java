/*
 * Targets android.content.res.ResourcesImpl, resolving the class by name and caching it;
 * isSupported returns false.
 */
package app.beldato;

import app.leak.ReflectUtil;

public class ResourcesImplCacheFixer extends LongSparseArrayCacheFixer {
    /**
     * Null until forName returns a class, so failed lookups are retried.
     */
    public static Class<?> cachedClass;

    @Override
    public Class<?> getTargetClass() {
        if (cachedClass == null) {
            cachedClass = ReflectUtil.forName("android.content.res.ResourcesImpl");
        }
        return cachedClass;
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
