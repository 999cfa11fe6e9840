/*
 * Logs image pipeline request events for loading images: success and cancellation as info lines,
 * and failure as an error with its cause. The request, request id and prefetch flag are ignored,
 * so every request is logged the same way.
 */
package yoda.ui;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import org.jetbrains.annotations.Nullable;

import hi1.Logger2;

public final class FrescoRequestListener extends BaseRequestListener {
    @Override
    public void onRequestSuccess(@Nullable ImageRequest request, @Nullable String requestId, boolean isPrefetch) {
        Logger2.logger.logInfo("Yoda fresco set loading image success.");
    }

    @Override
    public void onRequestFailure(@Nullable ImageRequest request, @Nullable String requestId, @Nullable Throwable throwable, boolean isPrefetch) {
        Logger2.logger.logError("Yoda fresco set loading image fail.", throwable);
    }

    @Override
    public void onRequestCancellation(@Nullable String requestId) {
        Logger2.logger.logInfo("Yoda fresco set loading image cancel.");
    }
}
