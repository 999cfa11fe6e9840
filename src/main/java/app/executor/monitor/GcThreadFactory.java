/*
 * Thread factory that names each new thread with a fixed prefix and a per-factory counter.
 */
package app.executor.monitor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gc线程工厂
 */
public final class GcThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger();

    @Override // java.util.concurrent.ThreadFactory
    @NotNull
    public Thread newThread(@NotNull Runnable r) {
        Intrinsics.checkNotNullParameter(r, "r");
        // incrementAndGet runs before the first use, so the first thread is eve_luaBaseObject_gc_1
        // and the next is eve_luaBaseObject_gc_2; the atomic counter keeps names distinct when
        // threads are created concurrently.
        int andIncrement = this.threadCounter.incrementAndGet();
        StringBuilder sb = new StringBuilder();
        sb.append("eve_luaBaseObject_gc_");
        sb.append(andIncrement);
        return new Thread(r, sb.toString());
    }
}
