/*
 * Wraps MediaMuxer so that tracks can register in any order. Writes that arrive before all
 * expected formats are known are queued as copies. The addTrack call that completes the count
 * registers the formats, starts the muxer and flushes the queue in arrival order. Later writes go
 * straight to the muxer.
 */
package com.oplus.mmediakit.transcoder.internal.io;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import app.startup2.LogOptFlag;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedList;

/**
 * 音视频复用的封装。
 */
public class MuxerSink implements SampleSink {

    public MediaMuxer muxer;
    public boolean started;
    public LinkedList<BufferedSample> pending;
    public int addedTracks;
    public int trackCount;
    /**
     * Slot i holds the format for track index i. The return value of muxer.addTrack is not used
     * and samples are written with the slot index, so the slot index is relied on to equal the
     * muxer's own track index.
     */
    public MediaFormat[] trackFormats;

    public MuxerSink(String outputPath, int trackCount, int orientation, int outputFormat) {
        try {
            initMuxer(new MediaMuxer(outputPath, outputFormat), trackCount, orientation);
        } catch (IllegalArgumentException | IOException e) {
        }
    }

    public final void initMuxer(MediaMuxer muxer, int trackCount, int orientation) {
        this.trackCount = trackCount;
        this.muxer = muxer;
        // Orientation has to be set before the muxer starts, which happens only in addTrack.
        this.muxer.setOrientationHint(orientation);
        this.addedTracks = 0;
        this.started = false;
        this.pending = new LinkedList<>();
        this.trackFormats = new MediaFormat[this.trackCount];
    }


    @Override
    public int addTrack(MediaFormat format, int trackIndex) {
        trackFormats[trackIndex] = format;
        addedTracks++;
        if (addedTracks == trackCount) {
            if (LogOptFlag.logOptFlag != 0) {
                this.pending.size();
            }
            for (MediaFormat trackFormat : trackFormats) {
                muxer.addTrack(trackFormat);
            }
            muxer.start();
            started = true;
            // flush the samples buffered before the muxer started
            while (!pending.isEmpty()) {
                BufferedSample sample = pending.removeFirst();
                muxer.writeSampleData(sample.trackIndex, sample.buffer, sample.info);
            }
        }
        return trackIndex;
    }

    @Override
    public void writeSample(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        if (started) {
            // A null buffer after start is dropped without being written.
            if (null == buffer) {
                int logLevel = LogOptFlag.logOptFlag;
            } else {
                muxer.writeSampleData(trackIndex, buffer, info);
            }
        } else {
            BufferedSample sample = new BufferedSample(trackIndex, buffer, info);
            pending.addLast(sample);
        }
    }
}
