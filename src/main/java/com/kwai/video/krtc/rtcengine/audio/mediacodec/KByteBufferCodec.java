/*
 * Encodes PCM through a MediaCodec encoder built from the input format's MIME type, with all codec
 * work on one HandlerThread. PCM posted through inputProcessFrame is regrouped into 2048-byte
 * chunks, each stamped with a timestamp advanced from the sample rate and channel count. The
 * chunks are copied into mList, and codecData moves them into codec input buffers, then drains the
 * output into AudioFrame2 objects for the listener. setup must come first, since every later call
 * posts to its handler, and release ends the thread. Failures go to onError with negative codes.
 */
package com.kwai.video.krtc.rtcengine.audio.mediacodec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import com.kwai.video.krtc.rtcengine.audio.frame.AudioFrame2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class KByteBufferCodec {
    /**
     * Return codes of processFrame and sendBufferEncoder: 0 accepted, -1 missing or empty frame,
     * -2 queue full so retry later.
     */
    public static int KFMediaCodeProcessSuccess = 0;
    public static int KFMediaCodeProcessParams = -1;
    public static int KFMediaCodeProcessAgainLater = -2;


    /**
     * Filled after start; indexed by the value that dequeueInputBuffer returns.
     */
    public ByteBuffer[] mInputBuffers;
    public CodecListener mListener = null;

    public MediaCodec mMediaCodec = null;
    public MediaFormat mInputMediaFormat = null;
    public MediaFormat mOutMediaFormat = null;

    public long mLastInputPts = 0;
    /**
     * Copies of frames waiting for a free codec input buffer; mListCacheSize is the sum of their
     * bufferInfo.size and caps appendFrame at 20 MiB.
     */
    public List<AudioFrame2> mList = new ArrayList<>();
    public int mListCacheSize = 0;

    public HandlerThread mCodecThread = null;
    public Handler mCodecHandler = null;
    /**
     * Running total of bytes queued to the codec; flush and release do not reset it.
     */
    public long atxEncBytes = 0;
    /**
     * Read once from the input format on the first processed frame; 0 means not yet known.
     */
    public int mChannel = 0;
    public int mSampleRate = 0;

    /**
     * Microsecond timestamp of the next chunk, -1 when unset; mTimestampRemainder keeps the
     * leftover numerator so rounding does not drift.
     */
    public long mCurrentTimestamp = -1;
    private long mTimestampRemainder = 0;
    /**
     * Accumulator for PCM that does not yet form a full chunk; mByteArraySize counts the valid
     * bytes from index 0.
     */
    public byte[] mByteArray = new byte[500*1024];


    public int mByteArraySize = 0;


    public KByteBufferCodec() {
    }

    /**
     * Must run first: the handler created here is used by every later flush, release and frame
     * call, and the codec itself is built on that thread.
     */
    public void setup(MediaFormat mediaFormat, CodecListener listener) {
        mListener = listener;
        mInputMediaFormat = mediaFormat;
        mCodecThread = new HandlerThread("KByteBufferCodecThread");
        mCodecThread.start();
        mCodecHandler = new Handler(mCodecThread.getLooper());
        mCodecHandler.post(() -> {
            if (mInputMediaFormat == null) {
                callBackError(-2500, "mInputMediaFormat null");
                return;
            }
            setupCodec();
        });
    }

    /**
     * Clears the accumulator and timestamp, then flushes the codec; the pending queue is cleared
     * only when a codec exists, including after a flush exception.
     */
    public void flush() {
        mCodecHandler.post(() -> {
            mCurrentTimestamp = -1;
            mByteArraySize = 0;
            if (mMediaCodec == null) {
                return;
            }
            try {
                mMediaCodec.flush();
            } catch (Exception e) {
                callBackError(-2508, e.toString());
                callLogCallBack("[KFByteBufferCodec]", "flus error : " + e.toString());
            }
            mList.clear();
            mListCacheSize = 0;
        });
    }

    public long getAtxEncBytes() {
        return atxEncBytes;
    }

    public MediaFormat getInputMediaFormat() {
        return mInputMediaFormat;
    }

    public MediaFormat getOutputMediaFormat() {
        return mOutMediaFormat;
    }

    public void release() {
        mCodecHandler.post(() -> {
            mCurrentTimestamp = -1;
            mByteArraySize = 0;
            if (mMediaCodec != null) {
                try {
                    // The inner finally makes release run even when stop throws; the outer catch
                    // then reports -2504.
                    try {
                        mMediaCodec.stop();
                    } finally {
                        mMediaCodec.release();
                    }
                } catch (Exception e) {
                    callBackError(-2504, "mMediaCodec error");
                    callLogCallBack("[KFByteBufferCodec]", "release: " + e.toString());
                }
                mMediaCodec = null;
            }
            mList.clear();
            mListCacheSize = 0;
            // After quit, tasks posted to mCodecHandler no longer run.
            mCodecThread.quit();
        });
    }

    /**
     * Creates, configures and starts the encoder, reporting -2501, -2502 or -2503 for the failing
     * stage and returning false; a configure failure also releases the codec and clears
     * mMediaCodec.
     */
    public final boolean setupCodec() {
        try {
            String mime = mInputMediaFormat.getString(MediaFormat.KEY_MIME);
            callLogCallBack("[KFByteBufferCodec]", "mimetype : " + mime);
            mMediaCodec = MediaCodec.createEncoderByType(mime);
        } catch (Exception e) {
            callLogCallBack("[KFByteBufferCodec]", "createCodecByType : " + e.toString());
            callBackError(-2501, e.toString());
            return false;
        }
        try {
            mMediaCodec.configure(mInputMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Exception e) {
            callLogCallBack("[KFByteBufferCodec]", "configure error : " + e.toString());
            callBackError(-2502, e.toString());
            mMediaCodec.release();
            mMediaCodec = null;
            return false;
        }
        try {
            mMediaCodec.start();
            mInputBuffers = mMediaCodec.getInputBuffers();
        } catch (Exception e) {
            callLogCallBack("[KFByteBufferCodec]", "start" + e.toString());
            callBackError(-2503, e.getMessage());
            return false;
        }
        return true;
    }

    public final void codecData() {
        mCodecHandler.post(() -> {
            if (mMediaCodec == null) return;
            //put into codec bytebuffer
            int listSize = mList.size();
            // Feeds queued frames in order while input buffers are free; if the 10 ms dequeue
            // timeout yields no buffer, the rest stay in mList for the next call.
            while (listSize > 0) {
                AudioFrame2 frame = mList.get(0);
                int inputBufferIndex = 0;
                try {
                    inputBufferIndex = mMediaCodec.dequeueInputBuffer(10000L);
                } catch (Exception e) {
                    callBackError(-2505, e.toString());
                    callLogCallBack("[KFByteBufferCodec]", "dequeueInputBuffer : " + e.toString());
                    return;
                }
                if (inputBufferIndex < 0) {
                    break;
                }
                ByteBuffer inputBuffer = mInputBuffers[inputBufferIndex];
                inputBuffer.clear();
                // Copies the frame's remaining bytes into the codec buffer; flip sets the limit to
                // that length before queueing.
                inputBuffer.put(frame.buffer);
                inputBuffer.flip();
                atxEncBytes += frame.bufferInfo.size;
                try {
                    mMediaCodec.queueInputBuffer(inputBufferIndex, 0, frame.bufferInfo.size, frame.bufferInfo.presentationTimeUs, frame.bufferInfo.flags);
                } catch (Exception e) {
                    callBackError(-2506, e.toString());
                    callLogCallBack("[KFByteBufferCodec]", "queueInputBuffer : " + e.toString());
                    return;
                }
                mLastInputPts = frame.bufferInfo.presentationTimeUs;
                // The frame leaves the queue only after queueInputBuffer has succeeded, so an
                // exception keeps it queued.
                mList.remove(0);
                //update listSize and  mListCacheSize
                listSize = mList.size();
                mListCacheSize -= frame.bufferInfo.size;
            }

            // mLastInputPts starts at 0, so draining is skipped only after a frame with a pts of
            // -1 or less was queued.
            if (mLastInputPts <= -1) {
                callLogCallBack("[KFByteBufferCodec]", "presentationTimeUs mLastInputPts is less than -1 ");
                return;
            }
            //get from codec bytebuffer
            int outputBufferIndex;
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            AudioFrame2 frame;
            // Each real output buffer is delivered and released, and then the loop dequeues again;
            // the first negative index ends the loop, and its status frame (1, 2, 3 or -88) is
            // delivered once afterwards.
            for (; ; ) {
                try {
                    outputBufferIndex = mMediaCodec.dequeueOutputBuffer(bufferInfo, 10000L);
                } catch (Exception e) {
                    callBackError(-2507, e.toString());
                    callLogCallBack("[KFByteBufferCodec]", "dequeueOutputBuffer error : " + e.toString());
                    return;
                }
                frame = new AudioFrame2();
                if (outputBufferIndex < 0) {
                    if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        mOutMediaFormat = mMediaCodec.getOutputFormat();
                        frame.setStatus(2);
                        callLogCallBack("[KFByteBufferCodec]", "INFO_OUTPUT_FORMAT_CHANGED ");
                    } else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        //no output available yet
                        frame.setStatus(1);
                    } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        mOutMediaFormat = mMediaCodec.getOutputFormat();
                        frame.setStatus(3);
                        callLogCallBack("[KFByteBufferCodec]", "INFO_OUTPUT_BUFFERS_CHANGED ");
                    } else {
                        frame.setStatus(-88);
                        callLogCallBack("[KFByteBufferCodec]", "UN EXPECT FRAME : " + outputBufferIndex);
                    }
                } else {
                    ByteBuffer outputBuffer = mMediaCodec.getOutputBuffer(outputBufferIndex);
                    // Narrows the buffer to the payload; for example, offset 0 and size 371 give
                    // position 0 and limit 371. A size of 0 leaves the buffer as returned.
                    if (bufferInfo.size != 0) {
                        outputBuffer.position(bufferInfo.offset);
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                    }
                    // Codec config is tested before end-of-stream, so a buffer carrying both flags
                    // gets type 1.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) > 0) {
                        frame.setType(1);
                    } else if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) > 0) {
                        frame.setType(3);
                    } else {
                        frame.setType(2);
                    }
                    frame.setBuffer(outputBuffer);
                    // This BufferInfo is overwritten by the next dequeue, and the buffer returns
                    // to the codec right after onFrame, so a listener must copy whatever it keeps.
                    frame.setBufferInfo(bufferInfo);
                    if (mListener != null) {
                        mListener.onFrame(frame);
                    }
                    if (mMediaCodec != null) {
                        try {
                            mMediaCodec.releaseOutputBuffer(outputBufferIndex, true);
                        } catch (Exception e) {
                            callBackError(-2509, e.toString());
                            callLogCallBack("[KFByteBufferCodec]", "releaseOutputBuffer error : " + e.toString());
                            return;
                        }
                    }
                    continue;
                }
                break;
            }
            if (mListener != null) {
                mListener.onFrame(frame);
            }
        });
    }

    public void inputProcessFrame(AudioFrame2 frame) {
        // The frame is read later on the codec thread, so its buffer must stay unchanged until
        // then.
        mCodecHandler.post(() -> {
            inputProcessFrameInner(frame);
        });
    }

    /*入队aac编码*/
    public final boolean appendFrame(AudioFrame2 frame) {
        // Rejects new frames once 20 MiB are waiting in the queue; the caller retries later.
        if (mListCacheSize >= 20 * 1024 * 1024) {
            return false;
        }

        AudioFrame2 localFrame = new AudioFrame2();
        // The copy holds bufferInfo.size bytes; put consumes the source buffer, so the source's
        // remaining bytes must not exceed that size.
        ByteBuffer buffer = ByteBuffer.allocateDirect(frame.bufferInfo.size);
        buffer.put(frame.buffer).position(0);
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        bufferInfo.size = frame.bufferInfo.size;
        bufferInfo.flags = frame.bufferInfo.flags;
        bufferInfo.presentationTimeUs = frame.bufferInfo.presentationTimeUs;
        localFrame.buffer = buffer;
        localFrame.bufferInfo = bufferInfo;
        mList.add(localFrame);
        mListCacheSize += localFrame.bufferInfo.size;
        return true;
    }

    public final void inputProcessFrameInner(AudioFrame2 frame) {

        if (mChannel == 0) {
            MediaFormat mediaFormat = getInputMediaFormat();
            if (mediaFormat != null) {
                mChannel = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                mSampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            }
        }

        if (mChannel == 0 || mSampleRate == 0) {
            return;
        }
        int pcm_size_land = 2 * 1024;
        if (frame == null || frame.bufferInfo == null || frame.bufferInfo.size == 0) {
            return;
        }


        // Fast path: a frame of exactly 2048 bytes with nothing buffered goes straight in with its
        // own pts, and the timestamp is unset so that the next partial frame restarts timing from
        // its own pts.
        if (mByteArraySize == 0 && pcm_size_land == frame.bufferInfo.size) {
            mCurrentTimestamp = -1;
            processFrame(frame);
            return;
        }

        if (mCurrentTimestamp == -1) {
            mCurrentTimestamp = frame.bufferInfo.presentationTimeUs;
            mTimestampRemainder = 0;
        }

        // Sends any whole chunks still buffered first; if the queue is full, the new frame is
        // dropped.
        int ret = sendBufferEncoder(pcm_size_land);
        if (ret < 0) {
            return;
        }

        byte[] byteArray = new byte[frame.bufferInfo.size];
        frame.buffer.get(byteArray);

        // Example with 960-byte frames: 960 and then 1920 bytes stay buffered; the third frame
        // makes 2880, so one chunk is sent and 832 remain.
        System.arraycopy(byteArray, 0, mByteArray, mByteArraySize, frame.bufferInfo.size);
        mByteArraySize += frame.bufferInfo.size;

        sendBufferEncoder(pcm_size_land);
    }


    public int processFrame(AudioFrame2 frame) {
        // Returns -1 for a null or empty frame and -2 when the queue is full; otherwise it posts
        // codecData and returns 0.
        if (frame == null || frame.buffer == null || frame.bufferInfo == null || frame.bufferInfo.size == 0) {
            return KFMediaCodeProcessParams;
        }

        if (!appendFrame(frame)) {
            return KFMediaCodeProcessAgainLater;
        }
        codecData();
        return KFMediaCodeProcessSuccess;
    }

    /**
     * Cuts the accumulator into fixed chunks. Example: 48000 Hz stereo advances
     * 2048*1000000/(48000*2*2) = 10666.67 µs per chunk; the fractional part is carried between chunks.
     */
    public final int sendBufferEncoder(int pcm_size_land) {
        while (mByteArraySize >= pcm_size_land) {
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            bufferInfo.size = pcm_size_land;
            bufferInfo.presentationTimeUs = mCurrentTimestamp;
            ByteBuffer buffer = ByteBuffer.allocateDirect(pcm_size_land);
            buffer.put(mByteArray, 0, pcm_size_land).position(0);
            AudioFrame2 frame = new AudioFrame2();
            frame.buffer = buffer;
            frame.bufferInfo = bufferInfo;
            int ret = processFrame(frame);
            // On failure the chunk stays at the front of mByteArray and its timestamp is
            // unchanged, so it is sent again on the next call.
            if (ret < 0) {
                return ret;
            }
            mByteArraySize -= pcm_size_land;
            if (mByteArraySize > 0) {
                System.arraycopy(mByteArray, pcm_size_land, mByteArray, 0, mByteArraySize);
            }
            // 16-bit PCM: 2 bytes per sample per channel
            long bytesPerSecond = mSampleRate * 2L * mChannel;
            // At 48000 Hz stereo, bytesPerSecond is 192000: steps of 10666, 10667 and 10667 µs
            // with remainders 128000, 64000 and 0 add up to exactly 32000 µs.
            long scaled = pcm_size_land * 1000000L + mTimestampRemainder;
            mCurrentTimestamp += scaled / bytesPerSecond;
            mTimestampRemainder = scaled % bytesPerSecond;
        }
        return KFMediaCodeProcessSuccess;
    }


    public final void callBackError(int errorCode, String msg) {
        if (mListener != null) {
            mListener.onError(errorCode, "[KFByteBufferCodec]" + msg);
        }
    }

    public final void callLogCallBack(String mName, String log) {
        if (mName.isEmpty() || log.isEmpty()) {
            return;
        }
        String msg = mName + " " + log;
        if (mListener != null) {
            mListener.onLog(msg);
        }
    }

}
