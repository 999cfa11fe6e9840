/*
 * Plays the frames forward and then backward (0,1,…,n-1,…,1), and repeats that bounce. getDuration
 * sums one bounce period and caches it. getFrameIndex and getNextFrameTime reduce time modulo that
 * period and return -1 once loopCount periods have passed; a loopCount of 0 means endless. They
 * then walk the bounce sequence, and findBounceIndex leaves its direction in the shared reversing
 * field.
 */
package app.animation2;

import androidx.annotation.NonNull;

import anim.frames.AnimationInfo;

/**
 * A bounce frame timer implementation
 */
public class BounceFrameTimer implements FrameTimer {

    @NonNull
    public final AnimationInfo frames;

    /**
     * Direction left by the last findBounceIndex walk; it is reset at both ends, so each walk
     * recomputes it starting from frame 0.
     */
    public volatile boolean reversing = false;
    public long cachedDuration = -1;

    public BounceFrameTimer(@NonNull AnimationInfo frames) {
        this.frames = frames;
    }

    @Override
    public long getFrameTimeMs(int frame) {
        // Sum of the durations of the frames before frame, i.e. its start in a forward pass,
        // ignoring the bounce.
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
            return findBounceIndex(0);
        }

        if (!isInfinite() && timeMS / getDuration() >= frames.getLoopCount()) {
            return -1;
        }

        return findBounceIndex(timeMS % duration);
    }

    @Override
    public long getNextFrameTime(long now) {
        final long duration = getDuration();
        if (duration == 0) {
            return -1;
        }

        if (!isInfinite() && now / getDuration() >= frames.getLoopCount()) {
            return -1;
        }

        // Same walk as findBounceIndex but with a local direction; e.g. durations 100,100,100 and
        // now=250 give nextTime 300, so the next frame is 50 ms later.
        long timeInLoop = now % duration;
        long nextTime = 0;
        boolean reverse = false;
        int index = 0;
        final int count = frames.getFrameCount();
        while (nextTime <= timeInLoop) {
            nextTime += frames.getFrameDurationMs(index);
            if (index <= 0) {
                reverse = false;
            } else if (index >= count - 1) {
                reverse = true;
            }
            if (reverse) {
                index--;
            } else {
                index++;
            }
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
            // 首尾帧只播放一次，中间帧往返各播放一次
            if (i == count - 1 || i == 0) {
                cachedDuration += frames.getFrameDurationMs(i);
            } else {
                cachedDuration += frames.getFrameDurationMs(i) * 2;
            }
        }
        return cachedDuration;
    }

    @Override
    public boolean isInfinite() {
        return frames.getLoopCount() == 0;
    }

    /**
     * Walks the bounce sequence, adding each visited frame's end time; the index has already moved
     * one step, so the step is undone (+1 when reversing, -1 going forward). E.g. with 100 ms
     * frames and timeMS=250, frame 2 ends at 300 while reversing, so index 1 returns 2.
     */
    public int findBounceIndex(long timeMS) {
        long nextFrameTime = 0;
        int index = 0;
        while (true) {
            nextFrameTime += frames.getFrameDurationMs(index);
            if (index >= frames.getFrameCount() - 1) {
                reversing = true;
            }
            if (index <= 0) {
                reversing = false;
            }
            if (reversing) {
                index--;
            } else {
                index++;
            }
            if (timeMS < nextFrameTime) {
                if (reversing) {
                    return index + 1;
                }
                return index - 1;
            }
        }
    }
}
