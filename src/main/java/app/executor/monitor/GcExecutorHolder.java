/*
 * Holds one pool from GcExecutorInitializer, built by Kotlin's synchronized lazy on the first
 * value read.
 */
package app.executor.monitor;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * gc线程
 */
public final class GcExecutorHolder {
    public static final GcExecutorHolder instance = new GcExecutorHolder();

    @NotNull
    public static final Lazy gcExecutor$delegate = LazyKt.lazy(GcExecutorInitializer.INSTANCE);
}
