package com.oplus.mmediakit.transcoder.internal.io;

import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Where the transcoder reads encoded samples from, one selected track sample at a time.
 */
public interface SampleSource {

    void selectTrack(int trackIndex);

    int getTrackCount();

    MediaFormat getTrackFormat(int trackIndex);

    int getSampleTrack();

    int readSample(ByteBuffer buffer, int offset);

    int getSampleFlags();

    long getSampleTime();

    void advance();

    void release();
}
