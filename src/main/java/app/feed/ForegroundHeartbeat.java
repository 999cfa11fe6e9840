/*
 * Reports periodic APP_ACTIVE heartbeats carrying cumulative foreground time while the app is in
 * the foreground. onForeground starts a self-rescheduling task on a main-looper Handler; each run
 * reports and reposts itself while reporting is on and the app is still in the foreground.
 * onBackground sends a final heartbeat, folds the elapsed time into the total and cancels the
 * pending task. The heartbeat task and the lifecycle callbacks share these fields without
 * synchronization.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.evmero.report.EvmeroLogger;

import app.startup2.LogOptFlag;

import kotlin.collections.MapsKt;

import com.kwai.framework.activitycontext.ActivityContext;
import com.velbeno.utility.KLogger;

import config.AppSwitches;

import kotlin.ranges.RangesKt;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ForegroundHeartbeat implements ActivityContext.LifecycleListener {
   @NotNull
   public static final ForegroundHeartbeat.Companion Companion = new ForegroundHeartbeat.Companion(null);
   @NotNull
   public final Handler mainHandler;
   public boolean isReporting;
   public long foregroundStartTime;
   /**
    * Never reset in this class, so it grows across every foreground period of the process.
    */
   public long totalForegroundMs;
   @NotNull
   public static final String sessionId;
   @NotNull
   public final Runnable heartbeatTask;

   public ForegroundHeartbeat() {
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.heartbeatTask = new Runnable() {
         @Override
         public void run() {
            // Once reporting stops or the app leaves the foreground, the task returns without
            // reposting, which ends the loop.
            if (ForegroundHeartbeat.this.isReporting && ActivityContext.getInstance().isAppOnForeground()) {
               ForegroundHeartbeat.this.reportHeartbeat();
               ForegroundHeartbeat.this.mainHandler.postDelayed((Runnable)this, ForegroundHeartbeat.this.computeIntervalMs());
            }

         }
      };
   }

   /**
    * The interval is read fresh on each call and floored at 30 seconds: a configured 10 becomes 30
    * and returns 30000, while 45 returns 45000.
    */
   public final long computeIntervalMs() {
      Objects.requireNonNull(AppSwitches.INSTANCE);
      return RangesKt.coerceAtLeast(((Number)AppSwitches.heartbeatIntervalSeconds.getValue()).longValue(), 30L) * 1000L;
   }

   public final void reportHeartbeat() {
      // Passing true moves the start mark to now, so the same span is not counted again on the
      // next heartbeat.
      long totalMs = this.accumulateForeground(true);
      Map params = MapsKt.mapOf(TuplesKt.to("foreground_time", totalMs), TuplesKt.to("heart_beat_session_id", sessionId));
      if (LogOptFlag.logOptFlag != 0) {
         KLogger.debug("ValmeDexFgHeartbeat", "reportForegroundHeartbeat: " + params);
      }

      EvmeroLogger.reportActivityEvent("APP_ACTIVE", params, ActivityContext.getInstance().getCurrentActivity());
   }

   @Override
   public void onBackground() {
      // Runs before the isReporting check, so a heartbeat is sent even when onBackground arrives
      // without a matching onForeground.
      this.reportHeartbeat();
      if (!this.isReporting) {
         if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("ValmeDexFgHeartbeat", "onBackground ignored: not reporting");
         }

      } else {
         // The heartbeat above already moved the mark to now, so this adds only the milliseconds
         // since and sets the mark to 0, stopping accrual while in the background.
         this.accumulateForeground(false);
         this.isReporting = false;
         if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("ValmeDexFgHeartbeat", "onBackground stop, totalMs=" + this.totalForegroundMs);
         }

         this.mainHandler.removeCallbacks(this.heartbeatTask);
      }
   }

   @Override
   public void onForeground() {
      if (this.isReporting) {
         if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("ValmeDexFgHeartbeat", "onForeground ignored: already reporting");
         }

      } else {
         this.isReporting = true;
         this.foregroundStartTime = SystemClock.elapsedRealtime();
         long intervalMs = this.computeIntervalMs();
         if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("ValmeDexFgHeartbeat", "onForeground start, session=" + sessionId + " intervalMs=" + intervalMs);
         }

         // The first heartbeat fires one interval after coming to the foreground, not immediately.
         this.mainHandler.postDelayed(this.heartbeatTask, intervalMs);
      }
   }

   // Adds the time since the last mark to the total; keeps counting from now only while still in foreground.
   public final long accumulateForeground(boolean isForeground) {
      long now = SystemClock.elapsedRealtime();
      // Example: a mark of 1000 and now of 4000 add 3000 to the total; with true the mark becomes
      // 4000, with false it becomes 0. A mark of 0 means not counting, and nothing is added.
      if (this.foregroundStartTime > 0L) {
         this.totalForegroundMs += now - this.foregroundStartTime;
         this.foregroundStartTime = isForeground ? now : 0L;
      }

      return this.totalForegroundMs;
   }

   static {
      String uuid = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
      sessionId = uuid;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
