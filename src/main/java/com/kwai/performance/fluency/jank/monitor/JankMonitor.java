package com.kwai.performance.fluency.jank.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Printer;

import com.kwai.performance.fluency.jank.monitor.printer.LogRecordQueue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

import uuidgen.UuidGenerator;

/**
 * Times each main-looper message through the looper's message logging while at least one scene
 * runs. A message still running after the sample interval gets the main thread's stack sampled
 * into its record, once per interval, so a late frame can be traced to the messages before it.
 */
public final class JankMonitor {
    /** Same interval as the TTI jank frames (84 ms). */
    private static final long SAMPLE_INTERVAL_MS = 84;
    /** Only the latest records are kept. */
    private static final int MAX_RECORDS = 100;

    private static final Set<String> sScenes = new HashSet<>();
    private static final ArrayDeque<LogRecordQueue.PackedRecord> sRecords = new ArrayDeque<>();
    private static volatile boolean sSampleStacks;
    private static Handler sSampler;

    /** The message now running on the main looper; main thread only. */
    private static LogRecordQueue.PackedRecord sCurrent;
    private static long sCurrentBegin;
    private static StackSampler sCurrentSampler;
    /** End time of the newest record a search has returned. */
    private static long sLastSearchMs;

    private static final Printer PRINTER = new Printer() {
        @Override
        public void println(String x) {
            if (x.startsWith(">>>>>")) {
                onDispatchBegin();
            } else if (x.startsWith("<<<<<")) {
                onDispatchEnd();
            }
        }
    };

    private JankMonitor() {
    }

    /**
     * Starts recording for scene; the looper logging is set when the first scene starts.
     *
     * @param sampleStacks whether long messages get the main thread's stack sampled
     */
    public static synchronized void start(String scene, boolean sampleStacks) {
        if (sampleStacks) {
            sSampleStacks = true;
            if (sSampler == null) {
                HandlerThread thread = new HandlerThread("jank-stack-sampler");
                thread.start();
                sSampler = new Handler(thread.getLooper());
            }
        }
        if (sScenes.add(scene) && sScenes.size() == 1) {
            Looper.getMainLooper().setMessageLogging(PRINTER);
        }
    }

    /** Stops recording for scene; the looper logging is cleared when no scene is left. */
    public static synchronized void stop(String scene) {
        if (sScenes.remove(scene) && sScenes.isEmpty()) {
            Looper.getMainLooper().setMessageLogging(null);
            sSampleStacks = false;
            synchronized (sRecords) {
                sRecords.clear();
            }
        }
    }

    /**
     * The messages that ended after the previous search and by nowMs, oldest first.
     *
     * @param includeRunning also return the message still running, with its time so far
     */
    public static List<LogRecordQueue.PackedRecord> searchFrameMessages(long nowMs, boolean includeRunning) {
        List<LogRecordQueue.PackedRecord> result = new ArrayList<>();
        synchronized (sRecords) {
            for (LogRecordQueue.PackedRecord record : sRecords) {
                if (record.now > sLastSearchMs && record.now <= nowMs) {
                    result.add(record);
                }
            }
        }
        sLastSearchMs = nowMs;
        LogRecordQueue.PackedRecord current = sCurrent;
        if (includeRunning && current != null) {
            synchronized (current) {
                current.now = nowMs;
                current.wall = nowMs - sCurrentBegin;
            }
            result.add(current);
        }
        return result;
    }

    private static void onDispatchBegin() {
        LogRecordQueue.PackedRecord record = new LogRecordQueue.PackedRecord();
        record.uuid = UuidGenerator.generate("JankMessage");
        sCurrentBegin = System.currentTimeMillis();
        sCurrent = record;
        Handler sampler = sSampler;
        if (sSampleStacks && sampler != null) {
            sCurrentSampler = new StackSampler(record, sampler);
            sampler.postDelayed(sCurrentSampler, SAMPLE_INTERVAL_MS);
        }
    }

    private static void onDispatchEnd() {
        LogRecordQueue.PackedRecord record = sCurrent;
        if (record == null) {
            return;
        }
        if (sCurrentSampler != null) {
            sCurrentSampler.cancelled = true;
            sCurrentSampler.handler.removeCallbacks(sCurrentSampler);
            sCurrentSampler = null;
        }
        long now = System.currentTimeMillis();
        synchronized (record) {
            record.now = now;
            record.wall = now - sCurrentBegin;
        }
        sCurrent = null;
        synchronized (sRecords) {
            sRecords.addLast(record);
            while (sRecords.size() > MAX_RECORDS) {
                sRecords.removeFirst();
            }
        }
    }

    /** Adds one main-thread stack to its record each interval while the message runs. */
    private static final class StackSampler implements Runnable {
        final LogRecordQueue.PackedRecord record;
        final Handler handler;
        volatile boolean cancelled;

        StackSampler(LogRecordQueue.PackedRecord record, Handler handler) {
            this.record = record;
            this.handler = handler;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            JSONArray stack = new JSONArray();
            for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
                stack.put(element.toString());
            }
            synchronized (record) {
                if (record.extra == null) {
                    record.extra = new LogRecordQueue.Extra();
                }
                if (record.extra.stacks == null) {
                    record.extra.stacks = new JSONArray();
                }
                record.extra.stacks.put(stack);
            }
            if (!cancelled) {
                handler.postDelayed(this, SAMPLE_INTERVAL_MS);
            }
        }
    }
}
