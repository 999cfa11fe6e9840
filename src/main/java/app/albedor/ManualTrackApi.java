/*
 * Manual tracking calls that identify the tracked page by an arbitrary, possibly null object
 * rather than by a string key. They record page info, lifecycle points (init with an explicit
 * time, create, view created, first frame, finish draw), request outcomes and stopping. They can
 * also install a supplier that returns the list of thread stages.
 */
package app.albedor;

import stage.ThreadStage;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.Metadata;

@Metadata
public interface ManualTrackApi {
    void registerPageInfoManually(@Nullable Object page, @Nullable String pageKey, @Nullable String pageInfo);

    void setThreadStageInvokerManually(@Nullable Object page, @Nullable Function0<? extends List<ThreadStage>> invoker);

    void stopTrackManually(@Nullable Object page);

    void trackFinishDrawManually(@Nullable Object page);

    void trackFirstFrameManually(@Nullable Object page);

    void trackInitManually(@Nullable Object page, long initTime);

    void trackOnCreateManually(@Nullable Object page);

    void trackOnViewCreatedManually(@Nullable Object page);

    void trackRequestFailManually(@Nullable Object page, @Nullable String errorMsg);

    void trackRequestFinishManually(@Nullable Object page, boolean isSuccess);
}
