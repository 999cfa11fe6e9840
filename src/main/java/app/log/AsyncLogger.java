/*
 * Hands log calls to a LogWriter through one background HandlerThread. While state is below 2,
 * log() packs each call into a pooled LogEntry and posts it, and the log thread collects the
 * entries in pendingEntries. A what-0 message carrying a Context initializes the writer and
 * schedules a flush. Once a flush finds no entry message still waiting, state becomes 2 and log()
 * calls the writer directly. writer must be set before the what-0 message is handled.
 */
package app.log;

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

public abstract class AsyncLogger {
    public static final ConcurrentMap<Integer, Long> threadIds = new ConcurrentHashMap<>(16);
    public static final ConcurrentMap<Integer, String> threadNames = new ConcurrentHashMap<>(16);
    public static AtomicInteger sequence = new AtomicInteger(1);
    /**
     * Runs on the log thread and handles one message at a time: 0 initializes, 1 queues an entry,
     * 2 flushes the queue and 3 writes one entry at once.
     */
    public static Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;
            if (what != 0) {
                if (what != 1) {
                    if (what == 2) {
                        // Writes and recycles the entries in list order, then adds one level-8
                        // summary line with the batch size.
                        if (!AsyncLogger.pendingEntries.isEmpty()) {
                            int size = AsyncLogger.pendingEntries.size();
                            Iterator<LogEntry> iterator = AsyncLogger.pendingEntries.iterator();
                            while (iterator.hasNext()) {
                                LogEntry e = iterator.next();
                                if (e != null) {
                                    AsyncLogger.writer.write(e.getLevel(), e.getTag(), e.getMessage(), e.getThrowable(), e.timestamp, e.getPid(), e.getThreadName());
                                    LogPools.recycle(e);
                                    iterator.remove();
                                }
                            }
                            AsyncLogger.writer.write(8, (String) null, "handle pending count = " + size, (Throwable) null, System.currentTimeMillis(), Thread.currentThread().getId(), Thread.currentThread().getName());
                        }
                        // If an entry message is still waiting, state stays 1 and that message
                        // schedules the next flush.
                        if (!AsyncLogger.handler.hasMessages(1)) {
                            AsyncLogger.state = 2;
                        }
                    } else if (what == 3) {
                        LogEntry entry = (LogEntry) msg.obj;
                        // Uses timestamp 0 instead of the entry's own time.
                        AsyncLogger.writer.write(entry.getLevel(), entry.getTag(), entry.getMessage(), entry.getThrowable(), 0, entry.getPid(), entry.getThreadName());
                        LogPools.recycle(entry);
                    }
                } else {
                    // Re-posting debounces the flush: entries at 0 ms and 500 ms, then silence,
                    // are flushed together at about 1500 ms. Before init (state 0) no flush is
                    // scheduled and entries accumulate.
                    AsyncLogger.handler.removeMessages(2);
                    LogEntry obj = (LogEntry) msg.obj;
                    AsyncLogger.pendingEntries.add(obj);
                    if (AsyncLogger.state > 0) {
                        AsyncLogger.handler.sendEmptyMessageDelayed(2, 1000L);
                    }
                }
            } else {
                Context ctx = (Context) msg.obj;
                LogWriter logWriter = AsyncLogger.writer;
                HandlerThread thread = AsyncLogger.logThread;
                // The lookup runs only while processName is empty, so a name found once is reused.
                if (TextUtils.isEmpty(AsyncLogger.processName)) {
                    ActivityManager activityManager = (ActivityManager) ctx.getSystemService("activity");
                    // Look up the name of the current process, empty if it is not listed
                    String name = "";
                    if (activityManager.getRunningAppProcesses() != null) {
                        for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
                            if (info.pid == android.os.Process.myPid()) {
                                name = info.processName;
                                break;
                            }
                        }
                    }
                    AsyncLogger.processName = name;
                }
                logWriter.init(thread, AsyncLogger.processName, ctx);
                AsyncLogger.state = 1;
                AsyncLogger.handler.sendEmptyMessageDelayed(2, 1000L);
            }
            return true;
        }
    };
    // 0 before init, 1 while pending entries are flushed, 2 once logs are written directly
    public static volatile byte state = 0;
    public static List<LogEntry> pendingEntries = new LinkedList<>();
    public static String processName;
    public static HandlerThread logThread = new LogThread();
    public static Handler handler;
    public static volatile LogWriter writer;

    /**
     * Registers the global switch on first use. New switches have debug false, so this returns
     * false until setDebug(true) is called on that switch.
     */
    public static boolean isDebugEnabled() {
        String switchName = "log_control_global_mylog";
        if (!LogSwitches.switches.containsKey(switchName)) {
            LogSwitchImpl logSwitchImpl = new LogSwitchImpl(switchName);
            LogSwitches.switches.put(switchName, logSwitchImpl);
        }
        LogSwitch logSwitch = LogSwitches.switches.get(switchName);
        if (logSwitch != null) {
            return logSwitch.isDebug();
        }
        return false;
    }

    public static void log(String tag, String msg) {
        // In direct mode the writer runs on the caller's thread and bypasses both the pool and the
        // handler.
        if (state == 2) {
            writer.write(2, tag, msg, (Throwable) null, System.currentTimeMillis(), Thread.currentThread().getId(), Thread.currentThread().getName());
            return;
        }
        // Probes the pool slots, retrying once per slot, and falls back to a fresh entry outside
        // the pool.
        LogEntry e = LogPools.entryPool.obtain(0, LogPools.entryPool.entries.length);
        if (e != null) {
            // The thread id, cast to int, goes into the pid field, which the flush later passes to
            // the writer.
            e.fill(2, tag, msg, (Throwable) null, Thread.currentThread().getName(), (int) Thread.currentThread().getId(), System.currentTimeMillis());
            Message m = handler.obtainMessage(1);
            m.obj = e;
            // Entries posted while the thread is busy are handled in the order they were posted.
            handler.sendMessage(m);
        }
    }

    static {
        // The field initializers have already created logThread. getLooper waits for the started
        // thread's looper, so the handler posts to the log thread.
        logThread.start();
        handler = new Handler(logThread.getLooper(), callback);
    }

    public static class LogThread extends HandlerThread {
        @Override
        public void run() {
            try {
                super.run();
            } catch (Throwable th) {
                // Errors on the log thread are swallowed
            }
        }

        public LogThread() {
            super("my_log_async", 10);
        }
    }
}
