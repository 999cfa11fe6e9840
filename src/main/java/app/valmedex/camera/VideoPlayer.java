/*
 * Controls playback of one media path, with pause and resume, millisecond seeking and position
 * queries, then release.
 */
package app.valmedex.camera;

import androidx.annotation.NonNull;

public interface VideoPlayer {

    void updateMediaPath(@NonNull String filePath);

    void updateFps(int fps);

    void pause();

    void resume();

    void seek(double positionMs);

    long getDurationMs();

    long getCurrentPtsMs();

    void release();
}
