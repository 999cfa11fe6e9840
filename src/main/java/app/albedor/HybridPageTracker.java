/*
 * Tracking calls for hybrid pages, on top of the manual calls it inherits from ManualTrackApi.
 * Pages are identified either by a page key or by a pattern URL for calls coming from H5 content.
 * Methods cover listener and interceptor registration, stopping tracking, draw completion, request
 * success or failure, and cancellation, with an optional error message.
 */
package app.albedor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import hybridpage.RequestFinishInterceptor;
import kotlin.Metadata;

@Metadata
public interface HybridPageTracker extends ManualTrackApi {
    void registerNativePageEventListener(@NotNull NativePageEventListener nativePageEventListener);

    void registerRequestFinishInterceptor(@NotNull String pageKey, @NotNull RequestFinishInterceptor requestFinishInterceptor);

    /**
     * AlbeDorManager forwards this call and then removes the cached config for the same key.
     */
    void stopTrack(@NotNull String pageKey);

    void stopTrackFromH5(@NotNull String patternUrl);

    void trackCancelFromH5(@NotNull String patternUrl, @Nullable String errorMsg);

    void trackFailFromH5(@NotNull String patternUrl, @Nullable String errorMsg);

    void trackFinishDrawFromH5(@NotNull String patternUrl);

    void trackFinishDrawFromHybridPage(@NotNull String pageKey);

    void trackRequestFailFromHybridPage(@NotNull String pageKey, @Nullable String errorMsg);

    void trackRequestFinishFromHybridPage(@NotNull String pageKey);
}
