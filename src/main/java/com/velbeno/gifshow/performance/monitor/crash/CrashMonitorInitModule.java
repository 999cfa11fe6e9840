package com.velbeno.gifshow.performance.monitor.crash;

import com.kwai.performance.stability.crash.monitor.util.CrashInfoCollector;
import com.velbeno.gifshow.performance.monitor.PerformanceBaseInitModule;
import com.velbeno.utility.SystemUtil;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.crash.model.CrashInfo;
import app.crash.monitor.ModuleStartAction;
import app.crash.monitor.VmRssParser;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.Regex;

/**
 * The Java crash monitor. In the main process init starts it: an uncaught exception is reported
 * (CrashEventHandler, with the tags put so far and the time), the log is flushed (LogFlushTask), and
 * the previous handler then takes the crash. RSS is read from /proc/self/status.
 */
public final class CrashMonitorInitModule extends PerformanceBaseInitModule {
    public static final Companion Companion = new Companion();
    public static final CrashMonitorInitModule INSTANCE = new CrashMonitorInitModule();

    public final Regex vmRssRegex = new Regex("VmRSS:\\s*(\\d+)\\s*kB");
    public final Map<String, String> tags = new ConcurrentHashMap<>();
    private boolean started;

    @Override
    public void init() {
        if (SystemUtil.isInMainProcess()) {
            new ModuleStartAction(this).invoke();
        }
    }

    public synchronized void startMonitor() {
        if (started) {
            return;
        }
        started = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            try {
                MonitorCrashInfo info = new MonitorCrashInfo();
                info.mThreadName = thread.getName();
                info.timestamp = System.currentTimeMillis();
                info.tags = new ConcurrentHashMap<>(tags);
                CrashInfoCollector.fillCrashInfo(e, info);
                CrashEventHandler.INSTANCE.invoke(info);
                LogFlushTask.INSTANCE.run();
            } catch (Throwable ignored) {
                // the crash itself still goes to the previous handler
            }
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    public void putTag(String key, String value) {
        tags.put(key, value);
    }

    /** The process's resident set size in kB (VmRSS), 0 when it cannot be read. */
    public long getRssBytes() {
        Ref.IntRef rss = new Ref.IntRef();
        try {
            FilesKt.forEachLine(new File("/proc/self/status"), Charsets.UTF_8, new VmRssParser(rss, this));
        } catch (Throwable ignored) {
            return 0;
        }
        return rss.element;
    }

    /** A crash as this monitor reports it: the CrashInfo with its time and tags. */
    public static class MonitorCrashInfo extends CrashInfo {
        public long timestamp;
        public Map<String, String> tags;
    }

    public static final class Companion {
    }
}
