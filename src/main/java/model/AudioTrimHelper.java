package model;

/**
 * Owner of the audio trim request (clip an audio URL from a start to an end time on the server).
 * The request is built where it is used; callers name this class as the hot-patch key of that
 * step.
 */
public final class AudioTrimHelper {
    private AudioTrimHelper() {
    }
}
