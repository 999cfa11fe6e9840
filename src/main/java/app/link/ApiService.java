/*
 * Declares a service that exposes session values (access token, session key, user and device ids),
 * playback state and controls (status, looping, volume, rate, repeat mode, auto-play) and several
 * RxJava Observable streams. Item lookups return ItemsResult streams. File uploads send byte
 * chunks and return LinkSignal streams. The interface itself sets no order of calls; that is left
 * to whatever implements it.
 */
package app.link;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface ApiService {
    @NotNull
    String getAccessToken();

    int getBufferSize();

    @Nullable
    LinkAccount getCurrentTrack();

    long getDuration();

    @NotNull
    Observable<Object> getEventFlow();

    @Nullable
    String getLastError();

    @NotNull
    Observable<Object> getNotifications();

    @NotNull
    Observable<ActionPayload> getPlaylists();

    int getQuality();

    int getStatus();

    @NotNull
    String getSessionKey();

    @NotNull
    Observable<PushTokenResult> getTracks();

    boolean isLooping();

    boolean isPlaying();

    void setAutoPlay(boolean autoPlay);

    void setPlaybackRate(float rate);

    void setRepeatMode(int repeatMode);

    void setVolume(float volume);

    @NotNull
    Observable<ItemsResult> fetchItems(@NotNull String title, @NotNull String... kind);

    @NotNull
    Observable<ItemsResult> fetchPage(@NotNull String playlistId, @NotNull String nextToken);

    @Nullable
    String getCurrentUserId();

    @Nullable
    String getDeviceId();

    void clearCache();

    void removeItem(@NotNull String trackId);

    @NotNull
    Observable<LinkSignal> uploadChunk(@NotNull String fileId, @NotNull String fileName, @NotNull byte[] chunk);

    /**
     * Takes the same arguments as uploadChunk plus a long offset that the caller supplies with the
     * chunk bytes.
     */
    @NotNull
    Observable<LinkSignal> uploadChunkWithOffset(@NotNull String fileId, @NotNull String fileName, @NotNull byte[] chunk, long offset);

    void release();

    long getTimestamp();
}
