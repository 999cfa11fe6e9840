package app.im;

/**
 * Receives the fetched KeyConfigStore; onCancel reports a cancelled fetch instead.
 */
public interface FetchCallback {
    void onResult(KeyConfigStore keyConfigStore);

    void onCancel();
}
