/*
 * Exposes the video embedded in a motion-photo JPEG as an android MediaExtractor, limited to the
 * byte range given by the file's XMP metadata. A setDataSource overload must succeed before the
 * track and sample methods do anything. Until then, and after release, each of those methods
 * returns false, 0, null or -1, or does nothing. Both overloads parse the metadata first and store
 * it even when it is null. Only after a successful parse do they release any earlier extractor and
 * create a new one, so a failed parse leaves the earlier extractor in place.
 */
package com.vivo.extractor.jpeg;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.vivo.extractor.Extractor;
import com.vivo.media.common.motionphoto.MotionPhotoMetadata;
import com.vivo.media.common.util.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

public class MotionPhotoExtractor implements Extractor {
    private static final String TAG = "MotionPhotoExtractor";
    /**
     * This holds the metadata from the last setDataSource call, or null when that call found none;
     * getMetadata returns it.
     */
    public MotionPhotoMetadata metadata;
    /**
     * This is null before a successful setDataSource and after release; every delegate checks it.
     */
    public MediaExtractor mediaExtractor;

    public MotionPhotoExtractor() {
        Logger.i(TAG, "MotionPhotoExtractor version:1.0.0.0-portrait_live-0213");
    }

    @Override
    public boolean setDataSource(String path) throws IOException, ErrnoException {
        Logger.i(TAG, "setDataSource path:" + path);
        if (path == null) {
            return false;
        }
        if (new File(path).exists()) {
            // A missing file or missing metadata makes the method return false without touching
            // the current extractor.
            this.metadata = MotionPhotoXmpParser.parserMotionPhotoMeta(path);
            if (this.metadata == null) {
                Logger.w(TAG, "setDataSource motion photo meta is null");
                return false;
            }
            release();
            this.mediaExtractor = new MediaExtractor();
            FileDescriptor fd = null;
            try {
                fd = Os.open(path, OsConstants.O_RDONLY, OsConstants.S_IRWXU | OsConstants.S_IRWXG);
                // The start and size from the metadata are taken from the beginning of the file.
                this.mediaExtractor.setDataSource(fd, this.metadata.videoStartPosition, this.metadata.videoSize);
                return true;
            } finally {
                // The descriptor is closed once setDataSource has returned, whether or not it
                // threw. A close failure is swallowed so it cannot hide the result.
                if (fd != null) {
                    try {
                        Os.close(fd);
                    } catch (ErrnoException e) {
                        // Closing failures are ignored.
                    }
                }
            }
        } else {
            Logger.e(TAG, "setDataSource file not found, path:" + path);
            return false;
        }
    }

    @Override
    public boolean setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
        Logger.i(TAG, "setDataSource fd:" + fd + " offset:" + offset + " length:" + length);
        if (fd == null || !fd.valid()) {
            Logger.e(TAG, "setDataSource fd is invalid");
            return false;
        }
        this.metadata = MotionPhotoXmpParser.parserMotionPhotoMeta(fd, offset, length);
        if (this.metadata == null) {
            Logger.w(TAG, "setDataSource motion photo meta is null");
            return false;
        }
        release();
        this.mediaExtractor = new MediaExtractor();
        // The metadata start is treated as relative to offset. For example, offset 4096 with
        // videoStartPosition 100000 makes the extractor begin at byte 104096 of the descriptor.
        this.mediaExtractor.setDataSource(fd, offset + this.metadata.videoStartPosition, this.metadata.videoSize);
        return true;
    }

    @Override
    public MotionPhotoMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public void release() {
        MediaExtractor mediaExtractor2 = this.mediaExtractor;
        if (mediaExtractor2 != null) {
            mediaExtractor2.release();
            this.mediaExtractor = null;
        }
    }

    @Override
    public void selectTrack(int index) {
        MediaExtractor mediaExtractor2 = this.mediaExtractor;
        if (mediaExtractor2 != null) {
            mediaExtractor2.selectTrack(index);
        }
    }

    @Override
    public void unselectTrack(int index) {
        MediaExtractor mediaExtractor2 = this.mediaExtractor;
        if (mediaExtractor2 != null) {
            mediaExtractor2.unselectTrack(index);
        }
    }

    @Override
    public void seekTo(long timeUs, int mode) {
        MediaExtractor mediaExtractor2 = this.mediaExtractor;
        if (mediaExtractor2 != null) {
            mediaExtractor2.seekTo(timeUs, mode);
        }
    }

    @Override
    public boolean advance() {
        MediaExtractor mediaExtractor2 = this.mediaExtractor;
        if (mediaExtractor2 != null) {
            return mediaExtractor2.advance();
        }
        return false;
    }

    @Override
    public int getTrackCount() {
        MediaExtractor mediaExtractor2 = this.mediaExtractor;
        if (mediaExtractor2 != null) {
            return mediaExtractor2.getTrackCount();
        }
        return 0;
    }

    @Override
    public MediaFormat getTrackFormat(int index) {
        MediaExtractor mediaExtractor2 = this.mediaExtractor;
        if (mediaExtractor2 != null) {
            return mediaExtractor2.getTrackFormat(index);
        }
        return null;
    }

    @Override
    public int getSampleFlags() {
        MediaExtractor mediaExtractor2 = this.mediaExtractor;
        if (mediaExtractor2 != null) {
            return mediaExtractor2.getSampleFlags();
        }
        // Like the other sample getters, this returns -1 when no extractor is set.
        return -1;
    }

    @Override
    public long getSampleSize() {
        MediaExtractor mediaExtractor2 = this.mediaExtractor;
        if (mediaExtractor2 != null) {
            return mediaExtractor2.getSampleSize();
        }
        return -1;
    }

    @Override
    public long getSampleTime() {
        MediaExtractor mediaExtractor2 = this.mediaExtractor;
        if (mediaExtractor2 != null) {
            return mediaExtractor2.getSampleTime();
        }
        return -1;
    }

    @Override
    public int getSampleTrackIndex() {
        MediaExtractor mediaExtractor2 = this.mediaExtractor;
        if (mediaExtractor2 != null) {
            return mediaExtractor2.getSampleTrackIndex();
        }
        return -1;
    }

    @Override
    public int readSampleData(ByteBuffer buffer, int offset) {
        MediaExtractor mediaExtractor2 = this.mediaExtractor;
        if (mediaExtractor2 != null) {
            return mediaExtractor2.readSampleData(buffer, offset);
        }
        return -1;
    }
}
