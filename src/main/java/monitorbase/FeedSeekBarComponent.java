package monitorbase;

import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Holder of the handler-message hook's listener type (see HookRegistry).
 */
public final class FeedSeekBarComponent {
    private FeedSeekBarComponent() {
    }

    /**
     * Told when a Looper starts and ends dispatching one message on the current thread.
     */
    public interface ProgressState {
        void onMessageStart(@NonNull OfflinePackageHandler dispatchSession);

        void onMessageEnd(@NonNull OfflinePackageHandler dispatchSession, @NonNull Message msg, Exception e);
    }
}
