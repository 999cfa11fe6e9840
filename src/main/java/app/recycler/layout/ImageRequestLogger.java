/*
 * Fresco request listener for icon loads that ignores starts, successes and most producer events.
 * It logs only request cancellation, request failure and producer failure, each through logLine,
 * and a null throwable message is written as the text null. A new instance is attached to each
 * icon request that OperationAdapter builds.
 */
package app.recycler.layout;

import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import app.share.ShareLogger;

public final class ImageRequestLogger implements RequestListener {
    @Override
    public void onProducerEvent(@Nullable String requestId, @Nullable String producerName, @Nullable String eventName) {
    }

    @Override
    public void onProducerFinishWithSuccess(@Nullable String requestId, @Nullable String producerName, @Nullable Map<String, String> map) {
    }

    @Override
    public void onProducerStart(@Nullable String requestId, @Nullable String producerName) {
    }

    @Override
    public boolean requiresExtraMap(@Nullable String str) {
        return false;
    }

    @Override
    public void onProducerFinishWithCancellation(@Nullable String requestId, @Nullable String producerName, @Nullable Map<String, String> map) {
    }

    @Override
    public void onRequestCancellation(@Nullable String id) {
        // String.valueOf turns a null id into the text null.
        logLine("RequestCancel", String.valueOf(id));
    }

    @Override
    public void onRequestStart(@Nullable ImageRequest imageRequest, @Nullable Object callerContext, @Nullable String requestId, boolean isFastUri) {
    }

    @Override
    public void onRequestSuccess(@Nullable ImageRequest imageRequest, @Nullable String requestId, boolean isFastUri) {
    }

    public final void logLine(String tag, String msg) {
        // Lines are tagged ShareSDK_ZZ as "tag : msg".
        ShareLogger.INSTANCE.logInfo("ShareSDK_ZZ", tag + " : " + msg);
    }

    @Override
    public void onProducerFinishWithFailure(@Nullable String requestId, @Nullable String producerName, @Nullable Throwable th, @Nullable Map<String, String> map) {
        // Producer failures list the request id, the producer name and the error text, separated
        // by commas.
        logLine("ProducerFinishFail", requestId + ", " + producerName + ", " + (th != null ? th.getMessage() : null));
    }

    @Override
    public void onUltimateProducerReached(@Nullable String requestId, @Nullable String producerName, boolean success) {
    }

    @Override
    public void onRequestFailure(@Nullable ImageRequest request, @Nullable String requestId, @Nullable Throwable throwable, boolean isFastUri) {
        // The message joins the request id, the fast-URI flag and the error text, e.g. r1, false,
        // timeout for a request that is not fast.
        logLine("RequestFail", requestId + ", " + isFastUri + ", " + (throwable != null ? throwable.getMessage() : null));
    }
}
