/*
 * Gathers main-thread and window state for ANR diagnosis and clears message-queue sync barriers
 * judged stale. Most reads use reflection on framework internals: the system thread group, the
 * WindowManagerGlobal roots and views, each root's mTraversalBarrier, Message.next and
 * MessageQueue.removeSyncBarrier. Resolved Field objects are cached in static fields shared by
 * every caller. removeSyncBarrierIfStale drives the main path: isSyncBarrierStale judges age,
 * collectViewRootInfo supplies the current traversal barrier for the token comparison,
 * buildBarrierInfo shapes the report, and the SyncBarrierConfig flags choose between logging and
 * exception reporting. Failures are caught and become sentinel values, error entries or silence.
 */
package app.monitor2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.startup2.LogOptFlag;

import config.SyncBarrierConfig;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import logging.LogConstants;
import monitorbase.MonitorLog;

public class AnrEnvUtils {
    /**
     * Cached system thread group. It stays null until reflection succeeds, and later calls then
     * skip the lookup.
     */
    public static ThreadGroup TMP_SYS_THREAD_GROUP = null;
    /**
     * Reflective handle to ThreadGroup's private static systemThreadGroup field, resolved once and
     * reused.
     */
    public static Field F_SYS_THREAD_GROUP = null;
    /**
     * Reflective handle to Message.next, resolved on the first chain walk in isSyncBarrierStale
     * and reused afterwards. It stays null if the lookup fails.
     */
    public static Field messageNextField;

    // Reads the first schedstat value (nanoseconds) of the main thread and drops the last six digits.
    public static long getThreadSchedTime() {
        // The main thread's tid equals the process id, so /proc/<pid>/task/<pid>/schedstat is the
        // main thread's entry.
        int myPid = Process.myPid();
        StringBuilder sb = new StringBuilder();
        sb.append("/proc/");
        sb.append(Process.myPid());
        sb.append("/task/");
        sb.append(myPid);
        sb.append("/schedstat");
        File file = new File(sb.toString());
        // Stays -1 when the file cannot be read.
        long schedTime = -1;
        try {
            String[] split = com.kwai.performance.stability.crash.monitor.util.MonitorUtils.readFile(file).split(" ");
            String str = split[0];
            // Dropping six digits truncates nanoseconds to milliseconds: "123456789012" becomes
            // 123456. Only IOException is caught here, so text shorter than six digits or
            // non-numeric text throws to the caller.
            schedTime = Long.parseLong(str.substring(0, str.length() - 6));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return schedTime;
    }

    /**
     * Returns a buffer of the system group's threads plus the count actually filled, or null when
     * the group cannot be reached. Slots past the count are null.
     */
    public static Pair<Thread[], Integer> getAllThreads() {
        // Lookup failures are swallowed, so a missing field leaves both caches null and every
        // later call retries the lookup.
        if (F_SYS_THREAD_GROUP == null) {
            try {
                Field declaredField = ThreadGroup.class.getDeclaredField("systemThreadGroup");
                F_SYS_THREAD_GROUP = declaredField;
                declaredField.setAccessible(true);
            } catch (Throwable ignored) {

            }
        }
        if (TMP_SYS_THREAD_GROUP == null) {
            if (F_SYS_THREAD_GROUP != null) {
                try {
                    TMP_SYS_THREAD_GROUP = (ThreadGroup) F_SYS_THREAD_GROUP.get(null);
                } catch (Throwable ignored) {

                }
            }
        }
        if (TMP_SYS_THREAD_GROUP == null) {
            return null;
        }
        int activeCount = TMP_SYS_THREAD_GROUP.activeCount();
        // activeCount is only an estimate, and threads can start before enumerate runs, so the
        // buffer gets 50% headroom: 20 active threads give 30 slots. enumerate stops without error
        // when the array is full.
        Thread[] threads = new Thread[activeCount + (activeCount / 2)];
        return new Pair<>(threads, Integer.valueOf(TMP_SYS_THREAD_GROUP.enumerate(threads)));
    }

    /**
     * Returns the mTraversalBarrier token of the first registered view root. It returns -1 when
     * there are no roots, and -2 (after logging the error) when any reflective step fails.
     */
    public static int getViewRootBarrier() {
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Method declaredMethod = globalClass.getDeclaredMethod("getInstance");
            Field declaredField = globalClass.getDeclaredField("mRoots");
            declaredMethod.setAccessible(true);
            Object globalInstance = declaredMethod.invoke(null);
            declaredField.setAccessible(true);
            ArrayList<Object> roots = (ArrayList<Object>) declaredField.get(globalInstance);
            Object viewRoot = null;
            if (roots != null && roots.size() > 0) {
                viewRoot = roots.get(0);
            }
            if (viewRoot == null) {
                return -1;
            }
            Field barrierField = viewRoot.getClass().getDeclaredField("mTraversalBarrier");
            barrierField.setAccessible(true);
            return (int) barrierField.get(viewRoot);
        } catch (Throwable e) {

            MonitorLog.warn("AnrEnvUtils", String.valueOf(e));
            return -2;
        }
    }

