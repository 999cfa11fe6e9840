/*
 * Reports bridge request timing to the profiler listener held in BridgeCenter's ServiceConfig.
 * Each method does nothing unless isOpenProfiler() is true. When it is, the method stamps times on
 * the BridgeRequestContext from SystemClock.elapsedRealtime() and forwards the context to the
 * listener if one is set. startTrace must run before finishTrace, because finishTrace subtracts
 * the resolveTime that startTrace records.
 */
package app.bridge.trace;

import android.os.SystemClock;

import app.bridge.context.BridgeRequestContext;

import com.kwai.bridge.BridgeCenter;

import config2.ServiceConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TraceReporter {

   public static final TraceReporter INSTANCE = new TraceReporter();

   public final void prepareTrace(@NotNull BridgeRequestContext context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      BridgeCenter bridgeCenter = BridgeCenter.instance;
      ServiceConfig serviceConfig = bridgeCenter.getConfig();
      // A null config throws NullPointerException through Intrinsics.throwNpe instead of skipping
      // the trace; the config is fetched again after the profiler check.
      if (serviceConfig == null) {
         Intrinsics.throwNpe();
      }
      if (serviceConfig.isOpenProfiler()) {
         serviceConfig = bridgeCenter.getConfig();
         if (serviceConfig == null) {
            Intrinsics.throwNpe();
         }
         TraceListener listener = serviceConfig.getProfilerListener();
         if (listener != null) {
            listener.onPrepare(context);
         }
      }
   }

   public final void finishTrace(@NotNull BridgeRequestContext context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      BridgeCenter bridgeCenter = BridgeCenter.instance;
      ServiceConfig serviceConfig = bridgeCenter.getConfig();
      if (serviceConfig == null) {
         Intrinsics.throwNpe();
      }
      if (serviceConfig.isOpenProfiler()) {
         context.invokeTime = SystemClock.elapsedRealtime();
         // finishTime is the span from startTrace to now; for example, a resolveTime of 1000 and
         // an invokeTime of 1250 give 250 ms. Without an earlier startTrace, resolveTime holds
         // whatever value the context already had.
         context.finishTime = context.invokeTime - context.resolveTime;
         serviceConfig = bridgeCenter.getConfig();
         if (serviceConfig == null) {
            Intrinsics.throwNpe();
         }
         TraceListener listener = serviceConfig.getProfilerListener();
         if (listener != null) {
            listener.onFinish(context);
         }
      }
   }

   public final void startTrace(@NotNull BridgeRequestContext context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      BridgeCenter bridgeCenter = BridgeCenter.instance;
      ServiceConfig serviceConfig = bridgeCenter.getConfig();
      if (serviceConfig == null) {
         Intrinsics.throwNpe();
      }
      if (serviceConfig.isOpenProfiler()) {
         // resolveTime is set only when profiling is on, which is the same condition finishTrace
         // checks before using it.
         context.resolveTime = SystemClock.elapsedRealtime();
         serviceConfig = bridgeCenter.getConfig();
         if (serviceConfig == null) {
            Intrinsics.throwNpe();
         }
         TraceListener listener = serviceConfig.getProfilerListener();
         if (listener != null) {
            listener.onStart(context);
         }
      }
   }

   public final void completeTrace(@Nullable BridgeRequestContext context, boolean isSuccess) {
      // Unlike the other methods, this one accepts a null context and ignores it.
      if (context != null) {
         BridgeCenter bridgeCenter = BridgeCenter.instance;
         ServiceConfig serviceConfig = bridgeCenter.getConfig();
         if (serviceConfig == null) {
            Intrinsics.throwNpe();
         }
         if (serviceConfig.isOpenProfiler()) {
            context.checkTime = SystemClock.elapsedRealtime();
            // replyTime runs from the context's enter time to now; an enterTime of 500 and a
            // checkTime of 900 give 400 ms.
            context.replyTime = context.getCheckTime() - context.getEnterTime();
            serviceConfig = bridgeCenter.getConfig();
            if (serviceConfig == null) {
               Intrinsics.throwNpe();
            }
            TraceListener listener = serviceConfig.getProfilerListener();
            if (listener != null) {
               listener.onComplete(context, isSuccess);
            }
         }
      }
   }
}
