/*
 * Raises the priority of whichever thread holds the lock the main thread is blocked on, so the
 * main thread is not held up by a lower-priority owner. After launch finishes in the main process
 * with the switch on, a repeating 10 ms timer on the computation scheduler calls
 * findInversionThread for the main looper's thread and passes the result to adjustPriority.
 * adjustPriority keeps at most one boosted thread in pendingTransaction, restores the previous one
 * before boosting another, and counts boosts in boostCount. Going to the background disposes the
 * timer, and its dispose hook posts restorePriority; returning to the foreground restores and then
 * restarts it.
 */
package com.velbeno.gifshow.init.module;

import android.os.Looper;

import com.kwai.async.AsyncExecutor;
import com.kwai.framework.init.CoreInitModule;
import com.kwai.framework.init.TTIInitModule;
import com.kwai.performance.fluency.performance.utils.ThreadMonitorUtil;

import app.context.AppContextHolder;

import kotlin.LazyKt;
import kotlin.Lazy;

import app.exception.DisposableUtil;
import app.exception.JsonBuilder;

import com.kwai.framework.init.InitModule;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;

import launch.LaunchEvent;
import launch.LaunchState;

import logging.LoggerProvider;

import moduletask.ThreadInverseSwitchLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.velbeno.gifshow.log.LogManager;

import service.ServiceLocator;

import schedulers.AppSchedulers;

import io.reactivex.Observable;

import kotlin.text.StringsKt;

import io.reactivex.functions.Consumer;

/**
 * 拉高主线程等待锁的持有线程的优先级，做线程优先级反转
 */
public final class ThreadInverseInitModule extends TTIInitModule {

    private static final String TAG = "ThreadMonitorAnalyseInitModule";

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * A lock owner whose name contains "main" or "CPU" is never boosted; the match is
     * case-sensitive.
     */
    @NotNull
    public final List<String> threadNames = CollectionsKt.listOf(new String[]{"main", "CPU"});

    /**
     * Cache from lock-owner id, as a decimal string, to its thread. The references are weak, so a
     * cached thread can still be collected, and findInversionThread rebuilds the whole map on a
     * miss.
     */
    @NotNull
    public final Map<String, WeakReference<Thread>> threadRefs =
            new LinkedHashMap<String, WeakReference<Thread>>();

    /**
     * The switch is computed on the first isInversionEnabled call and then reused, so later
     * changes to it in the same process are not seen.
     */
    @NotNull
    public final Lazy inversionEnabled = LazyKt.lazy(new ThreadInverseSwitchLoader(this));

    public final boolean isInversionEnabled() {
        return ((Boolean) inversionEnabled.getValue()).booleanValue();
    }

    /**
     * Number of boosts applied since the last restorePriority, which reports this count and resets
     * it to 0.
     */
    @NotNull
    public final AtomicInteger boostCount = new AtomicInteger(0);

    /**
     * Holds the one thread currently boosted, with its old and new priority, or null when nothing
     * is boosted. Because it is taken out with getAndSet, only one caller gets a given transaction
     * to restore.
     */
    @NotNull
    public AtomicReference<PriorityTransaction> pendingTransaction =
            new AtomicReference<PriorityTransaction>();

    /**
     * Subscription of the polling timer: null until the first startPriorityInversion, and disposed
     * on background.
     */
    @Nullable
    public io.reactivex.disposables.Disposable disposable;

    @Override
    @NotNull
    public List<Class<? extends InitModule>> getDependencies() {
        return CollectionsKt.<Class<? extends InitModule>>mutableListOf(CoreInitModule.class);
    }

    @Override
    public boolean isCritical() {
        return false;
    }

    @Override
    public int getPriority() {
        return 14;
    }

    public ThreadInverseInitModule() {
    }

    @Override
    public void onLaunchFinish(@Nullable LaunchEvent event) {
        if (AppContextHolder.isMainProcess && isInversionEnabled()) {
            LoggerProvider.getLogger().info(TAG, "onLaunchFinish startInversion");
            startPriorityInversion();
        }
    }

