package com.velbeno.gifshow.util;

import android.graphics.Bitmap;

import java.util.List;

import app.exception.VideoFrameSequenceExtractor;
import io.reactivex.Observable;

/**
 * Frames of a local video, decoded one by one.
 */
public final class VideoFrameUtils {
    private VideoFrameUtils() {
    }

    /**
     * Emits the frame at each time (microseconds), in list order; times with no frame are skipped.
     * Decoding runs on the subscribing thread.
     */
    public static Observable<Bitmap> extractFrames(String videoPath, List<Long> timesUs) {
        return Observable.create(new VideoFrameSequenceExtractor(videoPath, timesUs));
    }
}