    // Reads the view roots and views held by WindowManagerGlobal through reflection.
    @SuppressLint("PrivateApi")
    public static Map<String, Object> collectViewRootInfo() {
        Field reflectField;
        Field rootsField;
        Class<?> globalClass = null;
        // Keys are mRootsSize, mRoots, mViewsSize, mViews, errorInfo on failure, and cost, which
        // is always added.
        HashMap viewRootInfo = new HashMap();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Each lookup below is optional: a missing class, method or field just skips its section.
        // Any exception in the outer block stops collection but keeps the entries already put.
        try {
            try {
                globalClass = Class.forName("android.view.WindowManagerGlobal");
            } catch (ClassNotFoundException ignored) {
            }
            Method method = null;
            if (globalClass != null) {
                try {
                    method = globalClass.getDeclaredMethod("getInstance");
                } catch (NoSuchMethodException | SecurityException e) {
                }
            }
            Field field = null;
            if (globalClass != null) {
                try {
                    rootsField = globalClass.getDeclaredField("mRoots");
                } catch (NoSuchFieldException e) {
                    rootsField = null;
                }
            } else {
                rootsField = null;
            }
            if (globalClass != null) {
                try {
                    field = globalClass.getDeclaredField("mViews");
                } catch (NoSuchFieldException e) {
                }
            }
            // Without getInstance nothing is read, and the map holds only cost.
            if (method != null) {
                method.setAccessible(true);
                Object globalInstance = method.invoke(null);
                if (rootsField != null) {
                    rootsField.setAccessible(true);
                    ArrayList<Object> roots = (ArrayList<Object>) rootsField.get(globalInstance);
                    if (roots != null) {
                        viewRootInfo.put("mRootsSize", roots.size());
                        HashMap rootsInfo = new HashMap();
                        reflectField = null;
                        // The barrier Field is taken from the first root's class and reused for
                        // every later root.
                        for (int i = 0; i < roots.size(); i++) {
                            Object viewRoot = roots.get(i);
                            if (reflectField == null) {
                                try {
                                    reflectField = viewRoot.getClass().getDeclaredField("mTraversalBarrier");
                                    reflectField.setAccessible(true);
                                } catch (NoSuchFieldException e) {
                                    reflectField = null;
                                }
                            }
                            // Each pass writes the same keys of one rootsInfo map, so after the
                            // loop it holds the index, barrier and text of the last root.
                            // removeSyncBarrierIfStale reads its mTraversalBarrier.
                            rootsInfo.put("index", Integer.valueOf(i));
                            if (reflectField != null) {
                                rootsInfo.put("mTraversalBarrier", reflectField.get(viewRoot));
                            } else {
                                // ERROR marks a root class that has no mTraversalBarrier field.
                                rootsInfo.put("mTraversalBarrier", "ERROR");
                            }
                            rootsInfo.put("viewRoot", String.valueOf(viewRoot));
                        }
                        viewRootInfo.put("mRoots", rootsInfo);
                    }
                }
                if (field != null) {
                    field.setAccessible(true);
                    ArrayList<View> views = (ArrayList<View>) field.get(globalInstance);
                    if (views != null) {
                        viewRootInfo.put("mViewsSize", views.size());
                        HashMap viewsInfo = new HashMap();
                        reflectField = null;
                        for (int i = 0; i < views.size(); i++) {
                            View view = views.get(i);
                            // mWindow is looked up only when the first view of the DecorView class
                            // appears, so views before it get no window entry. A missing mWindow
                            // field throws into the outer catch.
                            if (reflectField == null && view.getClass().getName().equals("com.android.internal.policy.DecorView")) {
                                Field declaredField = view.getClass().getDeclaredField("mWindow");
                                declaredField.setAccessible(true);
                                reflectField = declaredField;
                            }
                            Object window = null;
                            if (reflectField != null) {
                                window = reflectField.get(view);
                            }
                            // As with the roots, every pass overwrites the same keys of viewsInfo.
                            viewsInfo.put("index", Integer.valueOf(i));
                            viewsInfo.put("view", view + "(" + view.getClass().getName() + ")");
                            if (window != null) {
                                viewsInfo.put("window", window + "(" + window.getClass().getName() + ")");
                                // Title, flags and type are read only when the reflected value is
                                // a Window.
                                if (window instanceof Window) {
                                    WindowManager.LayoutParams attributes = ((Window) window).getAttributes();
                                    viewsInfo.put("attr", String.valueOf(attributes));
                                    viewsInfo.put("title", attributes.getTitle());
                                    viewsInfo.put("flag", attributes.flags);
                                    viewsInfo.put("type", attributes.type);
                                }
                            }
                        }
                        viewRootInfo.put("mViews", viewsInfo);
                    }
                }

            }
        } catch (Throwable e) {
            viewRootInfo.put("errorInfo", String.valueOf(e));
        }

        // Wall time spent collecting, in milliseconds.
        viewRootInfo.put("cost", SystemClock.elapsedRealtime() - elapsedRealtime);
        return viewRootInfo;
    }