    @Override
    public void onForeground() {
        if (AppContextHolder.isMainProcess && LaunchState.launchFinished && isInversionEnabled()) {
            // Restarts only when a timer was started earlier and has since been disposed, as
            // onBackground does; a running timer, or one never started (null), is left alone.
            if (disposable != null && disposable.isDisposed()) {
                LoggerProvider.getLogger().info(TAG, "onForeground startInversion");
                // Clears any boost left from before backgrounding, and resets boostCount, before
                // the new timer starts.
                restorePriority();
                startPriorityInversion();
            }
        }
    }

    @Override
    public void onBackground() {
        LoggerProvider.getLogger().info(TAG, "onBackground");
        DisposableUtil.disposeQuietly(disposable);
    }

    /**
     * Gets sun.misc.Unsafe through reflection and returns its objectFieldOffset for the field, or
     * 0 when the call yields anything but a Long. Reflection failures propagate as the declared
     * checked exceptions.
     */
    public final long getFieldOffset(Field field) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class clazz = Class.forName("sun.misc.Unsafe");
        Method method = clazz.getDeclaredMethod("getUnsafe");
        method.setAccessible(true);
        Object unsafe = method.invoke(null);
        Method m = clazz.getDeclaredMethod("objectFieldOffset", Field.class);
        Object result = m.invoke(unsafe, field);
        Long ret = null;
        if (result instanceof Long) {
            ret = (Long) result;
        }
        return ret != null ? ret : 0;
    }

    /**
     * Returns the live thread that owns the lock blockedThread waits on. It returns null when
     * there is no such owner, the owner can't be found, the owner is blockedThread itself, or the
     * owner's name contains an entry of threadNames. A nonzero lock-info address gives the owner
     * tid; a tid of 0 or below ends the search.
     */
    public final Thread findInversionThread(Thread blockedThread) {
        Thread inversionThread = null;
        if (blockedThread != null) {
            long blockedLockInfoAddr = ThreadMonitorUtil.INSTANCE.getLockInfoAddress(blockedThread);
            int owenrTid = 0;
            if (blockedLockInfoAddr != 0) {
                owenrTid = ThreadMonitorUtil.getThreadLockInfoOpt(blockedLockInfoAddr);
            }
            if (owenrTid > 0) {
                WeakReference<Thread> threadRef = threadRefs.get(String.valueOf(owenrTid));
                Thread innerEntry = threadRef != null ? threadRef.get() : null;
                // On a cache miss or a collected thread, enumerates the main thread's ThreadGroup
                // and rebuilds the whole map. Each alive thread is keyed by its getLockOwnerId;
                // ids of 0 or below are left out.
                if (innerEntry == null) {
                    Looper looper = Looper.getMainLooper();
                    ThreadGroup group = looper.getThread().getThreadGroup();
                    // activeCount is only an estimate, so the loop walks just the count that
                    // enumerate returns and skips null slots.
                    Thread[] threads = new Thread[group.activeCount()];
                    final int count = group.enumerate(threads);
                    Thread thread = null;
                    int threadId = 0;
                    threadRefs.clear();
                    for (int i = 0; i < count; i++) {
                        thread = threads[i];
                        if (null == thread) {
                            continue;
                        }
                        threadId = thread.isAlive() ? ThreadMonitorUtil.getLockOwnerId(thread) : 0;
                        if (threadId > 0) {
                            threadRefs.put(String.valueOf(threadId), new WeakReference<>(thread));
                        }
                    }
                }
                threadRef = threadRefs.get(String.valueOf(owenrTid));
                inversionThread = threadRef != null ? threadRef.get() : null;
                // Drops the result when it has the same Java id as the blocked thread, so a thread
                // is never boosted for waiting on itself.
                inversionThread = inversionThread == null || blockedThread.getId() != inversionThread.getId() ? inversionThread : null;
            }
        }
        boolean invalidInversion = false;
        for (final String name : threadNames) {
            // Example: an owner named "CPU-worker-2" contains "CPU" and is rejected, while "cpu-1"
            // passes because the match is case-sensitive.
            invalidInversion = invalidInversion || inversionThread != null && inversionThread.getName() != null && StringsKt.contains(inversionThread.getName(), name, false);
        }
        return inversionThread != null && inversionThread.isAlive() && !invalidInversion ? inversionThread :
                null;
    }

    /**
     * mainThread here receives the lock owner from findInversionThread, which may be null. The
     * method raises that owner to the main looper thread's priority when the main thread's is
     * higher, after first restoring any other thread boosted earlier.
     */
    public final void adjustPriority(Thread mainThread, long startTimestamp) {
        Integer owenrTid = 0;
        final PriorityTransaction pendingTrancaction = pendingTransaction.get();
        owenrTid = pendingTrancaction != null ? pendingTrancaction.getTid() : null;
        owenrTid = owenrTid != null ? owenrTid : 0;
        Integer mainTid = mainThread != null && mainThread.isAlive() ? ThreadMonitorUtil.getNativeTid(mainThread) : 0;
        // The same thread still owns the lock, so its boost and transaction are kept and the rest
        // is skipped.
        if (owenrTid > 0 && owenrTid.intValue() == mainTid.intValue()) {
            LoggerProvider.getLogger().info(TAG, "maintain priority, tid:" + owenrTid);
            return;
        }
        // Any other outcome ends the old boost: the transaction is taken out atomically, and its
        // thread is set back to prePriority if it is still alive.
        PriorityTransaction oldTransaction = pendingTransaction.getAndSet(null);
        // restore
        if (oldTransaction != null && oldTransaction.getTid() != null &&
                oldTransaction.getTid().intValue() > 0 && oldTransaction.getPrePriority() != null && oldTransaction.getPostPriority() != null) {
            final long nows = System.currentTimeMillis();
            long startts = oldTransaction.startTime != null ? oldTransaction.startTime.longValue() : 0L;
            long duration = nows - startts;
            LoggerProvider.getLogger().info(TAG, "restore thread:" + oldTransaction.getThread()
                    + ", duration:" + duration
                    + ", prepriority: " + oldTransaction.getPrePriority()
                    + ", postPriority:" + oldTransaction.getPostPriority()
                    + ", tid:" + oldTransaction.getTid());
            if (oldTransaction.getThread() != null && oldTransaction.getThread().isAlive()) {
                android.os.Process.setThreadPriority(oldTransaction.getTid(), oldTransaction.getPrePriority());
            } else {
                LoggerProvider.getLogger().info(TAG, "restore thread:" + oldTransaction.getThread() + " is not alive");
            }
        }

        Integer mainPriority = 0;
        Number mainTidNumner = ThreadMonitorUtil.getNativeTid(Looper.getMainLooper().getThread());
        // Priority of the real main thread, or null when its native tid is not positive.
        mainPriority = mainTidNumner != null && mainTidNumner.intValue() > 0 ? android.os.Process.getThreadPriority(mainTidNumner.intValue()) : null;

        Integer threadPriority = 0;
        mainTidNumner = mainTid;
        // Current priority of the lock owner, read through its native tid; null when the owner is
        // absent or dead, or has no positive tid.
        threadPriority = mainTidNumner != null && mainTidNumner.intValue() > 0 && mainThread != null && mainThread.isAlive() ? android.os.Process.getThreadPriority(mainTidNumner.intValue()) : null;
        // change priority
        long gapTime = System.currentTimeMillis() - startTimestamp;
        // 5ms
        Integer lowerPriority = mainPriority;
        // Boosts only if the owner search took at most 5 ms from the start of the tick, both
        // values lie in -20..18, and the owner's value is larger, meaning lower priority. Example:
        // main at -10 and owner at 0 gives 0 > -10, so the owner is set to -10 and prePriority 0
        // is kept for restoring.
        if (gapTime <= 5 && mainThread != null && mainThread.isAlive() && lowerPriority != null && lowerPriority.intValue() >= -20 && lowerPriority.intValue() < 19 && threadPriority != null && threadPriority.intValue() >= -20 && threadPriority.intValue() < 19 && threadPriority.intValue() > lowerPriority.intValue()) {
            PriorityTransaction newTransaction = new PriorityTransaction();
            newTransaction.prePriority = threadPriority;
            newTransaction.postPriority = lowerPriority;
            newTransaction.tid = mainTid;
            newTransaction.startTime = Long.valueOf(System.currentTimeMillis());
            newTransaction.thread = mainThread;
            LoggerProvider.getLogger().info(TAG, "change priority"
                    + " tid:" + mainTidNumner
                    + ", thread:" + mainThread
                    + ",prePriority:" + threadPriority
                    + ", postPriority:" + lowerPriority);
            android.os.Process.setThreadPriority(mainTidNumner.intValue(), lowerPriority);
            pendingTransaction.set(newTransaction);
            boostCount.getAndIncrement();
        }
    }

    /**
     * Reports boostCount through LogManager when it is positive, then takes any pending
     * transaction and puts its thread back to prePriority if still alive. On every path boostCount
     * ends at 0 and pendingTransaction ends null.
     */
    public final void restorePriority() {
        int currentTimes = boostCount.get();
        if (currentTimes > 0) {
            JsonBuilder jsonBuilder = JsonBuilder.create();
            jsonBuilder.putString("scene", TAG);
            jsonBuilder.putString("type", "totalTimes");
            jsonBuilder.putNumber("times", boostCount.get());
            jsonBuilder.putBoolean("hasBuffer", pendingTransaction.get() != null);
            ((LogManager) ServiceLocator.get(1261527171)).logCustomEvent("NASA_PREFETCH_CACHE_RERANK_ORDER", jsonBuilder.toJsonString(), 14);
        }
        PriorityTransaction oldTransaction = pendingTransaction.getAndSet(null);
        int oldTid = 0;
        if (oldTransaction != null) {
            oldTid = oldTransaction != null && oldTransaction.getTid() != null ? oldTransaction.getTid() : 0;
            if (oldTid > 0 && oldTransaction.getPostPriority() != null &&
                    oldTransaction.getPrePriority() != null &&
                    (oldTransaction.getThread() != null && oldTransaction.getThread().isAlive())) {
                LoggerProvider.getLogger().info(TAG, "processDispose alive: " + oldTransaction.getThread());
                android.os.Process.setThreadPriority(oldTransaction.getTid(),
                        oldTransaction.getPrePriority());
                boostCount.set(0);
            } else {
                LoggerProvider.getLogger().info(TAG, "processDispose not alive: " + oldTransaction.getThread());
                boostCount.set(0);
            }
        } else {
            boostCount.set(0);
        }
    }

    /**
     * Replaces any running timer. Each 10 ms tick runs the owner search and the adjustment on the
     * computation scheduler, and Long.MAX_VALUE repeats keep the timer going until it is disposed.
     */
    public final void startPriorityInversion() {
        DisposableUtil.disposeQuietly(disposable);
        disposable = Observable.timer(10, TimeUnit.MILLISECONDS)
                .repeat(Long.MAX_VALUE)
                .subscribeOn(AppSchedulers.COMPUTATION)
                .doOnDispose(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        LoggerProvider.getLogger().info(TAG, "onDispose");
                        // restorePriority runs later on AsyncExecutor rather than inside the
                        // dispose callback itself.
                        AsyncExecutor.post(new Runnable() {
                            @Override
                            public final void run() {
                                restorePriority();
                            }
                        });
                    }
                })
                .doOnComplete(PriorityInversionCompleteAction.INSTANCE)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long t) {
                        try {
                            // Taken before the owner search, so adjustPriority can measure how
                            // long the search took against its 5 ms limit.
                            long ts = System.currentTimeMillis();
                            Thread thread = Looper.getMainLooper().getThread();
                            Thread inversionThread = null;
                            inversionThread = findInversionThread(thread);
                            adjustPriority(inversionThread, ts);
                        } catch (Throwable e) {
                            StringBuilder sb = new StringBuilder();
                            for (StackTraceElement stack : e.getStackTrace()) {
                                sb.append(stack.toString());
                                sb.append("\n");
                            }
                            LoggerProvider.getLogger().info(TAG, "exception: " + sb);
                            JsonBuilder jsonBuilder = JsonBuilder.create();
                            jsonBuilder.putString("scene", TAG);
                            jsonBuilder.putString("type", "exception");
                            ((LogManager) ServiceLocator.get(1261527171)).logCustomEvent("NASA_PREFETCH_CACHE_RERANK_ORDER", jsonBuilder.toJsonString(), 14);
                        }
                    }
                });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
