/*
 * Declares a callback that receives current and total counts plus a progress double. Its companion
 * holds one listener that ignores every update, which KMPHttpRequest.Builder uses as its default.
 */
package app.feed.network;

import com.kwai.kmp.napi.generator.KNapiBindInterface;
import com.kwai.kmp.napi.generator.KNapiBindMethod;

import org.jetbrains.annotations.NotNull;

@KNapiBindInterface
public interface ProgressListener {
    @NotNull
    Companion COMPANION = Companion.instance;

    @KNapiBindMethod
    void onProgress(long current, long total, double progress);

    /**
     * The companion is reached through the COMPANION constant, so the no-op listener is shared
     * across all users.
     */
    final class Companion {
        public static final Companion instance = new Companion();

        /** Listener that ignores every progress update. */
        @NotNull
        public static final ProgressListener noOp = new ProgressListener() {
            @Override
            public void onProgress(long current, long total, double progress) {
            }
        };

        /**
         * Returns the same instance on every call, so it can be compared by reference.
         */
        @NotNull
        public final ProgressListener getNoOp() {
            return noOp;
        }
    }
}
