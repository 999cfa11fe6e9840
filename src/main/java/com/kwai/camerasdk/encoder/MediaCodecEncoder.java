/*
 * Wraps Android MediaCodec as an H.264 or H.265 video encoder that takes frames either through an
 * input Surface or as YUV byte arrays copied into codec input buffers. initEncode builds the
 * MediaFormat, then creates, configures and starts the codec and caches its buffer arrays; every
 * other codec call depends on it having succeeded. Callers then queue frames and poll
 * dequeueOutputBuffer, which keeps the codec-config output in configData and puts it in front of
 * every key frame; each returned index goes back to the codec through releaseOutputBuffer.
 * setBitrate and requestEncode adjust a running codec. release stops the codec and waits up to 5
 * s, while asyncRelease hands it to a shared pool that has a 5 s watchdog.
 */
package com.kwai.camerasdk.encoder;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import androidx.annotation.Keep;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.utils.LatchUtils;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 用于硬编码的工具类
 */
@TargetApi(18)
@Keep
public class MediaCodecEncoder {
    public static final String TAG = "MediaCodecEncoder";
    public static final String H264_MIME_TYPE = "video/avc";
    public static final String H265_MIME_TYPE = "video/hevc";
    /**
     * These are written to the "bitrate-mode" format key and equal
     * MediaCodecInfo.EncoderCapabilities BITRATE_MODE_VBR (1) and BITRATE_MODE_CBR (2).
     */
    public static final int H264_BITRATE_MODE_VBR = 1; // Variable Bitrate.
    public static final int H264_BITRATE_MODE_CBR = 2; // Constant Bitrate.

    /**
     * 是否开启色彩空间设置。该实验开启后将显式地设置编码器的 KEY_COLOR_STANDARD 为 COLOR_STANDARD_BT601_PAL。
     */
    public static boolean enableColorSpaceSetting = false;
    /**
     * 是否默认使用固定码率。
     */
    public static boolean enableBitrateModeCbr = false;

    /**
     * initEncode compares its int profile argument against these values and only for H.264; any
     * other number leaves the baseline profile in place.
     */
    public enum H264Profile {
        BASELINE(0), MAIN(1), HIGH(2);
        public final int value;

        public int getValue() {
            return value;
        }

        H264Profile(int value) {
            this.value = value;
        }
    }

    /**
     * 输出Buffer
     */
    @Keep
    public static class OutputBufferInfo {
        /**
         * Either a slice that still shares the codec's output memory or, for key frames, a new
         * direct buffer holding config data plus the frame.
         */
        public final ByteBuffer buffer;
        /**
         * The codec output index to hand to releaseOutputBuffer, or -2 when the buffer info was
         * invalid and -1 when dequeueing threw.
         */
        public final int index;
        public final boolean isKeyFrame;
        public final long timestamp;

        public OutputBufferInfo(int index, ByteBuffer buffer, boolean isKeyFrame, long presentationTime) {
            this.index = index;
            this.buffer = buffer;
            this.isKeyFrame = isKeyFrame;
            // Dividing by 1000 truncates, so 33,366 becomes 33.
            this.timestamp = TimeUnit.NANOSECONDS.toMicros(presentationTime);
        }
    }

    /**
     * Set to the calling thread by initEncode; when it is non-null, the next initEncode releases
     * the current codec before building a new one.
     */
    public Thread mediaCodecThread;

