/*
 * Tracks playback step by step. getFrameIndex locates the frame by time on the first call, or when
 * lastFrameComplete differs from the previous call's time. Otherwise it advances at most one frame
 * per call, once the current frame's duration has elapsed, and counts wraps in loopsDone.
 * getNextFrameTime reads currentFrame, lastFrameTime and loopsDone, so it depends on getFrameIndex
 * having run first.
 */
package app.animation2;

import anim.frames.AnimationInfo;

/**
 * A simple frame timer implementation that keeps track of the current loop state
 */
public class CachingFrameTimer implements FrameTimer {

    public final AnimationInfo frames;

    public long cachedDuration = -1;
    public int loopsDone = 0;
    public int currentFrame = -1;
    /**
     * Time at which currentFrame was last entered; lastTime is the timeMS of the previous
     * getFrameIndex call.
     */
    public long lastFrameTime = -1;
    public long lastTime = -1;

    public CachingFrameTimer(AnimationInfo frames) {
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
            return -1;
        }

        if (!isInfinite() && timeMS / getDuration() >= frames.getLoopCount()) {
            return -1;
        }

        long nextFrameTime = 0;
        int index = 0;
        // Finds the frame that contains timeMS within one loop; with durations 100,200,100 and
        // timeMS=550, 550%400=150 passes 100 and stops at 300, giving frame 1.
        do {
            nextFrameTime += frames.getFrameDurationMs(index);
            index++;
        } while (timeMS % duration >= nextFrameTime);

        // 首次调用或上一帧时间不连续时，按时间重新定位
        if (currentFrame == -1 || lastFrameComplete != lastTime) {
            this.lastFrameTime = timeMS;
            this.lastTime = timeMS;
            currentFrame = index - 1;
            loopsDone = 0;
            return currentFrame;
        } else {
            lastTime = timeMS;
        }

        long duration1 = frames.getFrameDurationMs(currentFrame);
        // E.g. a frame entered at 1000 with a 100 ms duration: a call at 1100 moves to the next
        // frame and restarts its clock at 1100.
        if (lastFrameTime + duration1 <= timeMS) {
            this.lastFrameTime = timeMS;
            currentFrame++;
            if (currentFrame >= frames.getFrameCount()) {
                currentFrame = 0;
                loopsDone++;
            }
        }
        return currentFrame;
    }

    @Override
    public long getNextFrameTime(long now) {
        final long duration = getDuration();
        if (duration == 0) {
            return -1;
        }

        if (!isInfinite() && loopsDone >= frames.getLoopCount()) {
            return -1;
        }

        long frameDuration = frames.getFrameDurationMs(currentFrame);
        long nextTime = lastFrameTime + frameDuration;

        // If the frame is already overdue, schedule one full frame duration from now rather than a
        // time in the past.
        if (nextTime < now) {
            nextTime = now + frameDuration;
        }

        return nextTime;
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
}
