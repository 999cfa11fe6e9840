package anim.frames;

/**
 * Read-only timing description of an animation: frame count, per-frame durations and loop count.
 */
public interface AnimationInfo {

    /**
     * Returns the total number of animation loops specified by this instance.
     */
    int getLoopCount();

    /**
     * Returns the duration of the given frame in milliseconds.
     *
     * @param frameNumber The frame number of the frame we want the length of.
     */
    int getFrameDurationMs(int frameNumber);

    /**
     * Returns the number of frames.
     */
    int getFrameCount();

}