    /**
     * Snapshot of a barrier message for reports: its when, the current elapsedRealtime, their
     * difference, the token carried in arg1, and the process id.
     */
    public static Map<String, Object> buildBarrierInfo(Message message, int window) {
        long when = message.getWhen();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HashMap barrierInfo = new HashMap();

        barrierInfo.put("barrier.when", Long.valueOf(when));
        barrierInfo.put("barrier.now", Long.valueOf(elapsedRealtime));
        barrierInfo.put("barrier.diff", Long.valueOf(elapsedRealtime - when));
        barrierInfo.put("barrier.token", message.arg1);
        barrierInfo.put("barrier.pid", Integer.valueOf(Process.myPid()));

        // Negative values, such as the -1 and -2 codes of getViewRootBarrier, are left out. The 0
        // that removeSyncBarrierIfStale passes when no root map exists is kept.
        if (window >= 0) {
            barrierInfo.put("barrier.window", window);
        }
        return barrierInfo;
    }

    /**
     * Decides whether a barrier has sat in the queue long enough. A message with no target is
     * itself a sync barrier and is judged by its own when. A message with a target only leads into
     * the queue, and the chain after it is searched for a barrier.
     */
    public static boolean isSyncBarrierStale(Message message, SyncBarrierConfig syncBarrierConfig) {
        Message next;
        long when = message.getWhen();
        // A when of 0 has no enqueue time to measure, so the message never counts as stale.
        if (when == 0) {
            return false;
        }
        if (message.getTarget() != null) {
            long elapsedRealtime = SystemClock.uptimeMillis();
            boolean found = false;
            int depth = 0;

            // The walk happens only when the lead message is younger than syncBarrierWhenMiniDiff.
            // An older lead leaves found false and returns false.
            if (elapsedRealtime - when < syncBarrierConfig.syncBarrierWhenMiniDiff) {
                // Inspects at most syncBarrierFoundDepthMax messages after the lead. The body runs
                // at least once, so a maximum of 0 still inspects one message.
                do {
                    if (messageNextField == null) {
                        try {
                            Field declaredField = Message.class.getDeclaredField("next");
                            messageNextField = declaredField;
                            declaredField.setAccessible(true);
                        } catch (Throwable e) {
                            MonitorLog.warn("AnrEnvUtils", Log.getStackTraceString(e));
                        }
                    }
                    next = null;
                    if (messageNextField != null) {
                        try {
                            next = (Message) messageNextField.get(message);
                        } catch (Throwable e) {
                            MonitorLog.warn("AnrEnvUtils", Log.getStackTraceString(e));
                        }
                    }
                    // Reaching the end of the queue, or failing to read Message.next, ends the
                    // search without a barrier.
                    if (next == null) {
                        break;
                    } else if (next.getTarget() == null) {
                        when = next.getWhen();
                        found = true;
                        break;
                    } else {
                        message = next;
                        depth++;
                    }
                } while (depth < syncBarrierConfig.syncBarrierFoundDepthMax);
            }
            if (!found) {
                return false;
            }
        }
        // Age is measured on the uptime clock. With when 4000, now 10000 and a minimum of 5000,
        // the age is 6000 >= 5000, so the result is true.
        return SystemClock.uptimeMillis() - when >= syncBarrierConfig.syncBarrierMiniSetTime;
    }

