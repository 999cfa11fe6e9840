package com.oplus.mmediakit.transcoder.internal.io;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Where the transcoder writes encoded samples: tracks are added first, then samples per track.
 */
public interface SampleSink {

    int addTrack(MediaFormat format, int trackIndex);

    void writeSample(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info);
}
