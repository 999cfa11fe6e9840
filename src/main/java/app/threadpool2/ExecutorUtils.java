/*
 * Thread pool helpers: a pool of at most one thread whose threads carry a name and an Android
 * priority, a blocking submit with a millisecond timeout, and an asynchronous run whose result is
 * posted to a Handler. Tasks go through ExecutorHooker rather than straight to the executor.
 * NamedThreadFactory creates PriorityThreads, which apply their priority on themselves when they
 * start.
 */
package app.threadpool2;

import android.os.Handler;
import android.os.Process;

import app.callback.ResultCallback;

import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ExecutorUtils {
    /**
     * 获取一个最多只有单个线程的指定优先级的指定线程名的线程池
     *
     * @param name              线程名
     * @param priority          线程优先级
     * @param coreThreadTimeout 空闲线程存活时间（毫秒）
     * @return 获取的线程池
     */
    public static ThreadPoolExecutor newThreadPool(@androidx.annotation.NonNull String name, int priority, int coreThreadTimeout) {
        ThreadFactory threadFactory = new NamedThreadFactory(name, priority);
        // With zero core threads and an unbounded queue, the pool starts one thread when work is
        // queued and none is running, queues the rest, and never exceeds one thread.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0,
                1,
                coreThreadTimeout, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<>(), threadFactory
        );
        // The thread exits after coreThreadTimeout idle milliseconds; ThreadPoolExecutor throws
        // IllegalArgumentException here when that timeout is zero, and the constructor above
        // rejects negative values.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * 在给定时间内提交任务并获取返回值
     *
     * @param service 线程池
     * @param task    执行任务
     * @param timeout 多少毫秒
     * @param <T>     泛型
     * @return 当前Callable返回实体类
     * @throws InterruptedException 任务执行超时或终止
     */
    public static <T> T submitWithTimeout(@androidx.annotation.NonNull ExecutorService service, @androidx.annotation.NonNull Callable<T> task, int timeout) throws InterruptedException {
        Future<?> future = ExecutorHooker.onSubmit(service, task);
        T result;
        try {
            result = (T) future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            // A failure inside the task surfaces as an unchecked RuntimeException wrapping the
            // ExecutionException.
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            // A timeout is reported as InterruptedException with message "timeout"; the future is
            // not cancelled, so the task may keep running.
            throw new InterruptedException("timeout");
        }
        return result;
    }

    /**
     * 异步执行任务，并通过 Handler 投递结果回调
     */
    public static <T> void executeWithCallback(@androidx.annotation.NonNull Executor executor, @androidx.annotation.NonNull Callable<T> task, @androidx.annotation.NonNull ResultCallback<T> callback) {
        // The Handler from HandlerProvider is captured now, so the callback later runs on that
        // handler's thread.
        ResultCallbackTask<T> resultCallbackTask = new ResultCallbackTask<>(HandlerProvider.getHandler(), task, callback);
        ExecutorHooker.onExecute(executor, resultCallbackTask);
    }

    public static class ResultCallbackTask<T> implements Runnable {
        @androidx.annotation.NonNull
        public Callable<T> callable;
        @androidx.annotation.NonNull
        public ResultCallback<T> callback;
        @androidx.annotation.NonNull
        public Handler handler;

        public ResultCallbackTask(@androidx.annotation.NonNull Handler handler, @androidx.annotation.NonNull Callable<T> task, @androidx.annotation.NonNull ResultCallback<T> callback) {
            this.callable = task;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            T result = null;
            try {
                // Any Exception leaves result null, so the callback cannot tell a failed task from
                // one that returned null.
                result = callable.call();
            } catch (Exception e) {
                // 任务出错时以 null 回调
            }
            // Copied into a local assigned once so the anonymous Runnable can capture it.
            T finalResult = result;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.accept(finalResult);
                }
            });
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public String threadName;
        public int priority;

        public NamedThreadFactory(@androidx.annotation.NonNull String name, int priority) {
            threadName = name;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new PriorityThread(r, threadName, priority);
        }

        public static class PriorityThread extends Thread {
            public final int priority;
            public PriorityThread(Runnable target, String name, int priority) {
                super(target, name);
                this.priority = priority;
            }
            @Override
            public void run() {
                // Process.setThreadPriority without a thread id changes the calling thread, so it
                // must run here on the new thread before the task starts.
                Process.setThreadPriority(priority);
                super.run();
            }
        }
    }
}
