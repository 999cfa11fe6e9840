package com.kwai.video.wayne.player.main;

/**
 * The playback controls and media facts of a player. Times are in ms.
 */
public interface IMediaPlayerApi {
    void start();

    void seekTo(long msec);

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    /** Frames per second of the video as probed from the source; 0 while unknown. */
    float getProbeFps();

    /** How long the media has actually been played. */
    long getActualPlayedDuration();

    void setPlayerMute(boolean mute);

    /** Plays the range [startMs, endMs] over and over, loopCount times (-1: endlessly). */
    void setAbLoop(long startMs, long endMs, int loopCount, boolean enable);
}
