/*
 * Sends periodic app-usage heartbeat events like the main-process tracker, but only when the
 * current process name appears in a configurable list of sub-process names. The list comes from
 * the AppUsageSubProcessNameList switch, with defaultProcessNames as the fallback, and the process
 * name is read once when the tracker is built. onForeground starts a two-minute timer on the main
 * scheduler, and onBackground stops it and sends a final report. Foreground starts and periodic
 * reports also save the last report time through SubProcessTrackerRecorder.
 */
package app.feed;

import android.os.SystemClock;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.framework.activitycontext.ActivityContext;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.utility.SystemUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import schedulers.AppSchedulers;

import app.log.report.EventLogUtils;

import provider.LazyValue;
import app.function.ValueProvider;

import service.ServiceLocator;

import app.context.AppContextHolder;

import tracking.Tracker;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubProcessUsageTracker implements ActivityContext.LifecycleListener {
    @NotNull
    public static final Companion companion = new Companion(null);

    /**
     * 120000 ms; used as the timer period and as each event's uploadFrequency.
     */
    public final long interval = TimeUnit.MINUTES.toMillis(2L);
    public long lastElapsed = SystemClock.elapsedRealtime();
    @NotNull
    public String lastSessionId = "";
    public int seq;
    @Nullable
    public Disposable subscription;
    /**
     * Read once at construction. If it is null, contains finds no match, so the lifecycle
     * callbacks do nothing unless the list itself holds null.
     */
    @Nullable
    public String processName = SystemUtil.getProcessName(AppContextHolder.getApplication());
    // Process names are read lazily from the switch config, falling back to the defaults below
    public ValueProvider<List<String>> processNames = LazyValue.of(new ValueProvider<List<String>>() {
        @Override
        public List<String> get() {
            // The token's type tells SwitchConfigManager.getValue to read the value as a
            // List<String>.
            Object value = SwitchConfigManager.getInstance().getValue("AppUsageSubProcessNameList", new ProcessNameListToken().getType(), SubProcessUsageTracker.this.defaultProcessNames);
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            return (List<String>) value;
        }
    });
    /**
     * Twelve default names: six numbered sub-process suffixes, 0 through 5, under each of two
     * package names.
     */
    @NotNull
    public final List<String> defaultProcessNames = CollectionsKt.listOf(new String[]{"com.smile.gifmaker:sogame0", "com.smile.gifmaker:sogame1",
            "com.smile.gifmaker:sogame2", "com.smile.gifmaker:sogame3", "com.smile.gifmaker:sogame4",
            "com.smile.gifmaker:sogame5", "com.kuaishou.nebula:sogame0", "com.kuaishou.nebula:sogame1",
            "com.kuaishou.nebula:sogame2", "com.kuaishou.nebula:sogame3", "com.kuaishou.nebula:sogame4",
            "com.kuaishou.nebula:sogame5"});

    @Override
    public void onBackground() {
        ValueProvider<List<String>> provider = this.processNames;
        if (provider != null) {
            // A null list skips the callback entirely; otherwise the list is fetched again and
            // must be non-null to pass checkNotNullExpressionValue.
            List<String> current = provider.get();
            if (current != null) {
                List<String> names = this.processNames.get();
                Intrinsics.checkNotNullExpressionValue(names, "get(...)");
                // Only a listed process stops its timer and sends the background report.
                if (CollectionsKt.contains(names, this.processName)) {
                    Disposable subscription = this.subscription;
                    if (subscription != null) {
                        subscription.dispose();
                    }

                    this.reportUsage(true);
                }
            }
        }

    }

    @Override
    public void onForeground() {
        ValueProvider<List<String>> provider = this.processNames;
        if (provider != null) {
            List<String> current = provider.get();
            if (current != null) {
                List<String> names = this.processNames.get();
                Intrinsics.checkNotNullExpressionValue(names, "get(...)");
                if (CollectionsKt.contains(names, this.processName)) {
                    // Resetting here makes the first periodic report measure only the time since
                    // this foreground start.
                    this.lastElapsed = SystemClock.elapsedRealtime();
                    // Disposing the old timer prevents two timers from running after repeated
                    // foreground calls.
                    Disposable subscription = this.subscription;
                    if (subscription != null) {
                        subscription.dispose();
                    }

                    // The first tick comes one full interval after subscribing; errors go to
                    // SubProcessErrorConsumer.
                    this.subscription = (Disposable) Observable.interval(this.interval, TimeUnit.MILLISECONDS).observeOn(AppSchedulers.MAIN).subscribe((Consumer) (new Consumer() {
                        @Override
                        public final void accept(Object it) {
                            SubProcessUsageTracker.this.reportUsage(false);
                        }
                    }), (Consumer) SubProcessErrorConsumer.instance);
                    // Stores the foreground start time right away, before any report has been
                    // sent.
                    SubProcessTrackerRecorder.instance.saveLastReportTime(this.lastElapsed);

                }
            }
        }

    }

    public final void reportUsage(boolean isSwitchBackground) {
        long now = SystemClock.elapsedRealtime();
        // Example: foregrounded at 5000 and ticked at 125000 gives a duration of 120000, and
        // lastElapsed becomes 125000.
        long duration = now - this.lastElapsed;
        this.lastElapsed = now;
        ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
        ClientStat.HeartBeatEvent heartbeatEvent = new ClientStat.HeartBeatEvent();
        heartbeatEvent.uploadFrequency = (int) this.interval;
        heartbeatEvent.type = 1;
        String sessionId = ((LogManager) ServiceLocator.get(1261527171)).getSessionId();
        // The same session id increments seq; a changed id restarts it at 1, and a null id fails
        // checkNotNull.
        if (Intrinsics.areEqual(this.lastSessionId, sessionId)) {
            this.seq++;
        } else {
            Intrinsics.checkNotNull(sessionId);
            this.lastSessionId = sessionId;
            this.seq = 1;
        }

        heartbeatEvent.seq = this.seq;
        // The int cast wraps once duration passes Integer.MAX_VALUE ms, about 24.8 days.
        heartbeatEvent.appUseDuration = (int) duration;
        heartbeatEvent.isSwitchBackground = isSwitchBackground;
        statPackage.heartBeatEvent = heartbeatEvent;
        EventLogUtils.reportStatPackage(statPackage);
        float randomFloat = EventLogUtils.randomFloat;
        // Only periodic reports save the time; the background report leaves the stored value at
        // the last periodic or foreground time.
        if (!isSwitchBackground) {
            SubProcessTrackerRecorder.instance.saveLastReportTime(this.lastElapsed);
        }

        Tracker.getInstance().log("AppUsageSubProcessTracker", "Report usage: (" + this.seq + ", " + sessionId + ", " + duration + " ms)");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
