/*
 * Builds a new executor each time it is invoked, with one thread named kcmp and an unbounded
 * queue, for use as a Kotlin lazy initializer.
 */
package app.kcmp;

import android.text.TextUtils;

import debug.DebugConfig;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import app.thread2.NamedThreadFactory;

/**
 * Produces a single-threaded executor for kcmp background work whose thread times out
 * when idle.
 */
public final class KcmpExecutorProvider implements Function0 {
    public static final KcmpExecutorProvider INSTANCE = new KcmpExecutorProvider();

    @Override
    public Object invoke() {
        if (TextUtils.isEmpty("kcmp") && DebugConfig.debugLevel > 0) {
            throw new IllegalArgumentException("can't accept an empty executor name");
        }
        // A core and maximum size of 1 runs tasks one at a time in submit order, and the unbounded
        // queue holds extra tasks instead of rejecting them.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new NamedThreadFactory("kcmp"));
        // Lets the single thread exit after 10 idle seconds, and the next task starts a fresh one.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
