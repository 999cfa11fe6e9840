/*
 * Runs tasks on RxJava schedulers taken from the KskManager singleton. post runs a runnable once
 * after a delay in milliseconds, and schedule runs it again and again at a fixed period. Both
 * choose the scheduler through getScheduler, so threadType has the same meaning in each.
 */
package com.kwai.kop.pecan.service.bridge;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.KskManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

@Keep
public final class KskMessageQueue {
    public final Scheduler getScheduler(int threadType) {
        // Only threadType 1 selects secondaryScheduler; any other value, for example 0 or 2, falls
        // back to the default scheduler.
        return threadType == 1 ? KskManager.Companion.getInstance().secondaryScheduler : KskManager.Companion.getInstance().getDefaultScheduler();
    }

    public final void post(@NotNull Runnable runnable, long delay, int threadType) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        getScheduler(threadType).scheduleDirect(runnable, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * 支持重复周期的延时任务
     *
     * @param runnable 任务
     * @param interval 延时时间
     * @param threadType 选择调度器
     */
    @SuppressLint("CheckResult")
    public final void schedule(@NotNull Runnable runnable, long interval, int threadType) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        // A zero or negative interval schedules nothing and returns silently; interval 0, for
        // example, starts no task.
        if (interval <= 0) {
            return;
        }
        // The first tick comes after one full interval, not at once, and each tick runs the
        // runnable through TickRunner while errors go to ERROR_LOGGER. The Disposable is not kept,
        // so this class offers no way to cancel the repetition.
        Observable.interval(interval, TimeUnit.MILLISECONDS, getScheduler(threadType))
                .subscribeOn(getScheduler(threadType))
                .subscribe(new TickRunner(runnable), ErrorLogger.ERROR_LOGGER);
    }
}
