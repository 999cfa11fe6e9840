/*
 * Plays the frames forward in order and repeats. Time is reduced modulo the cached total duration.
 * Playback ends (-1) after loopCount full passes unless loopCount is 0, and frames are found by a
 * linear scan of cumulative durations.
 */
package app.animation2;

import anim.frames.AnimationInfo;

/**
 * A simple frame timer implementation
 */
public class SimpleFrameTimer implements FrameTimer {

    public final AnimationInfo frames;
    public long cachedDuration = -1;

    public SimpleFrameTimer(AnimationInfo frames) {
        this.frames = frames;
    }

    @Override
    public long getFrameTimeMs(int frame) {
        long frameTime = 0;
        for (int i = 0; i < frame; i++) {
            frameTime += frames.getFrameDurationMs(i);
        }
        return frameTime;
    }

    @Override
    public int getFrameIndex(long timeMS, long lastFrameComplete) {
        final long duration = getDuration();

        if (duration == 0) {
            // All durations are zero here, so findFrameIndex falls through to frame 0.
            return findFrameIndex(0);
        }

        if (!isInfinite() && timeMS / getDuration() >= frames.getLoopCount()) {
            return -1;
        }

        return findFrameIndex(timeMS % duration);
    }

    @Override
    public long getNextFrameTime(long now) {
        final long duration = getDuration();
        if (duration == 0) {
            return -1;
        }

        // The loop number is now/duration; with loopCount 2 and duration 400, any now from 800 on
        // ends playback.
        if (!isInfinite() && now / getDuration() >= frames.getLoopCount()) {
            return -1;
        }

        long timeInLoop = now % duration;
        long nextTime = 0;
        final int count = frames.getFrameCount();
        // Stops at the first cumulative end past timeInLoop; durations 100,200,100 and now=1150
        // give timeInLoop 350, nextTime 400 and a result of 1200.
        for (int i = 0; i < count && nextTime <= timeInLoop; i++) {
            nextTime += frames.getFrameDurationMs(i);
        }

        return now + (nextTime - timeInLoop);
    }

    @Override
    public long getDuration() {
        if (cachedDuration != -1) {
            return cachedDuration;
        }
        cachedDuration = 0;
        final int count = frames.getFrameCount();
        for (int i = 0; i < count; i++) {
            cachedDuration += frames.getFrameDurationMs(i);
        }
        return cachedDuration;
    }

    @Override
    public boolean isInfinite() {
        return frames.getLoopCount() == 0;
    }

    /**
     * Returns the frame whose cumulative span contains timeMS, or 0 when timeMS is at or past the
     * total.
     */
    public int findFrameIndex(long timeMS) {
        long nextFrameTime = 0;
        final int count = frames.getFrameCount();
        for (int i = 0; i < count; i++) {
            nextFrameTime += frames.getFrameDurationMs(i);
            if (timeMS < nextFrameTime) {
                return i;
            }
        }
        return 0;
    }

}
