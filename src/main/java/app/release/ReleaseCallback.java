package app.release;

import com.kwai.player.qos.KwaiPlayerResultQos;

/**
 * Told once a player asked to release asynchronously has let go of its resources, with the
 * quality-of-service result of the playback.
 */
public interface ReleaseCallback {
    void onRelease(KwaiPlayerResultQos result);
}
