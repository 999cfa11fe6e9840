/*
 * Playback control surface: start, pause and playing-state query, plus mute, speed and volume
 * setters.
 */
package app.media4;

public interface MediaControl {
    boolean isPlaying();

    void pause();

    void setMuted(boolean muted);

    void setSpeed(float speed);

    void setVolume(float volume);

    void start();
}
