package app.playback;

import camera2.EnvironmentInfo;
import camera2.OfflinePackageHandler;

import java.util.List;

public interface MediaSession {
    String resolveUrl(@g0.a_2 String type);
    void addListener(@g0.a_2 MediaSession.ProgressListener listener);
    void removeListener(@g0.a_2 MediaSession.ProgressListener listener);
    int getState();
    @g0.a_2 List<EnvironmentInfo> getItems();
    @g0.a_2 List<List<OfflinePackageHandler>> getQueues();
    void setItems(@g0.a_2 List<EnvironmentInfo> items);
    void setVolume(int volume);
    void shutdown();

    /**
     * Listener handed to addListener and taken away again with removeListener.
     */
    public interface ProgressListener {
        /**
         * Gives a position together with the total it belongs to.
         */
        void onProgress(int position, int total);
    }
}
