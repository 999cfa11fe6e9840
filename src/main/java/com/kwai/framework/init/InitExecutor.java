package com.kwai.framework.init;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the init modules' tasks off the main thread (post: on the main thread). A named task runs
 * on a thread carrying its name.
 */
public final class InitExecutor {

    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors() - 1), runnable -> {
                Thread thread = new Thread(runnable, "init-executor");
                thread.setDaemon(true);
                return thread;
            });

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private InitExecutor() {
    }

    public static void execute(@NonNull Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void execute(@NonNull Runnable task, @NonNull String name) {
        EXECUTOR.execute(named(task, name));
    }

    public static Future<?> submit(@NonNull Runnable task, @NonNull String name) {
        return EXECUTOR.submit(named(task, name));
    }

    public static void runTask(@NonNull Runnable task, @NonNull String name) {
        execute(task, name);
    }

    /**
     * Runs a named init task: off the main thread when async, else at once on the calling thread.
     */
    public static void submitTaskWithFlag(@NonNull Runnable task, @NonNull String name, boolean async) {
        if (async) {
            execute(task, name);
        } else {
            task.run();
        }
    }

    public static void executeDelayed(@NonNull Runnable task, long delayMillis) {
        EXECUTOR.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the task on the main thread, after what is already queued there.
     */
    public static void post(@NonNull Runnable task, @NonNull String name) {
        MAIN_HANDLER.post(task);
    }

    private static Runnable named(Runnable task, String name) {
        return () -> {
            Thread thread = Thread.currentThread();
            String previous = thread.getName();
            thread.setName(name);
            try {
                task.run();
            } finally {
                thread.setName(previous);
            }
        };
    }
}
