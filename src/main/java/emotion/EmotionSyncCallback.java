package emotion;

import org.jetbrains.annotations.NotNull;

@kotlin.e_2
public interface EmotionSyncCallback {

    /**
     * The outcome comes back through syncResultCallback as success, error with a message, or
     * cancel.
     */
    void sync(boolean force, @NotNull SyncResultCallback syncResultCallback);

    void onSyncFinished(boolean success);

    @kotlin.e_2
    public interface SyncResultCallback {
        void onSuccess();
        void onError(@NotNull String message);
        void onCancel();
    }
}
