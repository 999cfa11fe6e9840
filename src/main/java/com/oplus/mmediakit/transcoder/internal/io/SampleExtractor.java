/*
 * Exposes a media file's tracks and samples by forwarding each call to one MediaExtractor, whose
 * read position is shared by every caller. The constructor opens the same uri twice: once in the
 * extractor, and once in a MediaMetadataRetriever that only reads metadata and is then released.
 */
package com.oplus.mmediakit.transcoder.internal.io;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 音视频抽取的封装：
 *
 * 提供数据源轨道信息的访问接口：素材中轨道数量、轨道格式、当前采样信息。
 */
public class SampleExtractor implements SampleSource {

    public MediaExtractor extractor = null;

    /**
     * 初始化媒体源的抽取者，并从元数据中读取视频旋转角度。
     */
    public SampleExtractor(Context context, Uri uri) {
        this.extractor = new MediaExtractor();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            this.extractor.setDataSource(context, uri, null);
            retriever.setDataSource(context, uri);
        } catch (IOException e) {
            // On an open failure the retriever is still released, and rotation keeps its default
            // of 0.
            releaseRetriever(retriever);
            return;
        }

        String rotationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        if (null != rotationString) {
            // The metadata holds degrees as text, so for example "90" becomes 90.
            this.rotation = Integer.parseInt(rotationString);
        }
        String durationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (null != durationString) {
            Long.parseLong(durationString);
        }

        releaseRetriever(retriever);
    }

    /**
     * Declared after the constructor but initialized before its body runs, so this 0 does not
     * overwrite the parsed value.
     */
    public int rotation = 0;

    public final void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException ignore) {
        }
    }

    @Override
    public void selectTrack(int trackIndex) {
        this.extractor.selectTrack(trackIndex);
    }

    @Override
    public int getTrackCount() {
        return this.extractor.getTrackCount();
    }

    @Override
    public MediaFormat getTrackFormat(int trackIndex) {
        return this.extractor.getTrackFormat(trackIndex);
    }

    @Override
    public int getSampleTrack() {
        // Returns -1 once no selected track has samples left.
        return this.extractor.getSampleTrackIndex();
    }

    @Override
    public int readSample(ByteBuffer buffer, int offset) {
        // Returns the sample size in bytes, or -1 when no sample is available.
        return this.extractor.readSampleData(buffer, offset);
    }

    @Override
    public int getSampleFlags() {
        return this.extractor.getSampleFlags();
    }

    @Override
    public long getSampleTime() {
        return this.extractor.getSampleTime();
    }

    @Override
    public void advance() {
        this.extractor.advance();
    }

    @Override
    public void release() {
        this.extractor.release();
    }
}
