/*
 * Holds metadata for one media file in public fields and exposes them through MediaMetadata. Most
 * getters return fields as stored. Media type and rotation are derived from integer codes. Unknown
 * codes fall back to UNKNOWN and ROT0, so callers never get null from these two.
 */
package com.kwai.video.editorsdk2.kve;

import com.kwai.kve.MediaMetadata;
import com.kwai.kve.MediaType;
import com.kwai.kve.Rotation;

public class MediaMetadataData implements MediaMetadata {
    public String fileName;
    public int mediaTypeCode;
    public double duration;
    public int width;
    public int height;
    public double fps;
    public int rotationDegrees;
    public int decodeWidth;
    public int decodeHeight;

    @Override
    public MediaType getMediaType() {
        // Code 1 is video and 2 is image. Code 0, and any other value such as 5 or -1, gives
        // UNKNOWN.
        switch (mediaTypeCode) {
            case 0:
                return MediaType.UNKNOWN;
            case 1:
                return MediaType.VIDEO;
            case 2:
                return MediaType.IMAGE;
            default:
                return MediaType.UNKNOWN;
        }
    }

    @Override
    public double getDuration() {
        return duration;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public double getFps() {
        return fps;
    }

    @Override
    public Rotation getRotation() {
        // Same mapping as for frames: 630 becomes 270 and gives ROT270. Negative values and values
        // that are not multiples of 90 give ROT0.
        int rotationDegrees = this.rotationDegrees % 360;

        switch (rotationDegrees) {
            case 0:
                return Rotation.ROT0;
            case 90:
                return Rotation.ROT90;
            case 180:
                return Rotation.ROT180;
            case 270:
                return Rotation.ROT270;
            default:
                return Rotation.ROT0;
        }
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public int getDecodeWidth() {
        return decodeWidth;
    }

    @Override
    public int getDecodeHeight() {
        return decodeHeight;
    }
}
