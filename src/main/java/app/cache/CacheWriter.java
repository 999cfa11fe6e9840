/*
 * Builder for one asynchronous cache write. Key, data and class are fixed at construction, while
 * expiry, start delay and the ValueMerger corrector are set through chained calls. save() packs
 * the current settings into a CacheWriteTask and schedules it on CacheExecutor's scheduler.
 */
package app.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.filter.CacheFilter;
import app.filter.DefaultCacheFilter;
import app.merge.LatestValueMerger;
import app.merge.ValueMerger;
import cache.CacheWriteTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheWriter<T extends Serializable> {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final String key;

    @NotNull
    public final T data;

    @NotNull
    public final Class<T> clazz;

    @Nullable
    public CacheFilter<T> filter;

    /**
     * Expiry handed to the task. It defaults to 31536000000 ms unless expire() changes it.
     */
    public long expireMillis;
    /**
     * Defaults to 0; zero or a negative value means the task is scheduled at once.
     */
    public long delayMillis;

    @Nullable
    public ValueMerger<T> corrector;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public final void save() {
        if (PatchProxy.applyVoid(this, CacheWriter.class, "3")) {
            return;
        }
        CacheExecutor cacheExecutor = CacheExecutor.INSTANCE;
        // The task copies the field values now, so setter calls made after save() do not change
        // this write.
        CacheWriteTask<T> task = new CacheWriteTask<>(this.key, this.data, this.clazz, this.expireMillis, this.filter, this.corrector);
        long delay = this.delayMillis;
        Objects.requireNonNull(cacheExecutor);
        // A second PatchProxy hook, keyed to CacheExecutor, can take over scheduling. When it
        // reports the call as handled, the task is not scheduled here.
        if (PatchProxy.applyVoidObjectLong(CacheExecutor.class, "1", cacheExecutor, task, delay)) {
            return;
        }
        Intrinsics.checkNotNullParameter(task, "task");
        // For example, delay(500) schedules the task 500 ms later, while delay(0) or delay(-1)
        // hands it to the scheduler straight away.
        if (delay > 0) {
            CacheExecutor.executor.scheduleDirect(task, delay, TimeUnit.MILLISECONDS);
        } else {
            CacheExecutor.executor.scheduleDirect(task);
        }
    }

    @NotNull
    public final CacheWriter<T> delay(long delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }

    @NotNull
    public final CacheWriter<T> expire(long expireMillis) {
        this.expireMillis = expireMillis;
        return this;
    }

    @NotNull
    public final CacheWriter<T> setCorrector(@NotNull ValueMerger<T> corrector) {
        Object applyOneRefs = PatchProxy.applyOneRefs(corrector, this, CacheWriter.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (CacheWriter) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(corrector, "corrector");
        this.corrector = corrector;
        return this;
    }

    public CacheWriter(@NotNull String key, @NotNull T data, @NotNull Class<T> clazz) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.key = key;
        this.data = data;
        this.clazz = clazz;
        this.filter = new DefaultCacheFilter<>();
        // The task receives the DefaultCacheFilter and LatestValueMerger defaults unless
        // setCorrector replaces the merger; this class has no setter for the filter.
        this.corrector = new LatestValueMerger<>();
        this.expireMillis = 31536000000L;
    }
}