    /**
     * Removes the barrier behind a stale message once it passes the minimum removal age, unless
     * its token is too close to the view root's own traversal barrier. It then reports the outcome
     * according to the reportRemoveSyncBarrier bit flags.
     */
    public static void removeSyncBarrierIfStale(Handler handler, Message message, SyncBarrierConfig syncBarrierConfig) {
        Map<String, Object> barrierInfo;
        if (LogOptFlag.logOptFlag != 0) {
            int arg1 = message.arg1;
        }
        if (!isSyncBarrierStale(message, syncBarrierConfig)) {
            return;
        }
        long elapsedRealtime = SystemClock.uptimeMillis();
        long when = message.getWhen();
        // Age comes from the passed message's own when, not from a barrier found further down the
        // chain.
        long elapsed = elapsedRealtime - when;
        int miniRemoveTime = syncBarrierConfig.syncBarrierMiniRemoveTime;
        if (elapsed < miniRemoveTime) {
            // Not old enough yet: check again once the barrier reaches the minimum age.
            Message obtainMessage = handler.obtainMessage();
            obtainMessage.what = 10000;
            obtainMessage.arg1 = message.arg1;
            obtainMessage.obj = message;
            // Asynchronous messages are not held back by sync barriers, so the recheck can run
            // while the barrier still blocks the queue. Example: a minimum of 3000 and an age of
            // 1200 schedule the recheck 1800 ms later.
            obtainMessage.setAsynchronous(true);
            handler.sendMessageDelayed(obtainMessage, miniRemoveTime - elapsed);
            return;
        }
        int tokenMiniDiff = syncBarrierConfig.syncBarrierTokenMiniDiff;
        int reportFlags = syncBarrierConfig.reportRemoveSyncBarrier;
        try {
            // arg1 of a barrier message holds the token that MessageQueue.removeSyncBarrier takes.
            int token = message.arg1;
            int viewRootBarrier = 0;
            // The value stays 0 when no mRoots map exists. A non-Integer barrier entry such as
            // ERROR throws and ends in the catch below.
            Map map = (Map) ((HashMap) collectViewRootInfo()).get("mRoots");
            if (map != null) {
                viewRootBarrier = (Integer) map.get("mTraversalBarrier");
            }
            // Removal goes ahead when there is no usable root barrier or the tokens are at least
            // tokenMiniDiff apart. With token 50, root barrier 52 and tokenMiniDiff 5, the gap is
            // 2, so the barrier is kept.
            if (viewRootBarrier <= 0 || viewRootBarrier - token >= tokenMiniDiff) {
                MessageQueue mMessageQueue = com.kwai.performance.stability.crash.monitor.anr.AnrMonitor.getInstance().getMessageQueue();
                // Invoked reflectively on the queue that AnrMonitor holds. If the token is not in
                // the queue, the call throws; the catch below clears barrierInfo, so nothing is
                // reported.
                Method method = MessageQueue.class.getMethod("removeSyncBarrier", Integer.TYPE);
                method.setAccessible(true);
                method.invoke(mMessageQueue, token);
                long when2 = message.getWhen();
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                barrierInfo = buildBarrierInfo(message, viewRootBarrier);
            } else {
                // Bit 8 reports a skipped removal, together with the configured tokenMiniDiff.
                if ((reportFlags & 8) != 0) {
                    barrierInfo = buildBarrierInfo(message, viewRootBarrier);
                    barrierInfo.put("barrier.tokenDiff", Integer.valueOf(tokenMiniDiff));

                    LogConstants.logger.logEvent("anr_not_sync_barrier", MonitorConstants.GSON.toJson(barrierInfo), false);
                }
                // Cleared so that the removal reports below stay silent for a kept barrier.
                barrierInfo = null;
            }
        } catch (Throwable e) {
            if (LogOptFlag.logOptFlag != 0) {
                e.printStackTrace();
            }
            barrierInfo = null;
        }
        if (barrierInfo != null) {
            // Bit 1 logs the removal as an event. Bit 2 copies the details into the shared extra
            // info and reports a RuntimeException through AnrMonitor. Both bits may be set.
            if ((reportFlags & 1) != 0) {
                LogConstants.logger.logEvent("anr_remove_sync_barrier", MonitorConstants.GSON.toJson(barrierInfo), false);

            }
            if ((reportFlags & 2) != 0) {
                com.kwai.performance.stability.crash.monitor.util.MonitorUtils.getExtraInfo().putAll(barrierInfo);
                com.kwai.performance.stability.crash.monitor.anr.AnrMonitor.reportException(null, new RuntimeException("发现同步屏障状态异常，如有疑问可咨询 lihua"));
            }
        }
    }
}
