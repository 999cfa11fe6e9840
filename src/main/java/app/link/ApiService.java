package app.link;

import mh2.t_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.e_2
public interface ApiService {
    @NotNull
    String getAccessToken();

    int getBufferSize();

    /**
     * Getters marked Nullable may return null: getCurrentTrack, getLastError, getCurrentUserId and
     * getDeviceId. All others are NotNull.
     */
    @Nullable
    PigeonAccount getCurrentTrack();

    long getDuration();

    @NotNull
    t_2<Object> getEventFlow();

    @Nullable
    String getLastError();

    @NotNull
    t_2<Object> getNotifications();

    @NotNull
    t_2<ActionPayload> getPlaylists();

    int getQuality();

    int getStatus();

    @NotNull
    String getSessionKey();

    @NotNull
    t_2<PushTokenResult> getTracks();

    boolean isLooping();

    boolean isPlaying();

    void setAutoPlay(boolean autoPlay);

    void setPlaybackRate(float rate);

    void setRepeatMode(int repeatMode);

    void setVolume(float volume);

    /**
     * kind is a varargs parameter, so a caller may pass no kinds, one kind or several.
     */
    @NotNull
    t_2<ItemsResult> fetchItems(@NotNull String title, @NotNull String... kind);

    @NotNull
    t_2<ItemsResult> fetchPage(@NotNull String playlistId, @NotNull String nextToken);

    @Nullable
    String getCurrentUserId();

    @Nullable
    String getDeviceId();

    void clearCache();

    void removeItem(@NotNull String trackId);

    @NotNull
    t_2<LinkSignal> uploadChunk(@NotNull String fileId, @NotNull String fileName, @NotNull byte[] chunk);

    /**
     * The offset is a long, so it can hold positions past the int range.
     */
    @NotNull
    t_2<LinkSignal> uploadChunkWithOffset(@NotNull String fileId, @NotNull String fileName, @NotNull byte[] chunk, long offset);

    void release();

    long getTimestamp();
}
