/*
 * Gives the app one shared set of three executors: a main-thread executor backed by a Handler on
 * the main Looper, a single background thread for serial work, and a three-thread scheduled pool
 * for delayed, immediate and repeating work. Callers usually reach it through getAppExecutors,
 * which creates the instance on first call. Each post method then routes its Runnable to one of
 * the three. Disk and main-thread posts pass the target executor and the task to
 * ExecutorHooker.onExecute instead of calling execute directly.
 */
package com.solvetec.eid.utils;

import android.os.Handler;
import android.os.Looper;

import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 主线程、子线程及调度线程池的统一入口
 */
public class AppExecutors {

    public static AppExecutors appExecutors;
    /**
     * 主线程
     */
    public final MainThreadExecutor mMainThread;
    /**
     * 单个子线程
     */
    public final Executor mDiskIO;
    /**
     * 可执行 延时任务 循环间隔任务
     */
    public final ScheduledExecutorService mScheduledExecutorService;

    /**
     * 创建 子线程去执行各个任务
     */
    public AppExecutors() {
        // The single-thread executor runs disk tasks one at a time in submission order. The
        // scheduled pool keeps 3 core threads, so at most three scheduled tasks run at once.
        this(new MainThreadExecutor(), Executors.newSingleThreadExecutor(), Executors.newScheduledThreadPool(3));
    }

    /**
     * 给内部各线程赋值
     *
     * @param mainThread               主线程执行器
     * @param mDiskIO                  子线程执行器
     * @param scheduledExecutorService 调度线程池
     */
    public AppExecutors(MainThreadExecutor mainThread, Executor mDiskIO, ScheduledExecutorService scheduledExecutorService) {
        this.mMainThread = mainThread;
        this.mDiskIO = mDiskIO;
        this.mScheduledExecutorService = scheduledExecutorService;
    }

    /**
     * 多线程 单例创建 AppExecutors
     *
     * @return 单例
     */
    public static AppExecutors getAppExecutors() {
        // The outer check skips locking once the instance exists. The inner check stops a thread
        // that waited on the lock from building a second instance.
        if (appExecutors == null) {
            synchronized (AppExecutors.class) {
                if (appExecutors == null) {
                    appExecutors = new AppExecutors();
                }
            }
        }
        return appExecutors;
    }

    /**
     * 执行子线程
     *
     * @param runnable 任务
     */
    public void postDiskIOThread(Runnable runnable) {
        ExecutorHooker.onExecute(mDiskIO, runnable);
    }

    /**
     * 执行主线程
     *
     * @param runnable 任务
     */
    public void postMainThread(Runnable runnable) {
        ExecutorHooker.onExecute(mMainThread, runnable);
    }

    /**
     * 执行主线程-固定时间执行
     *
     * @param runnable 任务 val milliseconds 毫秒数
     */
    public void postMainThreadDelayed(Runnable runnable, long milliseconds) {
        mMainThread.executeDelayed(runnable, milliseconds);
    }

    /**
     * 指定时间间隔循环执行某个任务
     *
     * @param runnable  执行任务
     * @param delay     首次执行的延时时间
     * @param intervals 任务执行间隔-循环时间
     */
    public void postScheduledAtFixedRate(Runnable runnable, long delay, long intervals) {
        // With delay 100 and intervals 500, runs start at about 100, 600 and 1100 ms. If one run
        // throws, later runs are suppressed. The returned ScheduledFuture is not kept, so nothing
        // here can cancel the task.
        mScheduledExecutorService.scheduleAtFixedRate(runnable, delay, intervals, TimeUnit.MILLISECONDS);
    }

    /**
     * 在调度线程池中立即执行任务
     *
     * @param runnable 任务
     */
    public void postScheduledExecutorThread(Runnable runnable) {
        // A zero delay queues the task on the scheduled pool at once, so it shares those three
        // threads with delayed and periodic tasks rather than using the disk thread.
        mScheduledExecutorService.schedule(runnable, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * 延时任务（只需执行一次）
     *
     * @param command 任务
     * @param delay   延时毫秒数
     */
    public void postScheduledThreadDelayed(Runnable command, long delay) {
        mScheduledExecutorService.schedule(command, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * 主线程执行的方法
     */
    public static class MainThreadExecutor implements Executor {
        /**
         * 主线程 handler-保证runnable在主线程里运行
         */
        public Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        /**
         * 构造方法
         */
        private MainThreadExecutor() {
        }

        /**
         * 执行代码在主线程
         *
         * @param command 任务
         */
        @Override
        public void execute(Runnable command) {
            // The Handler is bound to the main Looper, so the command runs on the main thread even
            // when posted from a background thread.
            mainThreadHandler.post(command);
        }

        /**
         * 延时执行代码在主线程
         */
        public void executeDelayed(Runnable runnable, long milliseconds) {
            // The delay counts from the moment of posting on the uptime clock, so time spent in
            // deep sleep does not count toward it.
            mainThreadHandler.postDelayed(runnable, milliseconds);
        }
    }

    public enum executorType {
        MainThread,
        DiskIO,
        Single,
        Scheduled
    }
}
