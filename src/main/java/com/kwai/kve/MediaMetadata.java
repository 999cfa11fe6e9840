package com.kwai.kve;

/**
 * What a Decoder reports about the opened file.
 */
public interface MediaMetadata {
    MediaType getMediaType();

    double getDuration();

    int getWidth();

    int getHeight();

    double getFps();

    Rotation getRotation();

    String getFileName();

    int getDecodeWidth();

    int getDecodeHeight();
}
