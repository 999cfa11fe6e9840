/*
 * ThreadPool implementation that runs nothing. Each method given a Runnable, Callable or Task
 * drops it without running it. isMainThread answers false. Every other method that returns a value
 * returns null. Release, quit and cancel calls do nothing. Since no work is queued or tracked,
 * there is no shared state and no required order of calls.
 */
package app.support;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import com.kjmp.falcon.st.itf.adapter.intf.threadpool.SubThreadBiz;
import com.kjmp.falcon.st.itf.adapter.intf.threadpool.ThreadBiz;

import app.thread.BizHandler;
import app.thread.Task;
import app.thread.TaskExecutor;
import app.thread.TaskHandle;
import app.thread.TaskScheduler;
import app.thread.ThreadPool;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class NoOpThreadPool implements ThreadPool {
    /**
     * Nothing is held per biz, so releasing one has no effect.
     */
    @Override
    public void releaseBiz(ThreadBiz biz) {
    }

    @Override
    public void releaseThread(ThreadBiz biz, String threadName) {
    }

    @Override
    public BizHandler newMainHandler(ThreadBiz biz, BizHandler.MessageListener workerThread) {
        // No handler is created and the listener is never called; callers receive null.
        return null;
    }

    @Override
    public BizHandler newMainHandler(ThreadBiz biz) {
        return null;
    }

    /**
     * The runnable is discarded and never executed, on the main thread or anywhere else.
     */
    @Override
    public void postMain(ThreadBiz biz, String threadName, Runnable runnable) {
    }

    @Override
    public BizHandler newMainHandler(ThreadBiz biz, BizHandler.Callback workerThread) {
        return null;
    }

    @Override
    public void releaseSubBiz(SubThreadBiz biz) {
    }

    /**
     * The view is not touched and the runnable never runs.
     */
    @Override
    public void postOnView(View view, ThreadBiz biz, String threadName, Runnable runnable) {
    }

    /**
     * The command is dropped. executeIo, executeSerial and executeDelayed below behave the same
     * way.
     */
    @Override
    public void execute(ThreadBiz biz, String threadName, Runnable command) {
    }

    @Override
    public TaskScheduler getScheduler(ThreadBiz biz) {
        return null;
    }

    @Override
    public TaskHandle enqueue(Task nid) {
        // No task is queued, and the returned handle is null. cancel ignores any handle it is
        // given.
        return null;
    }

    @Override
    public Handler createHandler(ThreadBiz biz, Looper looper, String threadName) {
        // No Handler is built for the given looper.
        return null;
    }

    @Override
    public BizHandler newBackgroundHandler(ThreadBiz biz) {
        return null;
    }

    @Override
    public HandlerThread getHandlerThread(SubThreadBiz biz, boolean cachedOnly) {
        // Returns null whether or not cachedOnly is set, since this class creates no handler
        // threads.
        return null;
    }

    @Override
    public HandlerThread getHandlerThread(ThreadBiz biz, boolean cachedOnly) {
        return null;
    }

    @Override
    public Handler createHandler(ThreadBiz biz, String threadName) {
        return null;
    }

    /**
     * There is no thread to stop, so the flag is ignored.
     */
    @Override
    public void quitHandlerThread(SubThreadBiz biz, boolean awotd) {
    }

    @Override
    public TaskScheduler getMainScheduler() {
        return null;
    }

    @Override
    public void cancel(TaskHandle nh) {
    }

    @Override
    public void executeIo(ThreadBiz biz, String threadName, Runnable command) {
    }

    @Override
    public void executeSerial(ThreadBiz biz, String threadName, Runnable command) {
    }

    @Override
    public TaskExecutor getDefaultExecutor() {
        return null;
    }

    @Override
    public TaskScheduler getDefaultScheduler() {
        return null;
    }

    @Override
    public Handler createWorkerHandler(ThreadBiz biz, String threadName) {
        return null;
    }

    @Override
    public void postOnViewDelayed(
        View view, ThreadBiz biz, String threadName, Runnable command, long period
    ) {
    }

    @Override
    public TaskExecutor getExecutor(ThreadBiz biz) {
        return null;
    }

    @Override
    public ScheduledFuture<?> schedule(
        ThreadBiz biz, String threadName, Runnable command, long delay, TimeUnit unit
    ) {
        // The delay and unit are ignored. The null result leaves no future to cancel or wait on.
        return null;
    }

    @Override
    public <V> Future<V> scheduleCallable(
        ThreadBiz biz, String threadName, Callable<V> callable, long delay, TimeUnit unit
    ) {
        // The callable is never invoked, so no value is ever produced and no future is returned.
        return null;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(
        ThreadBiz biz, String threadName, Runnable command, long delay, long period,
        TimeUnit unit
    ) {
        // Nothing runs even once, let alone at a fixed rate. Both delay and period are ignored.
        return null;
    }

    @Override
    public TaskExecutor getExecutor(SubThreadBiz biz) {
        return null;
    }

    @Override
    public HandlerThread newHandlerThread(ThreadBiz biz) {
        return null;
    }

    @Override
    public HandlerThread newHandlerThread(ThreadBiz biz, String threadName) {
        return null;
    }

    @Override
    public BizHandler newWorkerHandler(ThreadBiz biz) {
        return null;
    }

    @Override
    public TaskHandle enqueueDelayed(Task nid, long delay) {
        // The delay is ignored and the task is dropped, as in enqueue.
        return null;
    }

    @Override
    public HandlerThread newHandlerThread(SubThreadBiz biz) {
        return null;
    }

    @Override
    public ThreadFactory newThreadFactory(ThreadBiz biz, String threadName) {
        // No ThreadFactory is made, so no threads can be created through this pool.
        return null;
    }

    /**
     * The delay is ignored and the command is discarded.
     */
    @Override
    public void postMainDelayed(ThreadBiz biz, String threadName, Runnable command, long remindDurationMs) {
    }

    @Override
    public void quitHandlerThread(ThreadBiz biz, boolean awttd) {
    }

    @Override
    public Handler createHandler(ThreadBiz biz) {
        return null;
    }

    @Override
    public TaskScheduler getSingleScheduler(ThreadBiz biz) {
        return null;
    }

    @Override
    public TaskScheduler getScheduler(SubThreadBiz biz) {
        return null;
    }

    @Override
    public TaskExecutor getMainExecutor() {
        return null;
    }

    @Override
    public BizHandler newWorkerHandler(ThreadBiz biz, BizHandler.MessageListener workerThread) {
        return null;
    }

    @Override
    public boolean isMainThread() {
        // Answers false on every thread, including the main thread.
        return false;
    }

    @Override
    public BizHandler newWorkerHandler(ThreadBiz biz, BizHandler.Callback workerThread) {
        return null;
    }

    @Override
    public Handler createWorkerHandler(ThreadBiz biz) {
        return null;
    }

    @Override
    public void executeDelayed(
        ThreadBiz biz, String threadName, Runnable command, long middlePeriodMs
    ) {
    }

    @Override
    public BizHandler newLooperHandler(ThreadBiz biz, Looper looper, BizHandler.Callback workerThread) {
        return null;
    }

    @Override
    public BizHandler newLooperHandler(ThreadBiz biz, Looper looper, BizHandler.MessageListener workerThread) {
        return null;
    }

    @Override
    public BizHandler newLooperHandler(ThreadBiz biz, Looper looper) {
        return null;
    }

    @Override
    public BizHandler newSharedHandler(ThreadBiz biz) {
        return null;
    }

    /**
     * The command is dropped like in every other posting method.
     */
    @Override
    public void post(Runnable command) {
    }
}
