package app.valmedex.camera;

import g0.a_2;

/**
 * Controls playback of a media file that is set through updateMediaPath.
 */
public interface VideoPlayer {

    void updateMediaPath(@a_2 String filePath);

    void updateFps(int fps);

    void pause();

    void resume();

    void seek(double positionMs);

    long getDurationMs();

    long getCurrentPtsMs();

    void release();
}
