/*
 * Routes runnables to lazily created executors: log-typed TypedRunnables go to a single
 * low-priority thread with a bounded queue, and the rest go to a fixed pool of three threads,
 * falling back to the shared SingleThreadControl handler. Each execute or runOnHandler call
 * restarts an idle timer on that handler. When the timer fires, idleRunnable tears everything down
 * and nulls the fields, so the next call rebuilds them.
 */
package app.threadpool;

import android.os.Handler;
import android.os.HandlerThread;

import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    private static final long IDLE_TIMEOUT = 10 * 60 * 1000;

    private static final long IDLE_TIMEOUT_SHORT = 5 * 60 * 1000;  // ms

    /**
     * While true, scheduleIdleTimeout only cancels the pending release, so the executors and
     * handler are kept.
     */
    public static boolean paused = false;

    /**
     * Null until first use and again after idleRunnable; volatile for the double-checked creation.
     */
    public static volatile ExecutorService executor;

    /**
     * fixed thread pool with three threads for general tasks
     */
    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (ThreadPoolManager.class) {
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(3);
                }
            }
        }
        return executor;
    }

    public static volatile HandlerThread handlerThread;
    public static volatile Handler handler;

    /**
     * handler on the shared "SingleThreadControl" thread, created lazily
     */
    public static Handler getHandler() {
        if (handler == null) {
            synchronized (ThreadPoolManager.class) {
                if (handler == null) {
                    handlerThread = HandlerThreadPool.obtain("SingleThreadControl");
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }

        return handler;
    }

    /**
     * Posted on the handler after the idle delay. It shuts the general pool down with shutdownNow,
     * which discards queued tasks. It then releases the handler thread and the log executor.
     */
    public static Runnable idleRunnable = new Runnable() {
        @Override
        public void run() {
            if (executor != null) {
                List<Runnable> tasks = executor.shutdownNow();
                int size = tasks == null ? 0 : tasks.size();
            }
            executor = null;

            // drop this manager's reference to the shared HandlerThread
            HandlerThread thread = handlerThread;
            if (thread != null) {
                String name = thread.getName();
                synchronized (HandlerThreadPool.lock) {
                    HandlerThreadPool.ThreadHolder holder = HandlerThreadPool.threads.get(name);
                    if (holder != null) {
                        // For example, a count of 1 becomes 0 and the holder's release message is
                        // sent after releaseDelay; going below zero throws IllegalStateException.
                        int refCount = holder.refCount - 1;
                        holder.refCount = refCount;
                        if (refCount < 0) {
                            throw new IllegalStateException("defRef called on dead thread");
                        }
                        if (refCount == 0) {
                            holder.sendEmptyMessageDelayed(0, HandlerThreadPool.releaseDelay);
                        }
                    }
                }
            }

            handlerThread = null;
            handler = null;

            if (logExecutor != null) {
                logExecutor.shutdownNow();
            }
            logExecutor = null;
        }
    };

    /**
     * Each call cancels any pending release and, unless paused, restarts the ten-minute countdown,
     * so steady use keeps pushing teardown back.
     */
    public static void scheduleIdleTimeout() {
        Handler h = getHandler();
        if (h == null) return;
        h.removeCallbacks(idleRunnable);
        if (!paused) {
            // release resources after long idle time(IDLE_TIMEOUT)
            h.postDelayed(idleRunnable, IDLE_TIMEOUT);
        }
    }

    public static void scheduleShortTimeout() {
        Handler h = getHandler();
        if (h == null) return;
        h.removeCallbacks(idleRunnable);
        // release resources after a short idle time(IDLE_TIMEOUT_SHORT)
        h.postDelayed(idleRunnable, IDLE_TIMEOUT_SHORT);
    }

    public static void execute(Runnable runnable) {
        scheduleIdleTimeout();
        // Only a TypedRunnable whose type equals TYPE_LOG goes to the log executor; a null type
        // goes to the general pool.
        if (runnable instanceof TypedRunnable
                && TypedRunnable.TYPE_LOG.equals(((TypedRunnable) runnable).getRunnableType())) {
            if (logExecutor == null) {
                synchronized (ThreadPoolManager.class) {
                    // Core size 0 and maximum 1 allow one low-priority thread, which ends after 10
                    // seconds idle, plus 30 queued tasks. The handler set next replaces
                    // DiscardOldestPolicy. So with one task running and 30 waiting, a further log
                    // task is dropped rather than the oldest one.
                    if (logExecutor == null) {
                        // only a few log tasks are accepted.
                        logExecutor = new ThreadPoolExecutor(
                                0, 1, 10L, TimeUnit.SECONDS,
                                new ArrayBlockingQueue<Runnable>(30),
                                new LowPriorityThreadFactory(),
                                new ThreadPoolExecutor.DiscardOldestPolicy());
                        // ignore the rejected tasks whatever (only a few log tasks are accepted).
                        logExecutor.setRejectedExecutionHandler(new DiscardRejectionHandler());
                    }
                }
            }
            // Read once into a local; a cleared or shut-down log executor drops the task instead
            // of rerouting it.
            ThreadPoolExecutor exe = logExecutor;
            if (exe == null || exe.isShutdown()) {
                return;
            }
            ExecutorHooker.onExecute(exe, runnable);
        } else {
            ExecutorService exe = getExecutor();
            // If idleRunnable shut the pool down after getExecutor returned it, the task goes to
            // the handler thread instead.
            if (exe == null || exe.isShutdown()) {
                runOnHandler(runnable);
                return;
            }
            try {
                ExecutorHooker.onExecute(exe, runnable);
            } catch (RejectedExecutionException e) {
                runOnHandler(runnable);
            }
        }
    }

    /**
     * Tasks posted here run one at a time, in order, on the SingleThreadControl thread; otherwise
     * the task runs inline.
     */
    public static void runOnHandler(final Runnable runnable) {
        scheduleIdleTimeout();
        Handler h = getHandler();
        if (h != null) {
            h.post(runnable);
        } else {
            runnable.run();
        }
    }

    // LogThreadPool ref
    public static volatile ThreadPoolExecutor logExecutor;

    /**
     * Pausing cancels the pending release and posts none; resuming schedules it after five
     * minutes.
     */
    public static void setPaused(boolean pause) {
        paused = pause;
        if (paused) {
            scheduleIdleTimeout();
        } else {
            scheduleShortTimeout();
        }
    }
}
