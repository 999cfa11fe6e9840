package app.cache;

import com.kwai.async.AsyncExecutors;

import mh2.z_2;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

/**
 * Holds the one scheduler every CacheWriter save goes through, built when the class loads.
 */
public final class CacheExecutor {

    @NotNull
    public static final CacheExecutor INSTANCE = new CacheExecutor();

    @NotNull
    public static final z_2 executor;

    static {
        z_2 scheduler = vh2.b_2.b(AsyncExecutors.newExecutor("organizer-cache"));
        l0_2.o(scheduler, "from(...)");
        executor = scheduler;
    }
}