    public Surface inputSurface;
    public MediaCodec mediaCodec;
    /**
     * Indices returned by dequeueOutputBuffer index into this array, which is reloaded when the
     * codec reports INFO_OUTPUT_BUFFERS_CHANGED.
     */
    public ByteBuffer[] outputBuffers;
    public ByteBuffer[] ouputBuffers;
    /**
     * Filled only for CPU input; while it is null, dequeueInputBuffer and queueEncodeFrame return
     * early, which is the Surface-input case.
     */
    public ByteBuffer[] inputBuffers;
    /**
     * True only when the array is non-empty and every buffer in it is direct.
     */
    public boolean inputBuffersIsDirect;
    /**
     * Last index from dequeueInputBuffer or queueEncodeFrame, negative when no buffer came free in
     * time; queueInputBuffer submits this index.
     */
    public int inputBufferIndex;
    public int profile;
    public int width;
    public int height;
    public int targetBitrateBps;
    public int targetFps;
    /**
     * Copy of the output buffer flagged BUFFER_FLAG_CODEC_CONFIG, such as H.264 parameter sets,
     * kept so that it can be put in front of every key frame.
     */
    public ByteBuffer configData = null;
    public boolean enableH265;

    public final Object releaseLock = new Object();

    /**
     * Waits up to 30000 µs (30 ms) for a free input buffer; the index is kept so a later
     * queueInputBuffer submits the same slot.
     */
    public ByteBuffer dequeueInputBuffer() {
        if (inputBuffers == null) {
            return null;
        }
        inputBufferIndex = mediaCodec.dequeueInputBuffer(30000);
        return inputBufferIndex >= 0 ? inputBuffers[inputBufferIndex] : null;
    }

    /**
     * setParameters throws if the codec is not in a running state, and requestEncode catches that.
     */
    public final void forceKeyFrame() {
        Bundle p = new Bundle();
        p.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
        mediaCodec.setParameters(p);
    }

    /**
     * Both executors are static, so every encoder instance shares the three release threads and
     * the single watchdog thread.
     */
    public static final ExecutorService releaseExecutor = Executors.newFixedThreadPool(3);
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    // 释放对象并行化 // 释放的过程中可以申请新的mediacodec
    public void asyncRelease() {
        Log.d(TAG, "Java release encoder async");
        // The codec and surface are captured in locals so the pool task works on them even after a
        // new initEncode reassigns the fields; the fields themselves keep their references here.
        final MediaCodec oldMediaCodec = mediaCodec;
        final Surface oldInputSurface = inputSurface;
        Future<?> codecReleaseFuture = null;
        if (oldMediaCodec != null) {
            codecReleaseFuture = ExecutorHooker.onSubmit(releaseExecutor,
                    () -> {
                        try {
                            // Stop and release sit in separate try blocks so that release is still
                            // attempted after a failed stop.
                            oldMediaCodec.stop();
                        } catch (Exception e) {
                            Log.e(TAG, "Media codec stop error", e);
                        }
                        try {
                            oldMediaCodec.release();
                            Log.d(TAG, "Media codec released asynchronously.");
                        } catch (Exception e) {
                            Log.e(TAG, "Media codec release error", e);
                        }
                    }
            );

            Future<?> finalCodecReleaseFuture = codecReleaseFuture;
            // After 5 s, a task that is still running is cancelled with interruption, which only
            // interrupts the pool thread.
            scheduler.schedule(() -> {
                if (!finalCodecReleaseFuture.isDone()) {
                    Log.e(TAG, "Release timed out, attempting to cancel");
                    finalCodecReleaseFuture.cancel(true);
                }
            }, 5, TimeUnit.SECONDS);
        }
        // Clearing this means the next initEncode skips its synchronous release and simply
        // overwrites the fields.
        mediaCodecThread = null;

        if (oldInputSurface != null) {
            // The surface is released at once on the calling thread, without waiting for the codec
            // task.
            oldInputSurface.release();
        }
    }

