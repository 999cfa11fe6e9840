/*
 * Samples system memory through ActivityManager, adds the live thread count and logs each sample
 * as a JSON "memory" event through RecordService, but only when client config enables memory
 * monitoring. init must run first so the "init" sample stores the available-memory baseline; each
 * later trigger reports how far available memory has fallen from that baseline. The eagerly
 * created shared instance holds the baseline.
 */
package com.veldavan.face.log;

import android.app.Activity;
import android.app.ActivityManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.utils.ClientConfigUtil;

import ui.ActivityTracker;

import core.AppContextHolder;

public class MemoryService {
    public long initAvailMem;

    public static MemoryService getInstance() {
        return s_instance;
    }

    public MemoryService() {
        this.initAvailMem = 0L;
    }

    public final void recordMemoryInfo(String triggerTime) {
        try {
            ActivityManager activityManager = (ActivityManager) AppContextHolder.getInstance().getContext().getSystemService("activity");
            MemoryInfo memInfo = new MemoryInfo(triggerTime);
            // getMemoryInfo fills the inherited system fields of memInfo, including availMem, in
            // place.
            activityManager.getMemoryInfo(memInfo);
            // Counts every live thread, taken as the size of the map of all stack traces.
            memInfo.setThreadCount(Thread.getAllStackTraces().size());
            String msg;
            if ("init".equals(triggerTime)) {
                // The first sample becomes the baseline for later diffs
                this.initAvailMem = memInfo.availMem;
                memInfo.setDiffAvail(0L);
                msg = memInfo.toString();
            } else {
                JSONObject diffMemJson = new JSONObject();
                diffMemJson.put("triggerTime", triggerTime);
                diffMemJson.put("availMem", Long.valueOf(memInfo.availMem));
                // Baseline minus current, so a positive value means memory shrank: baseline 800 MB
                // and current 650 MB give 150 MB; without an init sample the baseline stays 0 and
                // the value is negative.
                diffMemJson.put("diffAvail", Long.valueOf(this.initAvailMem - memInfo.availMem));
                diffMemJson.put("threadCount", Integer.valueOf(memInfo.threadCount));
                msg = diffMemJson.toJSONString();
            }
            // Both branches end here, logged with code 2 under "memory" with key "msg".
            RecordService.getInstance().recordEvent(2, "memory", "msg", msg);
        } catch (Throwable t) {
            // Any failure, such as a missing context or service, is logged instead of thrown to
            // the caller.
            RecordService.getInstance().recordException(t);
        }
    }

    /**
     * Extends the system memory record so fastjson serializes the label, diff and thread count
     * with the system fields.
     */
    public static class MemoryInfo extends ActivityManager.MemoryInfo {
        public final String triggerTime;
        public long diffAvail;
        public int threadCount;

        public MemoryInfo(String triggerTime) {
            this.triggerTime = triggerTime;
        }

        public void setThreadCount(int threadCount) {
            this.threadCount = threadCount;
        }

        public void setDiffAvail(long diffAvail) {
            this.diffAvail = diffAvail;
        }

        public int getThreadCount() {
            return this.threadCount;
        }

        public long getDiffAvail() {
            return this.diffAvail;
        }

        public String getTriggerTime() {
            return this.triggerTime;
        }

        @Override
        public String toString() {
            try {
                Object obj = JSON.toJSON(this);
                if (obj instanceof JSONObject) {
                    return ((JSONObject) obj).toJSONString();
                }
                // Any conversion that does not yield a JSON object is logged as the text "NULL".
                return "NULL";
            } catch (Throwable t) {
                RecordService.getInstance().recordEvent(2, "memory", "errMsg", RecordService.getStackTraceString(t));
                return "NULL";
            }
        }
    }

    public void init() {
        // When disabled, no baseline is taken and initAvailMem stays 0.
        if (!ClientConfigUtil.isMemoryMonitorEnabled()) {
            return;
        }
        recordMemoryInfo("init");
    }

    public void trigger(String triggerTime) {
        if (!ClientConfigUtil.isMemoryMonitorEnabled()) {
            return;
        }
        // Tag this trigger point with the current top activity
        if ("Z1008".equals(triggerTime)) {
            // With a top activity of class MainActivity the label becomes "Z1008-MainActivity";
            // with none it stays "Z1008".
            Activity topActivity = ActivityTracker.getInstance().getTopActivity();
            if (topActivity != null) {
                triggerTime = triggerTime + "-" + topActivity.getClass().getSimpleName();
            }
        }
        recordMemoryInfo(triggerTime);
    }

    public static MemoryService s_instance = new MemoryService();
}
