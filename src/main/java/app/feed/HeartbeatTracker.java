/*
 * Sends periodic app-usage heartbeat events while the app is in the foreground. onForeground
 * resets the clock and starts a repeating timer that calls reportUsage on the main scheduler;
 * onBackground stops that timer and sends one last report flagged as a switch to background. Each
 * report measures the time since the previous report or foreground start, so consecutive durations
 * cover the foreground period without overlap, and a sequence number counts reports within one log
 * session.
 */
package app.feed;

import android.os.SystemClock;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.framework.activitycontext.ActivityContext;
import com.velbeno.gifshow.log.LogManager;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import schedulers.AppSchedulers;

import app.log.report.EventLogUtils;

import service.ServiceLocator;

import tracking.Tracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeartbeatTracker implements ActivityContext.LifecycleListener {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Two minutes, 120000 ms; it is both the timer period and the uploadFrequency written into
     * each event.
     */
    public final long interval = TimeUnit.MINUTES.toMillis(2L);
    public long lastElapsed = SystemClock.elapsedRealtime();
    public int seq;
    @NotNull
    public String lastSessionId = "";
    @Nullable
    public Disposable subscription;

    @Override
    public void onBackground() {
        // Disposing first keeps a pending tick from firing after the final background report.
        Disposable subscription = this.subscription;
        if (subscription != null) {
            subscription.dispose();
        }

        this.reportUsage(true);
        BackgroundLogger.instance.isBackgroundReportEnabled();

    }

    @Override
    public void onForeground() {
        this.lastElapsed = SystemClock.elapsedRealtime();
        // Dropping the old timer keeps repeated foreground calls from running two timers at once.
        Disposable subscription = this.subscription;
        if (subscription != null) {
            subscription.dispose();
        }

        // Observable.interval first emits one full interval after subscribing, so the first
        // periodic report comes two minutes after foregrounding.
        this.subscription = (Disposable) Observable.interval(this.interval, TimeUnit.MILLISECONDS).observeOn(AppSchedulers.MAIN).subscribe((Consumer) (new Consumer() {
            @Override
            public final void accept(Object it) {
                HeartbeatTracker.this.reportUsage(false);
            }
        }), (Consumer) HeartbeatErrorConsumer.instance);
        BackgroundLogger.instance.isBackgroundReportEnabled();

    }

    public final void reportUsage(boolean isSwitchBackground) {
        long now = SystemClock.elapsedRealtime();
        // Example: lastElapsed 10000 and now 130000 give a duration of 120000; lastElapsed then
        // moves to 130000 for the next report.
        long duration = now - this.lastElapsed;
        this.lastElapsed = now;
        ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
        ClientStat.HeartBeatEvent heartbeatEvent = new ClientStat.HeartBeatEvent();
        heartbeatEvent.uploadFrequency = (int) this.interval;
        heartbeatEvent.type = 1;
        String sessionId = ((LogManager) ServiceLocator.get(1261527171)).getSessionId();
        // The same session id continues the count; a new id restarts it at 1, and a null id fails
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
        Tracker.getInstance().log("AppUsageTracker", "Report usage: (" + this.seq + ", " + sessionId + ", " + duration + " ms)");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
