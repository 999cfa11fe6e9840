/*
 * Measures each dispatched Handler message in two independent ways: per-thread overhead totals and
 * per-message-kind details when OverheadMonitor is enabled, and sampled long-wall-time checks that
 * can produce warning records. onMessageStart stores the session's start times as baselines in the
 * thread's ThreadStats. For sampled threads whose name is not ignored, it also writes them into a
 * ThreadDispatchState map shared by all threads and tags the session extras with "MONITOR".
 * onMessageEnd must run on the same thread with the same session, because both the thread-local
 * stats and the state map are looked up by the current thread. It accumulates elapsed uptime and
 * thread CPU time and, for tagged sessions, asks LongWallTimeMonitor for reasons and appends a
 * WarningMessage to the shared warning list.
 */
package threadpool.monitor;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import app.threadmonitor.LongWallTimeMonitor;
import app.threadmonitor.OverheadMonitor;
import app.threadmonitor.ThreadDispatchState;
import app.threadmonitor.ThreadStats;

import com.kwai.performance.overhead.threadpool.monitor.report.HandlerMsgDetail;
import com.kwai.performance.overhead.threadpool.monitor.report.WarningMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import monitorbase.FeedSeekBarComponent;
import monitorbase.OfflinePackageHandler;

public class HandlerMessageMonitor implements FeedSeekBarComponent.ProgressState {
    @Override
    public void onMessageStart(@androidx.annotation.NonNull OfflinePackageHandler dispatchSession) {
        // A skipped session is dropped here and again in onMessageEnd, so it gets neither an
        // overhead baseline nor the sampling tag.
        if (dispatchSession.isSkipped()) {
            return;
        }
        if (OverheadMonitor.enabled) {
            ThreadStats stats = OverheadMonitor.threadStatsLocal.get();
            if (stats != null) {
                // lastWallTimeMs holds an uptime value that onMessageEnd subtracts from
                // SystemClock.uptimeMillis(), and lastCpuTimeMs pairs with
                // currentThreadTimeMillis() in the same way.
                stats.lastWallTimeMs = dispatchSession.getStartUptimeMs();
                stats.lastCpuTimeMs = dispatchSession.getStartThreadTimeMs();
            }
        }
        // A rate of 0 or below turns this path off; otherwise a Math.random() draw above the rate
        // skips it. With a rate of 0.2, about one message in five is sampled, and a rate of 1 or
        // more samples all of them.
        if (!(LongWallTimeMonitor.sampleRate <= 0) && !(Math.random() > LongWallTimeMonitor.sampleRate)) {
            HashSet<String> ignoredThreadNames = LongWallTimeMonitor.ignoredThreadNames;
            Thread thread = Thread.currentThread();
            if (!ignoredThreadNames.contains(thread.getName())) {
                // marks the session as sampled, so its end is checked too
                dispatchSession.getExtras().putBoolean("MONITOR", true);
                HashMap<Thread, ThreadDispatchState> states = LongWallTimeMonitor.dispatchStates;
                // The state map is shared by all threads, so each read and write goes through its
                // lock, the same lock onMessageEnd takes.
                synchronized (states) {
                    Thread current = Thread.currentThread();
                    // Each thread gets one ThreadDispatchState, created on its first sampled
                    // message with its Linux thread id; later sampled messages only overwrite its
                    // three start times.
                    if (!states.containsKey(current)) {
                        ThreadDispatchState state = new ThreadDispatchState(dispatchSession.getStartWallTimeMs(),
                                dispatchSession.getStartUptimeMs(), dispatchSession.getStartThreadTimeMs(),
                                android.os.Process.myTid());
                        states.put(current, state);
                    } else {
                        ThreadDispatchState state = states.get(current);
                        if (state != null) {
                            state.startWallTimeMs = dispatchSession.getStartWallTimeMs();
                            state.startUptimeMs = dispatchSession.getStartUptimeMs();
                            state.startThreadTimeMs = dispatchSession.getStartThreadTimeMs();
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onMessageEnd(@androidx.annotation.NonNull OfflinePackageHandler dispatchSession, @androidx.annotation.NonNull Message msg, Exception e) {
        if (dispatchSession.isSkipped()) {
            return;
        }
        if (OverheadMonitor.enabled) {
            ThreadStats stats = OverheadMonitor.threadStatsLocal.get();
            if (stats != null) {
                // Elapsed times since the baselines stored by onMessageStart are added to the
                // thread's running totals, along with one more completed message.
                long wallTime = SystemClock.uptimeMillis() - stats.lastWallTimeMs;
                long cpuTime = SystemClock.currentThreadTimeMillis() - stats.lastCpuTimeMs;
                stats.totalWastWallTimeMs += wallTime;
                stats.totalWastCpuTimeMs += cpuTime;
                stats.completeMsgCount++;
                StringBuilder builder = new StringBuilder();
                if (msg.getTarget() != null) {
                    builder.append(msg.getTarget().getClass().getName());
                    builder.append("-");
                }
                if (msg.getCallback() != null) {
                    builder.append(msg.getCallback().getClass().getName());
                    builder.append("-");
                }
                // The key per message kind joins the handler class, the runnable class and what
                // with "-", dropping absent parts. A handler of class MyHandler with no callback
                // and what 3 gives "MyHandler-3", and a posted runnable puts its class name before
                // the number.
                String key = builder.append(msg.what).toString();
                synchronized (stats) {
                    HandlerMsgDetail detail;
                    // The first completion of a key creates its detail with the class names (null
                    // when absent) and what. Later completions reuse it, and every completion adds
                    // one count and both elapsed times.
                    if (!stats.msgDetails.containsKey(key)) {
                        detail = new HandlerMsgDetail();
                        Handler target = msg.getTarget();
                        detail.setHandlerClassName(target != null ? target.getClass().getName() : null);
                        Runnable callback = msg.getCallback();
                        detail.setRunnableClassName(callback != null ? callback.getClass().getName() : null);
                        detail.setMessageWhat(msg.what);
                        stats.msgDetails.put(key, detail);
                    } else {
                        detail = stats.msgDetails.get(key);
                    }
                    if (detail != null) {
                        detail.setCompleteMsgCount(detail.getCompleteMsgCount() + 1);
                        detail.setTotalWastWallTimeMs(detail.getTotalWastWallTimeMs() + wallTime);
                        detail.setTotalWastCpuTimeMs(detail.getTotalWastCpuTimeMs() + cpuTime);
                    }
                }
            }
        }
        LongWallTimeMonitor monitor = LongWallTimeMonitor.INSTANCE;
        // Only sessions tagged in onMessageStart are checked, and the rate is read again here, so
        // setting it to 0 between start and end drops the check.
        if (!(LongWallTimeMonitor.sampleRate <= 0) && dispatchSession.getExtras().containsKey("MONITOR")) {
            HashMap<Thread, ThreadDispatchState> states = LongWallTimeMonitor.dispatchStates;
            synchronized (states) {
                // The thread's start times are zeroed under the shared lock once its message is
                // done; the entry itself stays in the map for the thread's next sampled message.
                ThreadDispatchState state = states.get(Thread.currentThread());
                if (state != null) {
                    state.startWallTimeMs = 0L;
                    state.startUptimeMs = 0L;
                    state.startThreadTimeMs = 0L;
                }
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            // These durations come from the session's own start values, not the overhead
            // baselines, so this check works whether or not OverheadMonitor is enabled.
            long cpuTime = SystemClock.currentThreadTimeMillis() - dispatchSession.getStartThreadTimeMs();
            long wallTime = uptimeMillis - dispatchSession.getStartUptimeMs();
            ArrayList<String> reasons = monitor.collectReasons(wallTime, cpuTime);
            // A null list means the durations gave no reason, and no warning is built.
            if (reasons != null) {
                Thread thread = Thread.currentThread();
                WarningMessage warning = new WarningMessage();
                warning.setThreadName(thread.getName());
                warning.setStartWallTimeMs(dispatchSession.getStartWallTimeMs());
                warning.setWastCpuTimeMs(cpuTime);
                warning.setWastWallTimeMs(wallTime);
                warning.setReasons(reasons);
                warning.setTid(android.os.Process.myTid());
                Handler target = msg.getTarget();
                if (target != null) {
                    warning.setHandlerClassName(target.getClass().getName());
                }
                warning.setMessageWhat(msg.what);
                Runnable callback = msg.getCallback();
                if (callback != null) {
                    warning.setRunnableClassName(callback.getClass().getName());
                }
                // An exception, when one was passed, is stored as its full stack trace text.
                if (e != null) {
                    warning.setException(Log.getStackTraceString(e));
                }
                // Warnings from all threads go into one list, guarded by the monitor instance's
                // lock.
                synchronized (monitor) {
                    LongWallTimeMonitor.warningData.getWarningMessages().add(warning);
                }
            }
        }
    }
}
