package app.imageprocess;

import android.graphics.Bitmap;

/**
 * Samples frames from a video between two times and hands each one to a Callback.
 */
public final class FrameSampler {
    private FrameSampler() {
    }

    /**
     * Receives the sampled frames of the range [startTime, endTime]; sampling stops once
     * isCancelled answers true.
     */
    public abstract static class Callback {
        public final long startTime;
        public final long endTime;

        public Callback(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public abstract boolean isCancelled();

        public abstract void onFrame(Bitmap bitmap, long time);
    }
}