    /**
     * Runs stop and release on a new thread and blocks for at most 5000 ms; when awaitLatch
     * returns false the method logs and carries on while the helper thread may still be working.
     */
    public final void release() {
        Log.d(TAG, "Java release encoder");
        boolean codecReleaseTimeout = false;
        if (mediaCodec != null) {
            final CountDownLatch releaseDone = new CountDownLatch(1);

            final MediaCodec codecToRelease = mediaCodec;
            Runnable runMediaCodecRelease = new Runnable() {
                @Override
                public void run() {
                    try {
                        codecToRelease.stop();
                    } catch (Exception e) {
                        Log.e(TAG, "Media codec stop failed.", e);
                    }
                    try {
                        codecToRelease.release();
                    } catch (Exception e) {
                        Log.e(TAG, "Media codec release failed.", e);
                    }
                    // Counted down only after both attempts, whether or not either one threw.
                    releaseDone.countDown();
                }
            };
            new Thread(runMediaCodecRelease, "mediaCodec release").start();
            if (!LatchUtils.awaitLatch(releaseDone, 5000L)) {
                Log.e(TAG, "Media codec release timeout");
                codecReleaseTimeout = true;
            }
            // Cleared even after a timeout, so later calls never touch the codec that may still be
            // releasing.
            mediaCodec = null;
        }
        mediaCodecThread = null;
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }

