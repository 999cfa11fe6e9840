/*
 * Contract mapping playback time to frame indexes, next frame times, loop length and looping.
 */
package app.animation2;

public interface FrameTimer {

    /**
     * 获取某一帧播放的时间
     */
    long getFrameTimeMs(int frame);

    long getNextFrameTime(long timeMS);

    int getFrameIndex(long timeMS, long lastFrameValidTimeMS);

    long getDuration();

    boolean isInfinite();

}
