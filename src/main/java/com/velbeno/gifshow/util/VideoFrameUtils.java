package com.velbeno.gifshow.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;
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

    /**
     * The first frame of the video (a local path or a URL), scaled down by sampleSize as
     * BitmapTransformer does; null when no frame can be read.
     */
    public static Bitmap getVideoFrame(String videoPath, int sampleSize) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath, new HashMap<>());
            Bitmap frame = retriever.getFrameAtTime();
            return frame != null ? BitmapTransformer.transform(frame, sampleSize) : null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
