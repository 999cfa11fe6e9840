/*
 * Measures foreground app usage time with two Rx timers and reports it as an app usage stat.
 * startSnapshot and startReport each run an interval on the computation scheduler and deliver
 * ticks on the main thread to their consumer while their predicate holds, disposing the timer they
 * replace first. Both start only when checkEnable finds the helper initialized, automatic app
 * usage enabled, the app in the foreground, and the current process the main process. report takes
 * the time since the later of the last snapshot and last report, adds any saved duration, resets
 * both times, and passes a positive total to the app usage collector.
 */
package com.kwai.evmero.stat;

import android.content.Context;

import com.kuaishou.protobuf.log.stat.nano.ClientStat;
import com.kwai.evmero.Evmero;
import com.kwai.evmero.LifecycleCallbacks;
import com.kwai.evmero.page.PageRecord;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import app.evmero.report.AppUsageCollector;
import common.AppConfigHolder;
import storage.EvmeroConfigHolder;
import tasks.ScheduleReportConsumer;
import tasks.ScheduleReportPredicate;
import tasks.ScheduleSnapshotConsumer;
import tasks.ScheduleSnapshotPredicate;
import util.DeviceInfoUtils;
import util.ReportUtils;

public final class AppUsageStatHelper {
    public Context context;
    public LifecycleCallbacks lifecycleCallbacks;
    public Disposable snapshotDisposable;
    public Disposable reportDisposable;
    /**
     * -1 means no report has happened yet; while lastSnapshotTime is also -1, report does nothing.
     */
    public volatile long lastReportTime = -1;
    public long reportInterval;
    public long snapshotInterval;

    /**
     * Initial delay for the report timer; startReport caps it at reportInterval.
     */
    public long firstInterval;
    public volatile long lastSnapshotTime = -1;
    /**
     * checkEnable returns false until this is true, and nothing in this class sets it.
     */
    public volatile boolean initialized = false;

    public static AppUsageStatHelper getInstance() {
        return AppUsageStatHelper.Holder.INSTANCE;
    }

    /**
     * The checks short-circuit: foreground is checked only when initialized and auto-add are both
     * true, and main process only when foreground is true. Flags that were never checked are
     * logged as false.
     */
    public final boolean checkEnable() {
        final boolean isAutoAdd = Evmero.getInstance().getConfig().isAutoAddAppUsage();
        boolean isEnable = false, isForeground = false, isMainProcess = false;
        if (initialized && isAutoAdd) {
            isForeground = lifecycleCallbacks.isForeground();
            if (isForeground) {
                isMainProcess = DeviceInfoUtils.isMainProcess(context);
                if (isMainProcess) {
                    isEnable = true;
                }
            }
        }
        AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
        appConfigHolder.getLogger()
            .d("Evmero-AppUsageStatHelper",
                "checkEnableAppUsageStat " + isEnable + ", mInit: " + initialized + ", isAutoAdd: " + isAutoAdd
                    + ", isForeground: " + isForeground + ", isMainProcess: " + isMainProcess);
        return isEnable;
    }

    /**
     * Synchronized together with the start methods, so disposing a timer and assigning its
     * replacement cannot interleave; the field is null afterwards in every case.
     */
    public final synchronized void stopSnapshot() {
        if (snapshotDisposable != null && !snapshotDisposable.isDisposed()) {
            snapshotDisposable.dispose();
        }
        snapshotDisposable = null;
    }

