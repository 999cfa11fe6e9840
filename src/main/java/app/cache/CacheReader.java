/*
 * Configurable single read from the CacheManager obtained through ServiceLocator. get() loads the
 * value stored under key for clazz2, optionally asks the manager to remove the entry, and returns
 * the filter's output for that value. The constructor installs a DefaultCacheFilter and a
 * DefaultDelayStrategy, and clearAfterRead and setFilter return this so they can be chained before
 * get().
 */
package app.cache;

import com.kwai.framework.cache.CacheManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.delay.DefaultDelayStrategy;
import app.delay.DelayStrategy;
import app.filter.CacheFilter;
import app.filter.DefaultCacheFilter;
import service.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;

public final class CacheReader<T extends Serializable> {

    @NotNull
    public final String key;

    @NotNull
    public final Class<T> clazz2;
    @Nullable
    public CacheFilter<T> filter2;
    /**
     * When true, get() asks the cache manager to remove the entry right after reading it, so the
     * value returned is the one read before removal.
     */
    public boolean clearAfterRead;

    @Nullable
    public DelayStrategy fallback;

    @Nullable
    public final T get() {
        Object apply = PatchProxy.apply(this, CacheReader.class, "1");
        if (apply != PatchProxyResult.class) {
            return (T) apply;
        }
        T t = (T) ((CacheManager) ServiceLocator.get(1596841652)).get(this.key, this.clazz2);
        if (clearAfterRead) {
            ((CacheManager) ServiceLocator.get(1596841652)).remove(this.key);
        }
        // The result is whatever the installed filter returns for the cached value. setFilter
        // rejects null, so a replacement filter is never null.
        CacheFilter<T> filter = filter2;
        if (filter != null) {
            return filter.apply(t);
        }
        return null;
    }

    @NotNull
    public final CacheReader<T> clearAfterRead(boolean clearAfterRead) {
        this.clearAfterRead = clearAfterRead;
        return this;
    }

    @NotNull
    public final CacheReader<T> setFilter(@NotNull CacheFilter<T> filter) {
        Object applyOneRefs = PatchProxy.applyOneRefs(filter, this, CacheReader.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (CacheReader) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(filter, "filter");
        this.filter2 = filter;
        return this;
    }

    public CacheReader(@NotNull String key, @NotNull Class<T> clazz) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.key = key;
        this.clazz2 = clazz;
        this.filter2 = new DefaultCacheFilter<>();
        this.fallback = new DefaultDelayStrategy();
    }
}
