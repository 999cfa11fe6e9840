/*
 * Declares a session that holds a list of EnvironmentInfo items and nested queues of
 * OfflinePackageHandler lists. It has an integer state and volume, resolves a URL from a type
 * string, and notifies registered progress listeners with an int position and total.
 */
package app.playback;

import camera2.EnvironmentInfo;
import camera2.OfflinePackageHandler;

import java.util.List;

public interface MediaSession {
    String resolveUrl(@androidx.annotation.NonNull String type);
    void addListener(@androidx.annotation.NonNull MediaSession.ProgressListener listener);
    void removeListener(@androidx.annotation.NonNull MediaSession.ProgressListener listener);
    int getState();
    @androidx.annotation.NonNull List<EnvironmentInfo> getItems();
    @androidx.annotation.NonNull List<List<OfflinePackageHandler>> getQueues();
    void setItems(@androidx.annotation.NonNull List<EnvironmentInfo> items);
    void setVolume(int volume);
    void shutdown();

    public interface ProgressListener {
        void onProgress(int position, int total);
    }
}
