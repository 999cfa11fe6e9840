/*
 * Holds the single RxJava Scheduler for cache writes, backed by an executor that AsyncExecutors
 * creates under the name organizer-cache on class initialization. CacheWriter.save() schedules its
 * tasks on it.
 */
package app.cache;

import com.kwai.async.AsyncExecutors;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CacheExecutor {

    @NotNull
    public static final CacheExecutor INSTANCE = new CacheExecutor();

    @NotNull
    public static final Scheduler executor;

    static {
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.from(AsyncExecutors.newExecutor("organizer-cache"));
        Intrinsics.checkNotNullExpressionValue(scheduler, "from(...)");
        executor = scheduler;
    }
}
