/*
 * Control surface for a video player: play and pause, mute, looping, scale mode and rotation,
 * preparing at a given start position and index, and queries for the playing and prepared state.
 */
package album2;

public interface PlayerControl {
    void setMuted(boolean isMuted);

    void play();

    void setLooping(boolean isLooping);

    void pause();

    boolean isPlaying();

    void prepareAt(boolean reset, long startPosition, int startIndex);

    void setScaleMode(int scaleMode);

    void setRotation(int rotationDegrees);

    boolean isPrepared();
}
