package emotion;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface EmotionSyncCallback {

    /**
     * The outcome comes back through syncResultCallback as success, error with a message, or
     * cancel.
     */
    void sync(boolean force, @NotNull SyncResultCallback syncResultCallback);

    void onSyncFinished(boolean success);

    @kotlin.Metadata
    public interface SyncResultCallback {
        void onSuccess();
        void onError(@NotNull String message);
        void onCancel();
    }
}