        if (codecReleaseTimeout) {
            Log.e(TAG, "Media codec release timeout!!!!!!");
        }
    }

    public MediaCodecEncoder(boolean enableH265) {
        this.enableH265 = enableH265;
    }

    /**
     * Hands the buffer back without rendering; non-key-frame data returned by dequeueOutputBuffer
     * shares this memory, so it has to be consumed first. Returns false when the codec rejects the
     * call with IllegalStateException.
     */
    public boolean releaseOutputBuffer(int index) {
        try {
            mediaCodec.releaseOutputBuffer(index, false);
        } catch (IllegalStateException e) {
            return false;
        }
        return true;
    }

    /**
     * Forcing a key frame is the only action; false means setParameters threw.
     */
    public final boolean requestEncode(boolean isKeyFrame) {
        try {
            if (isKeyFrame) {
                forceKeyFrame();
            }
        } catch (RuntimeException e2) {
            Log.e(TAG, "requestEncodeFromNative failed", e2);
            return false;
        }
        return true;
    }

    /**
     * adjust the bitrate of MediaCodec
     */
    public final void setBitrate(int kbps) {
        // For example, 2000 kbps becomes 2,000,000 bps; values above about 2,147,483 kbps overflow
        // int.
        targetBitrateBps = kbps * 1000;
        if (mediaCodec != null) {
            try {
                Bundle p = new Bundle();
                p.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, targetBitrateBps);
                mediaCodec.setParameters(p);
            } catch (IllegalStateException e) {
                Log.e(TAG, "MediaCodec set bitrate failed", e);
            }
        } else {
            Log.e(TAG, "Adjust Bitrate not supported.");
        }
    }

    /**
     * Copies the whole frame array into one codec input buffer; frame.timestamp is multiplied by
     * 1000, so 33 becomes 33000 µs. When no buffer comes free within 30 ms the frame is dropped
     * and logged.
     */
    public void queueEncodeFrame(VideoFrame frame) {
        if (inputBuffers == null) {
            return;
        }

        byte[] array = frame.data.getByteArray();
        long timestampUs = frame.timestamp * 1000;
        inputBufferIndex = mediaCodec.dequeueInputBuffer(30000);
        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
            ((Buffer) inputBuffer).clear();
            inputBuffer.put(array);
            mediaCodec.queueInputBuffer(inputBufferIndex, 0, array.length, timestampUs, 0);
        } else {
            Log.e(TAG, "setInputBufferData error inIndex = " + inputBufferIndex);
        }
    }

    /**
     * dequeue output buffer
     */
    public OutputBufferInfo dequeueOutputBuffer(int timeoutUs) {
        try {
            MediaCodec.BufferInfo bufferinfo = new MediaCodec.BufferInfo();
            // Returns null on INFO_TRY_AGAIN_LATER, a -2 or -1 index on failure, and otherwise one
            // encoded frame.
            int outIndex = mediaCodec.dequeueOutputBuffer(bufferinfo, timeoutUs);

            // The config buffer is copied into a direct buffer and released, then the codec is
            // polled again within the same call so the caller receives a frame rather than the
            // config.
            if (outIndex >= 0 && (bufferinfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                // assume config data will always be ready in first buffer
                configData = ByteBuffer.allocateDirect(bufferinfo.size);
                ((Buffer) outputBuffers[outIndex]).position(bufferinfo.offset);
                ((Buffer) outputBuffers[outIndex]).limit(bufferinfo.offset + bufferinfo.size);
                configData.put(outputBuffers[outIndex]);
                mediaCodec.releaseOutputBuffer(outIndex, false);
                outIndex = mediaCodec.dequeueOutputBuffer(bufferinfo, timeoutUs);
            }

            if (outIndex >= 0) {
                // A duplicate lets position and limit change without disturbing the shared array
                // entry.
                ByteBuffer outputBuffer = outputBuffers[outIndex].duplicate();
                ((Buffer) outputBuffer).position(bufferinfo.offset);
                ((Buffer) outputBuffer).limit(bufferinfo.offset + bufferinfo.size);

                // A size of zero or less, or an offset past capacity, releases the buffer at once
                // and yields index -2.
                if (bufferinfo.offset > outputBuffer.capacity() || bufferinfo.size <= 0) {
                    Log.e(TAG, "dequeueOutputBuffer error : info.offset = " + bufferinfo.offset
                            + " outputBuffer.capacity() = " + outputBuffer.capacity()
                            + " info.size = " + bufferinfo.size);
                    mediaCodec.releaseOutputBuffer(outIndex, false);
                    return new OutputBufferInfo(-2, null, false, -1);
                }
                boolean keyFrame = (bufferinfo.flags & MediaCodec.BUFFER_FLAG_SYNC_FRAME) != 0;
                if (keyFrame) {
                    // For example, 30 config bytes plus a 5000-byte frame give a 5030-byte buffer;
                    // because the data is copied, the codec buffer at this index can be released
                    // straight away.
                    ByteBuffer keyframe = ByteBuffer.allocateDirect(configData.capacity() + bufferinfo.size);
                    ((Buffer) configData).rewind();
                    keyframe.put(configData);
                    keyframe.put(outputBuffer);
                    ((Buffer) keyframe).position(0);
                    return new OutputBufferInfo(outIndex, keyframe, keyFrame, bufferinfo.presentationTimeUs);
                } else {
                    // slice starts at the info offset and spans exactly info.size bytes, still
                    // backed by codec memory.
                    return new OutputBufferInfo(outIndex, outputBuffer.slice(), keyFrame, bufferinfo.presentationTimeUs);
                }
            } else if (outIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // The cached array is out of date, so it is reloaded and the poll retried.
                outputBuffers = mediaCodec.getOutputBuffers();
                return dequeueOutputBuffer(timeoutUs);
            } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The new format is not read; the poll is simply retried.
                return dequeueOutputBuffer(timeoutUs);
            } else if (outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return null;
            } else {
                // Caught just below and turned into an index of -1.
                throw new RuntimeException("dequeue output buffer : " + outIndex);
            }
        } catch (Exception e) {
            Log.e(TAG, "dequeue output buffer failed", e);
            return new OutputBufferInfo(-1, null, false, -1);
        }
    }

    public void queueInputBuffer(int index, long microSecondsTimeStamp) {
        mediaCodec.queueInputBuffer(inputBufferIndex,
                0, index, microSecondsTimeStamp * 1000, 0);
    }

    /**
     * Any earlier encoder is released synchronously first; every caught failure releases again and
     * returns false, and true means the codec was started with its buffer arrays loaded.
     */
    public final boolean initEncode(
            int profile,
            int iFrameInterval,
            int width,
            int height,
            int kbps,
            int fps,
            boolean useCpuInput) {
        Log.d(TAG, "Java Init Encode Profile: " + profile + " : " + width + "x" + height
                + " bitrate " + kbps + " fps " + fps + " enableH265 " + enableH265);

        if (mediaCodecThread != null) {
            // Release first
            // Java code does not handle more than one instance.
            release();
        }

        this.profile = profile;
        this.width = width;
        this.height = height;
        targetBitrateBps = 1000 * kbps;
        targetFps = fps;

        mediaCodecThread = Thread.currentThread();
        try {
            int colorFormat;
            String mime = enableH265 ? H265_MIME_TYPE : H264_MIME_TYPE;
            MediaFormat format = MediaFormat.createVideoFormat(mime, width, height);
            format.setInteger(MediaFormat.KEY_BIT_RATE, targetBitrateBps);
            // CPU input expects NV12-style semi-planar YUV byte arrays, while surface input lets
            // the codec read frames from inputSurface.
            if (useCpuInput) {
                colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
            } else {
                colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
            }
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, targetFps);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);

            // Starts at baseline, and only H.264 with profile 1 or 2 changes it to main or high.
            int mediaCodecProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
            if (!enableH265 && profile != H264Profile.BASELINE.getValue()) {
                if (profile == H264Profile.MAIN.getValue()) {
                    mediaCodecProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
                } else if (profile == H264Profile.HIGH.getValue()) {
                    mediaCodecProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
                }
            }
            format.setInteger(MediaFormat.KEY_PROFILE, mediaCodecProfile);
            if (enableH265) {
                format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);
            } else {
                format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel1);
            }

            mediaCodec = MediaCodec.createEncoderByType(mime);
            if (mediaCodec == null) {
                Log.e(TAG, "Cannot create media encoder, mine type = " + mime);
                release();
                return false;
            }
            // CBR is used whenever enableBitrateModeCbr is set; otherwise VBR is chosen if the
            // encoder reports support for it, else CBR stays.
            int bitrateMode = H264_BITRATE_MODE_CBR;
            if (!enableBitrateModeCbr) {
                MediaCodecInfo.CodecCapabilities videoCapabilities = mediaCodec.getCodecInfo().getCapabilitiesForType(mime);
                MediaCodecInfo.EncoderCapabilities encoderCapabilities = videoCapabilities.getEncoderCapabilities();
                if (encoderCapabilities != null && encoderCapabilities.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR)) {
                    Log.d(TAG, "[MediaCodecEncoder] Use Vbr Bitrate Mode.");
                    bitrateMode = H264_BITRATE_MODE_VBR;
                }
            }
            Log.i(TAG, "set bitrate-mode: " + bitrateMode);
            format.setInteger("bitrate-mode", bitrateMode);

            if (enableColorSpaceSetting) {
                Log.d(TAG, "[MediaCodecEncoder] set KEY_COLOR_RANGE to COLOR_RANGE_FULL.");
                format.setInteger(MediaFormat.KEY_COLOR_RANGE, MediaFormat.COLOR_RANGE_FULL);
                Log.d(TAG, "[MediaCodecEncoder] set KEY_COLOR_STANDARD to COLOR_STANDARD_BT601_PAL.");
                format.setInteger(MediaFormat.KEY_COLOR_STANDARD, MediaFormat.COLOR_STANDARD_BT601_PAL);
            }
            // No output surface and no crypto; the flag makes this an encoder.
            mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            // MediaCodec requires createInputSurface between configure and start.
            if (!useCpuInput) {
                inputSurface = mediaCodec.createInputSurface();
            }
            mediaCodec.start();
            outputBuffers = mediaCodec.getOutputBuffers();

            if (useCpuInput) {
                inputBuffers = mediaCodec.getInputBuffers();
                // Starts true only for a non-empty array; the loop then clears it at the first
                // non-direct buffer.
                inputBuffersIsDirect = inputBuffers != null && inputBuffers.length > 0;
                for (ByteBuffer buf : inputBuffers) {
                    if (!buf.isDirect()) {
                        inputBuffersIsDirect = false;
                        break;
                    }
                }
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "Create media codec error " + e);
            release();
            return false;
        } catch (IOException e) {
            Log.e(TAG, "Create media codec error " + e);
            release();
            return false;
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Create media codec error " + e);
            release();
            return false;
        }
        return true;
    }
}
