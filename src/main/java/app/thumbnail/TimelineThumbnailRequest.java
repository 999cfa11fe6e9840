/*
 * Describes one timeline thumbnail: its track, source path, time in seconds and target size. The
 * constructor rejects invalid arguments and raises small sizes to a minimum width. getCacheKey
 * builds a key from the path, the time formatted with timeFormat, and the rotation. It memoizes
 * that key on first use, so later changes to rotation or timeFormat do not alter it. toString also
 * calls getCacheKey and so fixes the key.
 */
package app.thumbnail;

import app.util.NumberFormats;
import util.StringUtils2;

import com.velbeno.utility.KLogger;

import app.editor.ThumbnailRenderOptions;

import app.startup2.LogOptFlag;

import java.text.NumberFormat;
import java.util.Locale;

public class TimelineThumbnailRequest {

    public int priority;

    public boolean loaded;

    public final boolean cacheable;

    public final int trackIndex;
    @androidx.annotation.NonNull
    public final String path;
    public final double time;

    public final int width;

    public final int height;

    public final boolean keepAspect;

    public String cacheKey;
    public int rotation;

    public ThumbnailRenderOptions renderOptions;

    public NumberFormat timeFormat;

    public boolean isLoaded() {
        return loaded;
    }

    @androidx.annotation.NonNull
    public String getSizeKey() {
        // The size key ignores time and rotation, so requests for the same file and size share it.
        return String.format(Locale.US, "%d_%d_%s", width, height, path);
    }

    public boolean isFirst() {
        // True for any time under one second, e.g. 0.0 or 0.99.
        return time < 1f;
    }

    @androidx.annotation.NonNull
    public String getCacheKey() {
        if (cacheKey == null) {
            // For example, path "/a.mp4", a time formatted as "1.23" and rotation 90 give
            // "/a.mp4_1.23_90".
            cacheKey = String.format(Locale.US, "%s_%s_%s", path, timeFormat.format(time), rotation);
            if (LogOptFlag.logOptFlag != 0) {
                KLogger.info("TLThumbnailRequest", "getCacheKey: key=" + cacheKey);
            }
        }
        return cacheKey;
    }

    @Override
    public String toString() {
        // Calling toString builds and memoizes the cache key if it is not yet set.
        return "TimeLineThumbnailRequest mTrackIndex=" + trackIndex + " mTime=" + time + " isFirst=" + isFirst() + " cacheKey= " + getCacheKey();
    }

    public TimelineThumbnailRequest(
            int trackIndex,
            @androidx.annotation.NonNull String path,
            double timeSec,
            boolean cacheable,
            int width,
            int height,
            boolean keepAspect
    ) {

        // timeFormat is assigned before validation, so it is set even for arguments that are then
        // rejected.
        this.timeFormat = NumberFormats.create("0.00");

        // Track index and time must be non-negative, both dimensions positive, and the path
        // non-empty.
        if (trackIndex < 0 || timeSec < 0 || width <= 0 || height <= 0 || StringUtils2.isEmpty(path)) {
            throw new RuntimeException("wrong args index="
                    + trackIndex + " width=" + width + " height="
                    + height + " path=" + path + " time=" + timeSec);
        }
        this.trackIndex = trackIndex;
        this.path = path;
        this.time = timeSec;
        this.cacheable = cacheable;
        // Small thumbnails are scaled up to a width of 100, keeping the aspect ratio
        if (width < 100) {
            this.width = 100;
            // Integer math truncates. For example, 50x80 becomes 100x160, and 30x40 becomes
            // 100x133.
            this.height = 100 * height / width;
        } else {
            this.width = width;
            this.height = height;
        }
        this.keepAspect = keepAspect;
    }
}
