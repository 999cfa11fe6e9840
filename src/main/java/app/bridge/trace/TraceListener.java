/*
 * Receives lifecycle callbacks for a bridge request, each given its BridgeRequestContext.
 * TraceReporter calls onPrepare, onStart, onFinish and onComplete (the last with a success flag),
 * and only while the profiler is enabled.
 */
package app.bridge.trace;

import app.bridge.context.BridgeRequestContext;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface TraceListener {

   void onStart(@NotNull BridgeRequestContext context);

   void onError(@NotNull BridgeRequestContext context);

   void onComplete(@NotNull BridgeRequestContext context, boolean isCompleted);

   void onPrepare(@NotNull BridgeRequestContext context);

   void onFinish(@NotNull BridgeRequestContext context);

   void onRetry(@NotNull BridgeRequestContext context);

   void onCancel(@NotNull BridgeRequestContext context);

   void onResume(@NotNull BridgeRequestContext context);
}
