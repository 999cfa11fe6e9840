/*
 * Submits each task, wrapped in a TaskRunnable, to a single kcmp executor created on first use,
 * and hands both to ExecutorHooker.onExecute rather than calling the executor directly.
 */
package app.kcmp;

import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import java.util.concurrent.ExecutorService;

import app.render.bridge.MainThreadRunner;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * MainThreadRunner that runs tasks on a lazily created kcmp background executor.
 */
public final class KcmpTaskDispatcher implements MainThreadRunner {

    /**
     * Each dispatcher gets its own executor, built by KcmpExecutorProvider only when it is first
     * read.
     */
    @NotNull
    public final Lazy executor = LazyKt.lazy(KcmpExecutorProvider.INSTANCE);

    @Override
    public void runOnMainThread(@NotNull Function0<Unit> task) {
        ExecutorHooker.onExecute((ExecutorService) executor.getValue(),
                new TaskRunnable(task));
    }
}