    public final synchronized void startSnapshot() {
        if (!checkEnable()) {
            return;
        }
        // The same value is both the initial delay and the period, so the first tick comes one
        // full interval after starting.
        final long delayInMs = snapshotInterval;
        // A non-positive interval logs an error and returns before stopSnapshot, so any timer
        // already running keeps going.
        if (delayInMs <= 0) {
            AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
            appConfigHolder.getLogger()
                .e("Evmero-AppUsageStatHelper", "cannot startScheduleSnapshot， snapshotInterval: " + snapshotInterval);
            return;
        }
        stopSnapshot();
        AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
        appConfigHolder.getLogger()
            .i("Evmero-AppUsageStatHelper", "startScheduleSnapshot snapshotInterval: " + snapshotInterval);
        // Errors on the stream go to an empty consumer and are dropped; the stream ends once the
        // predicate returns false.
        snapshotDisposable = Observable.interval(delayInMs, delayInMs, TimeUnit.MILLISECONDS)
            .takeWhile(new ScheduleSnapshotPredicate(this))
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ScheduleSnapshotConsumer(this), Functions.emptyConsumer());
    }

    public final synchronized void stopReport() {
        if (reportDisposable != null && !reportDisposable.isDisposed()) {
            AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
            appConfigHolder.getLogger().i("Evmero-AppUsageStatHelper", "stopScheduleReport");
            reportDisposable.dispose();
        }
        reportDisposable = null;
    }

    public final synchronized void startReport() {
        if (!checkEnable()) {
            return;
        }
        final long reportInterval = this.reportInterval;
        if (reportInterval <= 0) {
            AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
            appConfigHolder.getLogger()
                .e("Evmero-AppUsageStatHelper", "cannot startScheduleReport， reportInterval: " + reportInterval);
            return;
        }
        // For example, firstInterval 60000 with reportInterval 30000 gives a first tick at 30000
        // ms and then one every 30000 ms.
        final long firstInterval = Math.min(this.firstInterval, reportInterval);
        stopReport();

        AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
        appConfigHolder.getLogger()
            .i("Evmero-AppUsageStatHelper",
                "startScheduleReport firstInterval: " + firstInterval + " , reportInterval: " + reportInterval);
        reportDisposable = Observable.interval(firstInterval, reportInterval, TimeUnit.MILLISECONDS)
            .takeWhile(new ScheduleReportPredicate(this))
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ScheduleReportConsumer(this), Functions.emptyConsumer());
    }

    /**
     * Values are floored at 1000 ms, for example 500 becomes 1000. Running timers are not touched,
     * so the new value applies at the next startReport.
     */
    public final void setReportInterval(long reportInterval) {
        reportInterval = Math.max(1_000, reportInterval);
        this.reportInterval = reportInterval;
        // The snapshot and first intervals are pulled down to the report interval when they exceed
        // it. For example, report 10000 with snapshot 30000 sets snapshot to 10000, while a
        // snapshot of 5000 stays as it is.
        if (this.reportInterval < this.snapshotInterval) {
            this.snapshotInterval = Math.max(1_000, Math.min(reportInterval, this.snapshotInterval));
        }
        if (this.reportInterval < this.firstInterval) {
            this.firstInterval = Math.max(1_000, Math.min(reportInterval, this.firstInterval));
        }
    }

    public final void report(long now) {
        AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
        appConfigHolder.getLogger()
            .i("Evmero-AppUsageStatHelper",
                "report now: " + now + "， mLastReportTime: " + lastReportTime + "， mLastSnapshotTime: "
                    + lastSnapshotTime);
        // Both times at -1 means nothing has been recorded yet; the method returns before reading
        // or clearing the saved duration.
        if (lastReportTime < 0 && lastSnapshotTime < 0) {
            return;
        }
        final long lastSaveDuration = EvmeroConfigHolder.getInstance().getSavedAppUsageDuration();
        // Example: now 100000, last snapshot 90000, last report 60000, saved 2000 gives 100000 -
        // 90000 + 2000 = 12000. If one time is -1, max picks the other one.
        final long duration = now - Math.max(lastSnapshotTime, lastReportTime) + lastSaveDuration;
        // Both times move to now and the saved duration is cleared even when the duration is
        // non-positive or Evmero is not started, so that span is dropped.
        lastReportTime = now;
        lastSnapshotTime = now;
        EvmeroConfigHolder.getInstance().clearSavedAppUsageDuration();
        appConfigHolder.getLogger()
            .i("Evmero-AppUsageStatHelper",
                "report duration: " + duration + "， savedDuration: " + lastSaveDuration + "， now: " + now
                    + "， mLastReportTime: " + lastReportTime + "， mLastSnapshotTime: " + lastSnapshotTime);
        if (duration <= 0) {
            return;
        }
        final Evmero evmero = Evmero.getInstance();
        // If Evmero is not initialized, the duration is lost, because the times and the saved
        // duration were already reset.
        if (evmero.isInitialized()) {
            ReportUtils.onAppUsageReport(duration > 0);
            ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
            final PageRecord pageRecord = evmero.pageTracker.getCurrentPageRecord();
            AppUsageCollector collector = evmero.appUsageCollector;
            // A null collector returns after onAppUsageReport has already been called, so no stat
            // package is added.
            if (collector == null) {
                return;
            }
            statPackage.appUsageStatEvent = collector.buildAppUsageStatEvent(duration, pageRecord);
            evmero.addStatPackage(statPackage, null, null, 4);
        }
    }

    public AppUsageStatHelper() {

    }

    /**
     * The nested holder class is initialized on the first getInstance call, and JVM class
     * initialization creates exactly one instance in a thread-safe way.
     */
    public static class Holder {
        public static final AppUsageStatHelper INSTANCE = new AppUsageStatHelper();
    }
}
