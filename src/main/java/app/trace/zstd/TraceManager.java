/*
 * Keeps the process-wide state of one trace session in static fields: the active config, the
 * keep-push model, the generated trace name, the thread filter, a sequence counter and the
 * priority queue that producers fill. startTrace loads a config only while TraceState is idle,
 * then derives the name and filter from it. Most getters read the static config and fall back to
 * false, 0 or "none" when none is loaded, so they can be called before any trace starts.
 */
package app.trace.zstd;

import android.util.Log;

import app.startup2.LogOptFlag;

import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;

import com.kwai.performance.fluency.trace.monitor.TraceState;
import com.kwai.performance.fluency.trace.monitor.config.KeepPushPerformanceModel;
import com.kwai.performance.fluency.trace.monitor.config.TraceConfigModel;

import kotlin.random.Random;

import kotlin.ranges.IntRange;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class TraceManager {
    @NotNull
    public static final TraceManager instance = new TraceManager();

    /**
     * Unbounded and shared by all producers; elements come out in TraceEntry's natural ordering,
     * which PriorityBlockingQueue requires TraceEntry to provide.
     */
    @NotNull
    public static final PriorityBlockingQueue<TraceEntry> entryQueue = new PriorityBlockingQueue<>();

    @Nullable
    public static TraceConfigModel config = null;

    @Nullable
    public static KeepPushPerformanceModel keepPushModel = null;

    /**
     * getAndIncrement on this counter gives every queued entry a distinct, increasing number
     * across threads, starting at 0; startTrace does not reset it.
     */
    @NotNull
    public static AtomicLong sequenceCounter = new AtomicLong(0L);

    public static boolean traceStarted = false;

    @Nullable
    public static String traceName = null;

    public static boolean readyToTrace = true;

    @Nullable
    public static Pattern threadFilterPattern = null;

    public static int threadCountLimit = 10;

    /**
     * The lazy holder calls PidProvider once and caches the boxed result, which getPid unboxes
     * through Number.
     */
    @NotNull
    public static final Lazy pidLazy = LazyKt.lazy(PidProvider.INSTANCE);

    @Nullable
    public static Object traceLock = null;

    public static boolean fastUnwindBlocked = false;

    public static long lastDumpTimeMs = 0L;

    public final int getPid() {
        return ((Number) pidLazy.getValue()).intValue();
    }

    @NotNull
    public final AtomicLong getSequence() {
        return sequenceCounter;
    }

    @NotNull
    public final PriorityBlockingQueue<TraceEntry> getEntryQueue() {
        return entryQueue;
    }

    public final boolean isReady() {
        return readyToTrace;
    }

    @NotNull
    public final String getTraceName() {
        String name = traceName;
        // Empty string until the first successful startTrace builds a name.
        return name != null ? name : "";
    }

    public final boolean isTraceStarted() {
        return traceStarted;
    }

    public final void setTraceStarted(boolean value) {
        traceStarted = value;
    }

    @Nullable
    public final TraceConfigModel getConfig() {
        return config;
    }

    @Nullable
    public final KeepPushPerformanceModel getKeepPushModel() {
        return keepPushModel;
    }

    /**
     * Returns false without changing any state for a null config or a busy TraceState; on success
     * it overwrites config, keepPushModel, traceName and possibly the filter, but leaves
     * traceStarted, the sequence counter and the queue as they were.
     */
    public final boolean startTrace(@Nullable TraceConfigModel newConfig) {
        if (newConfig == null) {
            return false;
        }
        TraceState traceState = TraceState.INSTANCE;
        // Only these three idle states accept a new config; any other state means a capture is in
        // progress and the request is refused.
        if (traceState.getCurrentState() != TraceState.State.AFTER_END_TRACE
                && traceState.getCurrentState() != TraceState.State.BEFORE_INIT
                && traceState.getCurrentState() != TraceState.State.AFTER_INIT) {
            if (LogOptFlag.logOptFlag != 0) {
                Intrinsics.stringPlus("[loadTask] \u6b63\u5728\u6293\u53d6 \u4e0d\u5141\u8bb8\u52a0\u8f7d\u65b0\u4efb\u52a1 currentState:", traceState.getCurrentState());
            }
            return false;
        }

        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
        String timestamp = fmt.format(new Date());
        // config must be stored before the name is built, because getScene and
        // isSamplingThreadPolicy read it.
        config = newConfig;
        TraceConfigManager configManager = TraceConfigManager.instance;
        keepPushModel = configManager.getKeepPushPerformanceModel();

        // Trace name: timestamp-scene-sceneCount-samplingPolicy-eight random characters
        StringBuilder sb = new StringBuilder();
        sb.append(timestamp);
        sb.append('-');
        sb.append(getScene());
        sb.append('-');
        sb.append((long) configManager.getSceneCount(getScene()));
        sb.append('-');
        sb.append(isSamplingThreadPolicy());
        sb.append('-');
        Iterable<Integer> range = new IntRange(1, 8);
        ArrayList<Character> randomChars = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            randomChars.add(Character.valueOf(StringsKt.random("ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789", Random.Default)));
        }
        // Empty separator, prefix and postfix with limit -1 join all eight characters with no
        // truncation.
        sb.append(kotlin.collections.CollectionsKt.joinToString(randomChars, "", "", "", -1, "...", null));
        traceName = sb.toString();

        String regexString = null;
        TraceConfigModel currentConfig = config;
        if (currentConfig != null) {
            regexString = currentConfig.threadFilter;
        }
        // A null filter leaves any pattern from an earlier trace in place; a blank one clears it,
        // and a regex that fails to compile is caught and also clears it.
        if (regexString != null) {
            try {
                if (StringsKt.trim(regexString).toString().length() == 0) {
                    setThreadPattern(null);
                } else {
                    instance.setThreadPattern(Pattern.compile(regexString));
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                setThreadPattern(null);
                Intrinsics.stringPlus("regexPattern:", Log.getStackTraceString(e));
            }
        }
        return true;
    }

    public final boolean isOnlyRunningThread() {
        TraceConfigModel model = config;
        return model == null ? false : model.onlyRunningThread;
    }

    public final boolean isPerfMonitorEnabled() {
        TraceConfigModel model = config;
        return model == null ? false : model.enablePerfMonitor;
    }

    public final boolean isOnlyNative() {
        TraceConfigModel model = config;
        return model == null ? false : model.onlyNative;
    }

    public final long getType() {
        TraceConfigModel model = this.getConfig();
        return model == null ? 0L : model.type;
    }

    public final int getSource() {
        TraceConfigModel model = this.getConfig();
        return model == null ? 0 : model.source;
    }

    @NotNull
    public final String getScene() {
        TraceConfigModel model = this.getConfig();
        String scene = model == null ? null : model.scene;
        return scene == null ? "none" : scene;
    }

    public final boolean isSamplingThreadPolicy() {
        TraceConfigModel model = this.getConfig();
        // Only the exact value 1 counts as the sampling-thread policy; any other value, or no
        // config, gives false.
        return model == null ? false : model.samplingThreadPolicy == 1L;
    }

    public final long getElapsedMillis() {
        // Based on nanoTime, so it is a monotonic millisecond count for measuring durations, not
        // wall-clock time.
        return System.nanoTime() / 1000L / 1000L;
    }

    public final long getMicros() {
        long nanoTime = System.nanoTime();
        return nanoTime / 1000L;
    }

    public final boolean isCpuTraceAllowed() {
        TraceConfigModel model = config;
        // Only type 7 turns CPU tracing off; with no config it is allowed.
        return model != null && model.type == 7L ? false : true;
    }

    public final boolean shouldDumpPureNative() {
        TraceConfigModel model = config;
        // True when the config asks for pure native dumps or when onlyNative is set; false with no
        // config.
        return (model == null ? false : model.dumpPureNative) || this.isOnlyNative();
    }

    public final void setThreadPattern(@Nullable Pattern pattern) {
        threadFilterPattern = pattern;
    }

    public final boolean isFastUnwindEnabled() {
        // fastUnwindBlocked overrides the config, so fast unwind stays off even if the config
        // requests it.
        if (fastUnwindBlocked) {
            return false;
        } else {
            TraceConfigModel model = this.getConfig();
            if (model == null) {
                return false;
            } else {
                return model.useFastUnwind;
            }
        }
    }
}
