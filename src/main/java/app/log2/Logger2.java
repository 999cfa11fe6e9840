/*
 * Logs asynchronously through one background HandlerThread whose callback buffers entries and
 * forwards them to the static LogWriter. log fills a pooled LogEntry and posts it as MSG_WRITE.
 * The worker appends it to pending, and once state is above zero each write re-arms a one-second
 * MSG_STATE that drains pending into the writer and recycles the entries. A MSG_INIT carrying a
 * Context resolves the process name, opens the writer and schedules the first drain. When a drain
 * finds no queued writes, state becomes 2 and later log calls write straight to the writer on the
 * caller's thread. writer must be set before MSG_INIT, because it is used without a null check.
 */
package app.log2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

abstract public class Logger2 {
    public static final ConcurrentMap<Integer, Long> startTimes = new ConcurrentHashMap<>(16);
    public static final ConcurrentMap<Integer, String> threadNames = new ConcurrentHashMap<>(16);
    public static String processName;
    public static volatile LogWriter writer;
    public static AtomicInteger sequence = new AtomicInteger(1);
    /**
     * Read and modified from the handler callback on the worker thread, with no locking.
     */
    public static List<LogEntry> pending = new LinkedList<>();
    /**
     * volatile because log reads it on caller threads while the worker thread writes it.
     */
    public static volatile byte state = 0;//0:init;1:init deal queue;2:deal queue end
    public static HandlerThread worker = new LogWorkerThread();
    public static Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_INIT: {
                    Context context = (Context) message.obj;
                    // The lookup runs only while processName is empty, so a preset name is kept.
                    if (TextUtils.isEmpty(processName)) {
                        // look up the name of the current process
                        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                        // If no running process matches this pid, the name stays empty and a later
                        // MSG_INIT looks it up again.
                        String name = "";
                        if (activityManager.getRunningAppProcesses() != null) {
                            for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
                                if (info.pid == android.os.Process.myPid()) {
                                    name = info.processName;
                                    break;
                                }
                            }
                        }
                        processName = name;
                    }
                    writer.open(worker, processName, context);
                    // State 1 lets MSG_WRITE re-arm the drain, and the delayed MSG_STATE flushes
                    // anything queued before init even if no further writes arrive.
                    state = 1;
                    handler.sendEmptyMessageDelayed(MSG_STATE, 1000);
                    break;
                }
                case MSG_WRITE: {
                    // Removing the scheduled drain before re-posting it debounces the flush: a
                    // steady stream of writes keeps pushing it back, so it runs one second after
                    // the last write.
                    handler.removeMessages(MSG_STATE);
                    LogEntry entry = (LogEntry) message.obj;
                    pending.add(entry);
                    // At state 0 entries only accumulate, and the drain scheduled by MSG_INIT
                    // flushes them later.
                    if (state > 0) {
                        handler.sendEmptyMessageDelayed(MSG_STATE, 1000);
                    }
                }
                break;
                case MSG_STATE: {
                    if (!pending.isEmpty()) {
                        // The size is captured before the loop, so the summary reports how many
                        // entries were pending at the start, null ones included.
                        int size = pending.size();
                        for (Iterator iterator = pending.iterator(); iterator.hasNext(); ) {
                            LogEntry entry = (LogEntry) iterator.next();
                            // Null entries are skipped and stay in the list.
                            if (entry != null) {
                                writer.write(entry.getLevel()
                                        , entry.getTag()
                                        , entry.getMessage()
                                        , entry.getThrowable()
                                        , entry.timeMillis
                                        , entry.getThreadId()
                                        , entry.getThreadName());
                                // The entry goes back to the pool only after the writer has
                                // consumed its fields, because recycle clears them.
                                LogPools.recycle(entry);
                                iterator.remove();
                            }
                        }
                        // After a non-empty drain, a summary line at level 8 is written with the
                        // worker thread's own id and name and the current time.
                        writer.write(8
                                , null
                                , "handle pending count = " + size
                                , null
                                , System.currentTimeMillis()
                                , Thread.currentThread().getId()
                                , Thread.currentThread().getName());
                    }
                    // While writes are still queued, their MSG_WRITE will re-arm another drain.
                    // Otherwise state 2 switches log to direct writes.
                    if (!handler.hasMessages(MSG_WRITE)) {
                        state = 2;
                    }
                    break;
                }
                // Writes one entry immediately, passing time 0 instead of its recorded timeMillis,
                // then recycles it.
                case MSG_WRITE_FINAL: {
                    LogEntry entry = (LogEntry) message.obj;
                    writer.write(entry.getLevel()
                            , entry.getTag()
                            , entry.getMessage()
                            , entry.getThrowable()
                            , 0
                            , entry.getThreadId()
                            , entry.getThreadName());
                    LogPools.recycle(entry);
                    break;
                }
                default:
                    break;
            }
            // Returning true marks every message as handled, known or not.
            return true;
        }
    };
    /**
     * Bound to the worker's looper in the static initializer, so every message runs on that one
     * thread in posting order.
     */
    public static Handler handler;
    private static final int MSG_INIT = 0;
    private static final int MSG_WRITE = 1;
    private static final int MSG_STATE = 2;
    private static final int MSG_WRITE_FINAL = 3;

    static {
        // start must come before getLooper, which waits for a started thread to create its looper.
        worker.start();
        handler = new Handler(worker.getLooper(), callback);
    }

    public static void verbose(String message) {
        log(android.util.Log.VERBOSE, "", message, null);
    }

    public static void verboseTagged(String tag, String message) {
        log(android.util.Log.VERBOSE, tag, message, null);
    }

    public static void critical(String tag, String message) {
        // Level 16 lies above android.util.Log's 2 to 7 range and is passed through unchanged.
        log(16, tag, message, null);
    }

    @Deprecated
    public static void info(String tag, String message) {
        log(android.util.Log.INFO, tag, message, null);
    }

    public static void log(int level, String tag, String message, Throwable throwable) {
        // At state 2 the queue is bypassed and writer.write runs on whichever thread calls log.
        if (state == 2) {
            writer.write(level
                    , tag
                    , message
                    , throwable
                    , System.currentTimeMillis()
                    , Thread.currentThread().getId()
                    , Thread.currentThread().getName());
        } else {
            // The retry budget equals the pool size, so with 8 slots up to nine probes (retry 0 to
            // 8) run before an unpooled entry is returned.
            LogEntry entry = LogPools.entryPool.obtain(0, LogPools.entryPool.entries.length);
            if (entry != null) {
                // The thread id is narrowed to int here and widened back to long when the worker
                // passes it to the writer.
                entry.fill(level
                        , tag
                        , message
                        , throwable
                        , Thread.currentThread().getName()
                        , (int) Thread.currentThread().getId()
                        , System.currentTimeMillis());
                Message msg = handler.obtainMessage(MSG_WRITE);
                msg.obj = entry;
                // Queued behind everything already posted to the worker.
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Runs the worker's looper and swallows any Throwable escaping it, so the thread ends quietly
     * instead of reaching the uncaught-exception handler.
     */
    public static class LogWorkerThread extends HandlerThread {
        public LogWorkerThread() {
            // Background priority keeps log output from competing with foreground work.
            super("my_log_async", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        }

        @Override
        public void run() {
            try {
                super.run();
            } catch (Throwable ex) {
            }
        }
    }
}
