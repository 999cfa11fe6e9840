/*
 * Abstract upload task. Subclasses supply its size, limit, duration, name and level, and they
 * receive count, ratio and duration updates. The base class builds the uploader config from the
 * name and finishes by calling the callback.
 */
package app.logfile;

import app.cache.config.CacheConfig2;

import app.storage.cache.CacheConfigFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public abstract class LogUploadTask {
    public abstract long getSize();

    public abstract long getLimit();

    public abstract long getDuration();

    @NotNull
    public abstract String getName();

    public abstract int getLevel();

    public abstract void setCount(int count);

    public abstract void setRatio(double ratio);

    public abstract void setDuration(long duration);

    /**
     * Both arguments must be non-null, or checkNotNullParameter throws before onFinish runs. The
     * base version calls onFinish at once, on the caller's thread.
     */
    public void finishWithReason(@NotNull String reason, @NotNull Function0<Unit> onFinish) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        onFinish.invoke();
    }

    @NotNull
    public CacheConfig2 createUploader() {
        // Only the task name varies between tasks; the other arguments passed to the factory are
        // fixed.
        return CacheConfigFactory.create(CacheConfigFactory.INSTANCE, getName(), false, 2, null);
    }
}
