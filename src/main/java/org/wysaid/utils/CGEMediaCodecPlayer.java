/*
 * Plays a media file by decoding its video and audio tracks with asynchronous MediaCodec decoders,
 * each driven by its own HandlerThread, while a control HandlerThread serializes prepare, start,
 * pause, resume, seek and quit messages through a small state machine guarded by mSync. Decoded
 * PCM is written to an AudioTrack. Decoded video goes either to an output Surface or, through a
 * native helper, into YUV buffers rotated by FrameDataManager, which a GL thread uploads as Y and
 * UV textures and converts into an RGB texture held by an FBO. Each decoder paces its output
 * against a wall-clock start time and blocks on its own monitor while paused. On seek or quit, the
 * control thread sets flush flags and waits on mFlushSync until the decoders drain to end of
 * stream. init() must come first and release() last; after release most playback calls return
 * early.
 */
package org.wysaid.utils;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.wysaid.common.Common;
import org.wysaid.common.FrameBufferObject;
import org.wysaid.common.TextureDrawer;
import org.wysaid.gpuCodec.TextureDrawerBt601VideoRangeNV12ToRGB;
import org.wysaid.myUtils.FileUtil;
import org.wysaid.nativePort.CGEMediaPlayerInterface;
import org.wysaid.nativePort.CGENativeLibraryLoader;
import org.wysaid.nativePort.CGENativeUtilFunctions;

import app.startup2.LogOptFlag;

import static android.opengl.GLES20.*;

/**
 * The state field runs 0 stopped, 1 prepared, 2 playing, 3 paused, 4 completed. Public methods
 * only post numbered messages to the control handler: 1 prepare, 2 start, 3 pause, 4 resume, 5
 * seek, 6 quit. Each state's process method decides which of these it honors, and it drops the
 * rest silently.
 */
public class CGEMediaCodecPlayer implements CGEMediaPlayerInterface {

    /**
     * Callbacks are stored under mSync and invoked with mSync held, from the control thread
     * (prepared) or a decode thread (complete, seek, error). They therefore run on a background
     * thread, never the caller's.
     */
    public CGEMediaPlayerInterface.OnCompleteCallback mCbComplete;
    public CGEMediaPlayerInterface.OnPreparedCallback mCbPrepared;
    public CGEMediaPlayerInterface.OnErrorCallback mCbError;
    public CGEMediaPlayerInterface.OnSeekCompleteCallback mCbSeekComplete;

    /**
     * Created only when no output Surface is set and video is enabled. It converts the Y and UV
     * textures into RGB inside mResultFBO.
     */
    public TextureDrawerBt601VideoRangeNV12ToRGB mYUVDrawer;
    /**
     * Draws mResultTex onto whatever framebuffer is bound when render() runs.
     */
    public TextureDrawer mTextureDrawer;

    /**
     * Passed to the video codec's configure call. When non-null, output buffers are released with
     * render set to true, so frames appear on this Surface.
     */
    public Surface mOutputSurface;

    public String mPath;

    /**
     * Drained by onPrepared on the control thread right after the prepared callback, with mSync
     * held.
     */
    public SimpleQueueHelper mQueueHelper = new SimpleQueueHelper();

    /**
     * Size the GL textures were last allocated for. prepareFrameBufferIfNeeded compares it with
     * the input size to decide whether to rebuild the textures.
     */
    public final int[] mRenderingVideoSize = new int[]{0, 0};
    /**
     * Width and height from the video track format, zero until a video track is found.
     * getVideoSize returns this same array, so callers see later updates.
     */
    public final int[] mInputVideoSize = new int[]{0, 0};

    /**
     * GL texture names for the luma plane and the interleaved chroma plane. Zero means not
     * allocated; release deletes them only when mTextureY is positive.
     */
    public int mTextureY;
    public int mTextureUV;
    public int mResultTex = 0;
    public FrameBufferObject mResultFBO;

    /**
     * When set, the next output buffer of that track re-anchors its start time to now minus its
     * position. Seeks, loops and wake-ups after a pause set these flags.
     */
    public boolean mUpdateAudioStartTime;
    public boolean mUpdateVideoStartTime;
    public boolean mDirectRenderToSurface = false;
    public boolean mOnlyAudio;
    public boolean mMuted;

    /**
     * Created lazily by onVideoSizeChanged. It stays null in audio-only mode or when no video
     * track has been found, and several methods test for that.
     */
    public FrameDataManager mFrameDataManager;

    /**
     * Snapshot of the caller's framebuffer binding and viewport, taken before drawing into the FBO
     * and restored afterwards.
     */
    public final int[] currentViewport = new int[4];
    public final int[] currentFrameBuffer = new int[1];

    // 0: stopped, 1: prepared, 2: playing, 3: paused, 4: completed
    public int mState;
    /**
     * Guards mState, mLooping and the callbacks. The control thread holds it for the whole
     * handling of each message, including any flush wait of up to a second.
     */
    public final Object mSync = new Object();

    /**
     * Read by both decode threads after each output buffer. While it is true, they wait on
     * mVideoSync or mAudioSync until handleResume notifies them.
     */
    public final AtomicBoolean mPaused = new AtomicBoolean(false);
    /**
     * A seek target in microseconds received while paused, applied by handleResume. The value -1
     * means none, and a later seek overwrites an earlier one.
     */
    public long mRequestTime = -1;

    /**
     * Wall-clock microseconds that correspond to position zero. A buffer with presentation time p
     * is due when now reaches start plus p.
     */
    public long mVideoStartTime;
    public long mAudioStartTime;

    public MediaExtractor mVideoMediaExtractor;
    public MediaExtractor mAudioMediaExtractor;
    public MediaCodec mVideoMediaCodec;
    public MediaCodec mAudioMediaCodec;

    /**
     * Scratch array for copying PCM out of codec buffers. It grows to the largest output size seen
     * and is dropped by internalStopAudio.
     */
    public byte[] mAudioOutTempBuf;

    public AudioTrack mAudioTrack;

    /**
     * Index of the selected track in its extractor, or -1 when the file has no such track or
     * playback has stopped.
     */
    public volatile int mAudioTrackIndex;
    public volatile int mVideoTrackIndex;
    public volatile boolean mLooping;
    /**
     * Video position in microseconds, measured from the first decoded frame's presentation time
     * rather than from zero.
     */
    public volatile long mCurrentPosition;
    /**
     * The longer of the audio and video track durations in microseconds, written under this
     * object's monitor.
     */
    public volatile long mDuration;

    public volatile boolean mHasFirstVideoFrameArrived;
    /**
     * When both flags are true, the track that finishes last moves the state to 4 and fires the
     * completion callback. An absent track starts out true.
     */
    public boolean mVideoComplete = false;
    public boolean mAudioComplete = false;

    public final Object mVideoSync = new Object();
    /**
     * Both flags start true, so a track that never started does not hold up the flush wait.
     * handleStart and seekToAndStartCodec clear them for existing tracks, and end of stream sets
     * them again.
     */
    public volatile boolean mVideoInputDone = true;
    public volatile boolean mVideoOutputDone = true;

    public final Object mAudioSync = new Object();
    public volatile boolean mAudioInputDone = true;
    public volatile boolean mAudioOutputDone = true;

    public HandlerThread mProcessControlHandlerThread = null;
    public Handler mProcessControlHandler = null;
    /**
     * Set by release. Most public methods check it and return a neutral value, because the control
     * handler no longer processes messages.
     */
    public boolean mProcessControlHandlerThreadDidQuite = false;

    public HandlerThread mVideoDecodeHandlerThread = null;
    public Handler mVideoDecodeHandler = null;

    public HandlerThread mAudioDecodeHandlerThread = null;
    public Handler mAudioDecodeHandler = null;

    /**
     * The value 11297179 marks that no frame has been seen since start or the last loop. The first
     * output frame overwrites it with its presentation time.
     */
    public long mFirstFramePresentationTime = 11297179;

    /**
     * Set by the video output callback when a seek lands, in seconds. Both fields are reset at the
     * start of every output buffer, so onSeekComplete fires once per seek.
     */
    public float mCurrentSeekTime = 0;
    public boolean mCallSeekComplete = false;

    /**
     * Decode threads notify this monitor when a flushed codec reaches end of stream and the other
     * track is already done. The control thread waits on it for up to one second.
     */
    public final Object mFlushSync = new Object();
    /**
     * Seek target in microseconds. While it is at least zero, non-EOS output earlier than it is
     * dropped, and the first buffer at or after it completes the seek.
     */
    public long mShouldDecodeVideoSeekTime = -1;
    public long mShouldDecodeAudioSeekTime = -1;
    public long mShouldDecodeVideoSampleTime = -1; // after a seek, output is dropped until this sample time arrives
    public long mShouldDecodeAudioSampleTime = -1; // after a seek, output is dropped until this sample time arrives

    /**
     * Only stores the arguments. Extractors, codecs, threads and GL objects are created later by
     * init and the control thread.
     */
    public CGEMediaCodecPlayer(String path, boolean onlyAudio) {
        mPath = path;
        mOnlyAudio = onlyAudio;

        int logLevel = LogOptFlag.logOptFlag;
    }

    /**
     * Reads the container's duration through a separate MediaMetadataRetriever, independent of the
     * extractors, and returns milliseconds as a float. If the key is missing, parseFloat of null
     * throws, and that exception is rethrown as it is.
     */
    @Override
    public float getAssetDuration() {
        // release() may declare IOException, which is rethrown unchecked
        try {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            try {
                retr.setDataSource(mPath);
                float dur = Float.parseFloat(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                return dur; // ms
            } finally {
                retr.release();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked throwable escapes without wrapping. The
     * declared return type lets callers write throw sneakyThrow(t) to end a branch.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public int[] getVideoSize() {
        return mInputVideoSize;
    }

    @Override
    public synchronized float getCurrentPosition() {
        if (mProcessControlHandlerThreadDidQuite) {
            int logLevel = LogOptFlag.logOptFlag;
            return 0.0f;
        }

        final float value = mCurrentPosition / 1000000.0f;
        return value;
    }

    @Override
    public synchronized float getDuration() {
        if (mProcessControlHandlerThreadDidQuite) {
            int logLevel = LogOptFlag.logOptFlag;
            return 0.0f;
        }

        return (float) (mDuration / 1000);
    }

    @Override
    public boolean hasFirstVideoFrameArrived() {
        return mHasFirstVideoFrameArrived;
    }

    @Override
    public boolean isPlaying() {
        synchronized (mSync) {
            return mState == 2;
        }
    }

    @Override
    public boolean isLooping() {
        synchronized (mSync) {
            return mLooping;
        }
    }

    @Override
    public void setOnCompleteCallback(CGEMediaPlayerInterface.OnCompleteCallback cb) {
        synchronized (mSync) {
            mCbComplete = cb;
        }
    }

    @Override
    public void setOnCompleteCallback(long data) {
    }

    @Override
    public void setOnPreparedCallback(CGEMediaPlayerInterface.OnPreparedCallback cb) {
        synchronized (mSync) {
            mCbPrepared = cb;
        }
    }

    @Override
    public void setOnPreparedCallback(long data) {
    }

    @Override
    public void setOnErrorCallback(CGEMediaPlayerInterface.OnErrorCallback cb) {
        synchronized (mSync) {
            mCbError = cb;
        }
    }

    @Override
    public void setOnErrorCallback(long data) {
    }

    @Override
    public void setOnSeekCompleteCallback(CGEMediaPlayerInterface.OnSeekCompleteCallback cb) {
        synchronized (mSync) {
            mCbSeekComplete = cb;
        }
    }

    @Override
    public void setMuted(boolean isMuted) {
    }

    @Override
    public void setPlayrate(float rate) {
    }

    @Override
    public void setSurface(Surface surface) {
        mOutputSurface = surface;
        mDirectRenderToSurface = mOutputSurface != null;
    }

    @Override
    public void setLooping(boolean looping) {
        synchronized (mSync) {
            mLooping = looping;
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mProcessControlHandlerThreadDidQuite) {
            int logLevel = LogOptFlag.logOptFlag;
            return;
        }
    }

    @Override
    public void resume() {
        if (mProcessControlHandlerThreadDidQuite) {
            int logLevel = LogOptFlag.logOptFlag;
            return;
        }

        int logLevel = LogOptFlag.logOptFlag;
        // Resume is honored only in the paused state. In other states the control handler ignores
        // message 4.
        mProcessControlHandler.sendEmptyMessage(4); // resume
    }

    @Override
    public void play() {
        if (mProcessControlHandlerThreadDidQuite) {
            int logLevel = LogOptFlag.logOptFlag;
            return;
        }

        if (mState == 3) {
            int logLevel = LogOptFlag.logOptFlag;
            mProcessControlHandler.sendEmptyMessage(4); // resume
        } else {
            int logLevel = LogOptFlag.logOptFlag;

            if (getCurrentPosition() != 0.0f) {
                mProcessControlHandler.sendMessage(Message.obtain(null, 5, Double.valueOf(0.0))); // seek
            }

            if (!isPlaying()) {
                mProcessControlHandler.sendEmptyMessage(2); // start
            }
        }
    }

    @Override
    public void pause() {
        if (mProcessControlHandlerThreadDidQuite) {
            int logLevel = LogOptFlag.logOptFlag;
            return;
        }

        int logLevel = LogOptFlag.logOptFlag;
        // Only the playing state acts on pause. The decoders stop after their next output buffer.
        mProcessControlHandler.sendEmptyMessage(3); // pause
    }

    @Override
    public void seekTo0AndFlush() {
        if (mProcessControlHandlerThreadDidQuite) {
            int logLevel = LogOptFlag.logOptFlag;
            return;
        }

        int logLevel = LogOptFlag.logOptFlag;
        Message msg = Message.obtain();
        msg.what = 5;
        msg.arg1 = 0;
        mProcessControlHandler.sendMessage(Message.obtain(null, 5, Integer.valueOf(0))); // seek
    }

    @Override
    public void seekTo(float seconds) {
        if (mProcessControlHandlerThreadDidQuite) {
            int logLevel = LogOptFlag.logOptFlag;
            return;
        }

        Message msg = Message.obtain();
        msg.what = 5; // seek
        // The target travels as milliseconds in an int and is converted to microseconds by the
        // control thread. Fractions of a millisecond are truncated.
        msg.arg1 = (int) (seconds * 1000.0f);
        // For example, seekTo(1.25f) sends arg1 1250, which the playing state turns into 1,250,000
        // µs.
        mProcessControlHandler.sendMessage(msg);

        int logLevel = LogOptFlag.logOptFlag;
    }

    @Override
    public void render() {
        // 获取纹理后即可进行drawTexture
        if (mOnlyAudio) {
            return;
        }

        final int tex = getVideoFrame();

        if (tex == 0) {
            int logLevel = LogOptFlag.logOptFlag;
            return;
        }

        mTextureDrawer.drawTexture(tex);
    }

    @Override
    public int getVideoFrame() {
        if (mProcessControlHandlerThreadDidQuite) {
            int logLevel = LogOptFlag.logOptFlag;
            return 0;
        }

        if (mInputVideoSize[0] == 0 || mInputVideoSize[1] == 0 || mOnlyAudio || mFrameDataManager == null) {
            return 0;
        }

        if (!mFrameDataManager.isFirstFrameDidSave() || !mHasFirstVideoFrameArrived) {
            return 0;
        }

        return mResultTex;
    }

    @Override
    public YUVBuffer getYUVBuffer() {
        synchronized (mSync) {
            if (mState == 4) {
                return null;
            }
        }

        if (mProcessControlHandlerThreadDidQuite) {
            int logLevel = LogOptFlag.logOptFlag;
            return null;
        }

        if (mOnlyAudio || mFrameDataManager == null || !mFrameDataManager.isFirstFrameDidSave() || !mHasFirstVideoFrameArrived) {
            return null;
        }

        return mFrameDataManager.getLatestBuffer();
    }

    @Override
    public boolean init() {
        if (!FileUtil.isFileExists(CGENativeLibraryLoader.appContext(), mPath)) {
            return false;
        }

        if (!mOnlyAudio) {
            if (!initVideo()) {
                return false;
            }
        }

        mProcessControlHandlerThread = new HandlerThread("ProcessControlThread");
        mProcessControlHandlerThread.start();
        mProcessControlHandlerThreadDidQuite = false;

        mProcessControlHandler = new Handler(mProcessControlHandlerThread.getLooper()) {
            // Dispatches by the current state, so one message number can mean different things or
            // be dropped. Exceptions are printed and swallowed so the control looper keeps
            // running, including the RuntimeException handlePrepare throws on a bad state.
            @Override
            public void handleMessage(@NonNull Message msg) {
                try {

                    synchronized (mSync) {
                        switch (mState) {
                            case 0: // stopped
                                processStop(msg);
                                break;
                            case 1: // prepared
                                processPrepared(msg);
                                break;
                            case 2: // playing
                                processPlaying(msg);
                                break;
                            case 4: // completed
                                processComplete(msg);
                                break;
                            case 3: // paused
                                processPaused(msg);
                                break;
                        }

                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        mState = 0;

        mProcessControlHandler.sendEmptyMessage(1); // prepare

        return true;
    }

    public final boolean initVideo() {
        // Builds the NV12-to-RGB drawer and the texture drawer only for GL output. Failure of
        // either makes init return false before any thread is started.
        if (!mDirectRenderToSurface && !mOnlyAudio) {
            mYUVDrawer = TextureDrawerBt601VideoRangeNV12ToRGB.create();
            mTextureDrawer = TextureDrawer.create();

            if (mYUVDrawer != null && mTextureDrawer != null) {
                // The y scale of -1 flips the converted image vertically when it is drawn into the
                // FBO.
                mYUVDrawer.setFlipScale(1.0f, -1.0f);
                glBindBuffer(GL_ARRAY_BUFFER, 0);
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void release() {
        if (mProcessControlHandlerThreadDidQuite) {
            int logLevel = LogOptFlag.logOptFlag;
            return;
        }

        mProcessControlHandler.sendEmptyMessage(6); // quit
        mProcessControlHandlerThread.quitSafely();
        mProcessControlHandlerThreadDidQuite = true;

        if (mDirectRenderToSurface) {
            int logLevel = LogOptFlag.logOptFlag;
            return;
        }

        if (mOnlyAudio) {
            int logLevel = LogOptFlag.logOptFlag;
            return;
        }

        if (mYUVDrawer != null) {
            mYUVDrawer.release();
            mYUVDrawer = null;
        }

        if (mTextureDrawer != null) {
            mTextureDrawer.release();
            mTextureDrawer = null;
        }

        if (mResultFBO != null) {
            mResultFBO.release();
            mResultFBO = null;
        }

        if (mTextureY > 0) {
            // Deletes Y, UV and result textures in one call. The guard on mTextureY relies on all
            // three being allocated together by prepareFrameBufferIfNeeded.
            glDeleteTextures(3, new int[]{mTextureY, mTextureUV, mResultTex}, 0);
            mResultTex = 0;
            mTextureUV = 0;
            mTextureY = 0;
        }

        int logLevel = LogOptFlag.logOptFlag;
    }

    /**
     * While stopped, only prepare and quit are accepted.
     */
    public void processStop(Message msg) throws InterruptedException {
        switch (msg.what) {
            case 1: { // prepare
                handlePrepare();
            }
            break;
            case 6: { // quit
                handleStop();
            }
            break;
        }
    }

    /**
     * While prepared, only start and quit are accepted. A seek sent in this state is dropped.
     */
    public void processPrepared(Message msg) throws InterruptedException {
        switch (msg.what) {
            case 2: { // start
                handleStart();
            }
            break;
            case 6: { // quit
                handleStop();
            }
            break;
        }
    }

    /**
     * While playing, pause, seek and quit are handled, and a repeated start is ignored.
     */
    public void processPlaying(Message msg) {
        switch (msg.what) {
            case 3: { // pause
                handlePause();
            }
            break;
            // arg1 holds milliseconds. For example, 1500 becomes 1,500,000 µs before the codecs
            // are drained and restarted.
            case 5: {
                // 播放开始后的seek消息处理
                handleSeek(msg.arg1 * 1000L);
            }
            break;
            case 6: { // quit
                handleStop();
            }
            break;
        }
    }

    /**
     * While paused, both start and resume resume playback. A seek is only recorded, so it runs
     * once the decoders are awake.
     */
    public void processPaused(Message msg) throws InterruptedException {
        switch (msg.what) {
            case 2: // start
            case 4: { // resume
                handleResume();
            }
            break;
            case 6: { // quit
                handleStop();
            }
            break;
            // Only the last seek received while paused is kept; the time is converted from
            // milliseconds to microseconds here.
            case 5: {
                // 暂停时的特殊处理，先记录时间戳，等待播放
                mRequestTime = msg.arg1 * 1000L;
            }
            break;
        }
    }

    /**
     * After completion, only start, which replays from zero, and quit are accepted.
     */
    public void processComplete(Message msg) throws InterruptedException {
        switch (msg.what) {
            case 2: { // start
                handleCompleteResume();
            }
            break;
            case 6: { // quit
                handleStop();
            }
            break;
        }
    }

    /**
     * Tears playback down in order. It asks running decoders to flush, wakes paused decoders,
     * waits for the drain, then releases the AudioTrack, codecs and extractors, quits the decode
     * threads, and returns to state 0.
     */
    public final void handleStop() {
        if (mVideoDecodeHandler != null && !mVideoOutputDone) {
            // Posting the flag onto the decode thread sets it between codec callbacks. Input
            // callbacks then feed empty end-of-stream buffers so each codec drains.
            mVideoDecodeHandler.post(() -> mShouldFlushVideoCodec = true);
        }

        if (mAudioDecodeHandler != null && !mAudioOutputDone) {
            mAudioDecodeHandler.post(() -> mShouldFlushAudioCodec = true);
        }


        synchronized (mSync) {
            // Paused decoders sit in their wait on mVideoSync or mAudioSync and would never see
            // the flush flag. Resuming them first lets them reach end of stream.
            if (mState == 3) {
                handleResume();
            }
        }

        // Waits only when some existing track has not finished. A decode thread's notify ends the
        // wait early; otherwise it gives up after 1000 ms and proceeds.
        if (!mAudioOutputDone || !mVideoOutputDone) {
            // 说明是播放中需要退出，等待退出完毕
            synchronized (mFlushSync) {
                try {
                    mFlushSync.wait(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // 等待退出后可以安全的直接清空队列
        if (mVideoDecodeHandler != null) {
            internalStopVideo();
            mVideoTrackIndex = -1;
        }

        if (mAudioDecodeHandler != null || mAudioTrack != null) {
            internalStopAudio();
            mAudioTrackIndex = -1;
        }

        // The reference is cleared only when stop and release both succeed. If either throws, the
        // exception is printed and the field keeps the codec.
        if (mVideoMediaCodec != null) {
            try {
                mVideoMediaCodec.stop();
                mVideoMediaCodec.release();
                mVideoMediaCodec = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mAudioMediaCodec != null) {
            try {
                mAudioMediaCodec.stop();
                mAudioMediaCodec.release();
                mAudioMediaCodec = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mVideoMediaExtractor != null) {
            mVideoMediaExtractor.release();
            mVideoMediaExtractor = null;
        }

        if (mAudioMediaExtractor != null) {
            mAudioMediaExtractor.release();
            mAudioMediaExtractor = null;
        }

        // removeCallbacksAndMessages(null) discards anything still posted, including pending flag
        // posts, before the looper is stopped with quit.
        if (mVideoDecodeHandler != null) {
            // 清空消息队列
            mVideoDecodeHandler.removeCallbacksAndMessages(null);
            // video decode 线程结束
            mVideoDecodeHandlerThread.quit();
            mVideoDecodeHandler = null;
            mVideoDecodeHandlerThread = null;
        }

        if (mAudioDecodeHandler != null) {
            // 清空消息队列
            mAudioDecodeHandler.removeCallbacksAndMessages(null);
            // audio decode 线程结束
            mAudioDecodeHandlerThread.quit();
            mAudioDecodeHandler = null;
            mAudioDecodeHandlerThread = null;
        }

        synchronized (mSync) {
            mState = 0;
        }
    }

    public final void handlePause() {
        // Only sets the flag and the state. The decoders block after finishing their current
        // output buffer, and the AudioTrack itself is not paused.
        mPaused.set(true);

        synchronized (mSync) {
            mState = 3;
        }
    }

    public final void handleResume() {
        // Does nothing unless a pause is in effect. The notifyAll calls wake decoders blocked on a
        // pause and also cut short any pacing wait in adjustPresentationTime, which recomputes its
        // remaining time.
        if (!mPaused.get()) {
            int logLevel = LogOptFlag.logOptFlag;
            return;
        }

        mPaused.set(false);

        // 唤醒等待中的解码线程
        synchronized (mVideoSync) {
            mVideoSync.notifyAll();
        }
        synchronized (mAudioSync) {
            mAudioSync.notifyAll();
        }

        synchronized (mSync) {
            mState = 2;
        }

        // Applies a seek that arrived while paused, now that the decoders are running and can
        // drain.
        if (mRequestTime != -1) {
            handleSeek(mRequestTime);
        }
    }

    public final void handleSeek(long timeUs) {
        // Negative targets are ignored. Otherwise the codecs are drained through the flush flags,
        // the extractors are repositioned, and output gating is armed before the pending request
        // is cleared.
        if (timeUs < 0) {
            return;
        }

        forceClearCodecQueue();
        seekToAndStartCodec(timeUs, true);
        mRequestTime = -1;
    }

    /**
     * 仅在尾部可以 resume
     */
    public final void handleCompleteResume() {
        // Existing tracks are marked incomplete again and absent ones stay complete, so completion
        // fires only after every real track finishes again. The restart from zero passes false, so
        // no output is dropped as seek preroll.
        mVideoComplete = mVideoTrackIndex == -1;
        mAudioComplete = mAudioTrackIndex == -1;
        seekToAndStartCodec(0, false);

        synchronized (mSync) {
            mState = 2;
        }
    }

    public final void handlePrepare() {
        // Must start from the stopped state, otherwise it throws and the control handler logs the
        // exception. Each track gets its own extractor. A missing track is marked complete and
        // done so later waits and completion checks ignore it.
        synchronized (mSync) {
            if (mState != 0) {
                throw new RuntimeException("invalid state:" + mState);
            }
        }

        mAudioTrackIndex = -1;
        mVideoTrackIndex = -1;

        if (!mOnlyAudio) {
            mVideoTrackIndex = internalPrepareVideo();
        }

        if (mVideoTrackIndex == -1) {
            mVideoComplete = true;
            mVideoOutputDone = true;
            mVideoInputDone = true;
        }

        mAudioTrackIndex = internalPrepareAudio();

        if (mAudioTrackIndex == -1) {
            mAudioComplete = true;
            mAudioOutputDone = true;
            mAudioInputDone = true;
        }

        // With neither track found, preparation still ends in the prepared state and the prepared
        // callback still fires.
        if (mAudioTrackIndex < 0 && mVideoTrackIndex < 0) {
            int logLevel = LogOptFlag.logOptFlag;
        }

        synchronized (mSync) {
            mState = 1;
        }

        onPrepared();
    }

    public final void handleStart() {
        // Only a prepared player starts. The state becomes playing before any codec exists, so
        // messages that arrive in between are handled as playing.
        synchronized (mSync) {
            if (mState != 1) {
                int logLevel = LogOptFlag.logOptFlag;
                return;
            }
            mState = 2;
        }

        // Done flags are reset to true first, so a track that is not started counts as finished
        // for flush waits.
        mVideoOutputDone = true;
        mVideoInputDone = true;
        if (mVideoTrackIndex >= 0) {
            mVideoOutputDone = false;
            mVideoInputDone = false;

            // The decode thread and its handler must exist before the codec, because
            // internalStartVideo registers its callbacks on mVideoDecodeHandler.
            mVideoDecodeHandlerThread = new HandlerThread("VideoDecodeThread");
            mVideoDecodeHandlerThread.start();
            mVideoDecodeHandler = new Handler(mVideoDecodeHandlerThread.getLooper());
            mVideoMediaCodec = internalStartVideo(mVideoMediaExtractor, mVideoTrackIndex);
        }

        mAudioOutputDone = true;
        mAudioInputDone = true;
        if (mAudioTrackIndex >= 0) {
            mAudioOutputDone = false;
            mAudioInputDone = false;

            mAudioDecodeHandlerThread = new HandlerThread("AudioDecodeThread");
            mAudioDecodeHandlerThread.start();
            mAudioDecodeHandler = new Handler(mAudioDecodeHandlerThread.getLooper());
            mAudioMediaCodec = internalStartAudio(mAudioMediaExtractor, mAudioTrackIndex);
        }
    }

    public final void onPrepared() {
        // Runs on the control thread with mSync held, so the callback must not wait for anything
        // that needs mSync.
        synchronized (mSync) {
            if (mCbPrepared != null) {
                mCbPrepared.onPrepared();
            }
            mQueueHelper.consume();
        }
    }

    public void onCompletion() {
        // Called from a decode thread that already holds mSync. The monitor is reentrant, so the
        // nested lock is allowed.
        synchronized (mSync) {
            if (mCbComplete != null) {
                mCbComplete.onComplete();
            }
        }
    }

    public void onSeekComplete(float seekTime) {
        // Called from the video decode thread with the seek target in seconds, after the first
        // frame at or past the target was released.
        synchronized (mSync) {
            if (mCbSeekComplete != null) {
                mCbSeekComplete.onSeekComplete(seekTime);
            }
        }
    }

    public final int internalPrepareAudio() {
        // Opens its own extractor, picks the first audio track, sizes and starts an AudioTrack,
        // and records the duration. It returns the track index, or -1 if there is no audio or
        // setDataSource throws IOException.
        mAudioMediaExtractor = new MediaExtractor();
        int trackIndex = -1;
        try {
            mAudioMediaExtractor.setDataSource(mPath);
            trackIndex = selectTrack(mAudioMediaExtractor, "audio/");
            if (trackIndex >= 0) {
                mAudioMediaExtractor.selectTrack(trackIndex);
                MediaFormat mediaFormat = mAudioMediaExtractor.getTrackFormat(trackIndex);
                int channel = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                int sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);

                // A channel count of 1 is mono; any other count is configured as stereo 16-bit
                // output.
                int channelConfig = channel == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;

                int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);

                final int maxInputSize = mediaFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);

                // getMinBufferSize reports errors as non-positive values; in that case the codec's
                // maximum input size is used instead of four times the minimum.
                if (bufferSize > 0) {
                    bufferSize *= 4;
                } else {
                    bufferSize = maxInputSize;
                }

                bufferSize = Math.min(bufferSize, maxInputSize);

                // align to whole 16-bit sample frames
                bufferSize = bufferSize / (2 * channel) * (2 * channel);

                // Uses the same monitor as the synchronized getDuration, so a reader never sees a
                // partly written mDuration.
                synchronized (this) {
                    // The longer track wins. Video 10,000,000 µs and audio 10,200,000 µs give
                    // 10,200,000.
                    mDuration = Math.max(mediaFormat.getLong(MediaFormat.KEY_DURATION), mDuration);

                    if (channel == 1) {
                        channelConfig = AudioFormat.CHANNEL_OUT_MONO;
                    } else {
                        channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
                    }
                }

                mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);

                try {
                    // The track plays before any data arrives, so later writes go straight out. If
                    // play throws, the track is dropped, decoding still runs, and
                    // internalProcessAudio skips writing.
                    mAudioTrack.play();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    mAudioTrack.release();
                    mAudioTrack = null;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return trackIndex;
    }

    public final void onVideoSizeChanged(int w, int h) {
        // Ignores non-positive and unchanged sizes. Otherwise it records the size and has the
        // frame manager grow its buffers if needed.
        if (w <= 0 || h <= 0) {
            return;
        }

        if (mInputVideoSize[0] == w && mInputVideoSize[1] == h) {
            return;
        }

        mInputVideoSize[0] = w;
        mInputVideoSize[1] = h;

        if (mFrameDataManager == null) {
            mFrameDataManager = new FrameDataManager();
        }

        mFrameDataManager.prepareYUVBuffer(w, h);
    }

    public final int internalPrepareVideo() {
        // Opens its own extractor, selects the first video track, records width, height and
        // duration, and returns the track index, or -1 if there is no video track or an
        // IOException occurs.
        mVideoMediaExtractor = new MediaExtractor();
        int trackIndex = -1;
        try {
            mVideoMediaExtractor.setDataSource(mPath);
            trackIndex = selectTrack(mVideoMediaExtractor, "video/");
            if (trackIndex >= 0) {
                mVideoMediaExtractor.selectTrack(trackIndex);
                MediaFormat mediaFormat = mVideoMediaExtractor.getTrackFormat(trackIndex);
                int w = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
                int h = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
                if (w != mInputVideoSize[0] || h != mInputVideoSize[1]) {
                    onVideoSizeChanged(w, h);
                }

                synchronized (this) {
                    mDuration = Math.max(mediaFormat.getLong(MediaFormat.KEY_DURATION), mDuration);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return trackIndex;
    }

    public static int selectTrack(MediaExtractor extractor, String mimePrefix) {
        // Returns the first track whose MIME type starts with the prefix, so "video/avc" matches
        // "video/". It returns -1 when no track matches.
        int numTracks = extractor.getTrackCount();
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    public final MediaCodec internalStartVideo(final MediaExtractor mediaExtractor, int track) {
        // Requests COLOR_FormatYUV420Flexible so getOutputImage yields three-plane YUV images, and
        // configures with mOutputSurface when one is set. Callbacks run on mVideoDecodeHandler,
        // and the codec starts immediately.
        MediaCodec mediaCodec = null;
        if (track >= 0) {
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(track);
            String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            try {
                mediaCodec = MediaCodec.createDecoderByType(mime);

                mediaCodec.configure(mediaFormat, mOutputSurface, null, 0);
                mediaCodec.setCallback(new MediaCodec.Callback() {
                    @Override
                    public void onInputBufferAvailable(@NonNull MediaCodec mediaCodec, int i) {
                        try {
                            synchronized (mVideoSync) {
                                if (mShouldFlushVideoCodec) {
                                    mediaCodec.queueInputBuffer(i, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM); // 输送空的EOS, 会立即触发EndOfStream退出
                                    mVideoInputDone = true;
                                    return;
                                }
                            }

                            ByteBuffer buffer = mediaCodec.getInputBuffer(i);
                            int size = mVideoMediaExtractor.readSampleData(buffer, 0);

                            if (size > 0) {
                                mediaCodec.queueInputBuffer(i, 0, size, mVideoMediaExtractor.getSampleTime(), mediaExtractor.getSampleFlags());
                                mediaExtractor.advance();
                            } else {
                                mediaCodec.queueInputBuffer(i, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                mVideoInputDone = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOutputBufferAvailable(@NonNull MediaCodec mediaCodec, int i, @NonNull MediaCodec.BufferInfo bufferInfo) {
                        mCallSeekComplete = false;
                        mCurrentSeekTime = 0;

                        synchronized (mVideoSync) {
                            // During a flush, frames are discarded. The end-of-stream buffer marks
                            // video done and wakes the control thread only if audio is also done.
                            if (mShouldFlushVideoCodec) {
                                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                    mVideoOutputDone = true;

                                    if (mAudioOutputDone) {
                                        synchronized (mFlushSync) {
                                            mFlushSync.notifyAll();
                                        }
                                    }
                                } else {
                                    try {
                                        mediaCodec.releaseOutputBuffer(i, false);
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                }
                                return;
                            }

                            // After a seek, frames still in flight from before the flush carry
                            // other times. For example, a seek to 5.3 s that lands on a key frame
                            // at 4.0 s drops output until presentation time 4,000,000 appears.
                            if (mShouldDecodeVideoSampleTime >= 0) {
                                if (mShouldDecodeVideoSampleTime != bufferInfo.presentationTimeUs) {
                                    try {
                                        mediaCodec.releaseOutputBuffer(i, false);
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                } else {
                                    mShouldDecodeVideoSampleTime = -1;
                                }
                            }

                            if (mShouldDecodeVideoSeekTime >= 0) {
                                // 如果发现有这个标志，说明是 seek 情况
                                boolean isEOS = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;

                                // Decoded frames between the key frame and the target are dropped:
                                // 4.0 s, 4.033 s and so on until 5,300,000 or later. That frame
                                // records seek completion at 5.3 s. An end-of-stream buffer also
                                // ends the gate.
                                if (!isEOS && mShouldDecodeVideoSeekTime > bufferInfo.presentationTimeUs) {
                                    // 找到大于 seek 时间戳的关键帧后，标志位一定要消除
                                    try {
                                        mediaCodec.releaseOutputBuffer(i, false);
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                }
                                mCallSeekComplete = true;
                                mCurrentSeekTime = mShouldDecodeVideoSeekTime / 1000000.0f;
                                mShouldDecodeVideoSeekTime = -1;
                            }
                        }

                        synchronized (this) {
                            // Positions are relative to the first output frame. For example, a
                            // first time of 66,666 and a frame at 1,066,666 give a position of
                            // 1,000,000.
                            if (mFirstFramePresentationTime == 11297179) {
                                mFirstFramePresentationTime = bufferInfo.presentationTimeUs;
                            }

                            mCurrentPosition = bufferInfo.presentationTimeUs - mFirstFramePresentationTime;
                        }

                        synchronized (mVideoSync) {
                            if (mUpdateVideoStartTime) {
                                // Re-anchors so this frame is due now. For example, now 50,000,000
                                // µs at position 2,000,000 gives a start of 48,000,000.
                                mVideoStartTime = System.nanoTime() / 1000 - mCurrentPosition;
                                mUpdateVideoStartTime = false;
                            }
                        }

                        try {
                            // End-of-stream buffers carry no image. Other frames are converted
                            // into the write buffer and published, then the thread sleeps until
                            // the frame is due.
                            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
                                // copy the decoded frame into the YUV buffers
                                Image image = mediaCodec.getOutputImage(i);
                                internalProcessVideo(image, mCurrentPosition);
                                mVideoStartTime = adjustPresentationTime(mVideoSync, mVideoStartTime, mCurrentPosition);
                            }

                            try {
                                mediaCodec.releaseOutputBuffer(i, mOutputSurface != null);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }

                            if (mCallSeekComplete) {
                                onSeekComplete(mCurrentSeekTime);
                            }

                            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                // Looping restarts from zero on this decode thread. The sentinel
                                // is reset so positions start over, the extractor rewinds, and the
                                // codec is flushed and restarted. Without looping, completion
                                // fires once audio is complete too.
                                if (mLooping) {
                                    // 强制重置为0的绘制时间
                                    mFirstFramePresentationTime = 11297179;
                                    mUpdateVideoStartTime = true;
                                    mediaExtractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                                    mediaCodec.flush();
                                    mediaCodec.start();
                                } else {
                                    mVideoOutputDone = true;

                                    synchronized (mSync) {
                                        mVideoComplete = true;
                                        if (mAudioComplete) {
                                            mState = 4;
                                        }

                                        if (mState == 4) {
                                            onCompletion();
                                        }
                                    }
                                }
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }

                        // while paused, block until resumed unless a seek is still pending
                        synchronized (mVideoSync) {
                            // Blocks while paused. A pending seek target skips the block, so
                            // preroll frames keep decoding until the target is reached.
                            if (mPaused.get() && mShouldDecodeVideoSeekTime < 0) {
                                try {
                                    mVideoSync.wait();
                                    // The wall clock moved on during the pause, so the next frame
                                    // re-anchors the start time.
                                    mUpdateVideoStartTime = true;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull MediaCodec mediaCodec, @NonNull MediaCodec.CodecException e) {
                        if (LogOptFlag.logOptFlag != 0) {
                            e.getLocalizedMessage();
                        }
                        onErrorOccurs(e.getErrorCode(), e.getLocalizedMessage());
                    }

                    @Override
                    public void onOutputFormatChanged(@NonNull MediaCodec mediaCodec, @NonNull MediaFormat mediaFormat) {
                    }
                }, mVideoDecodeHandler);
                mediaCodec.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return mediaCodec;
    }

    public void internalProcessVideo(Image image, long presentationTimeUs) {
        // Skips a null image. Otherwise it converts into the write buffer, swaps that buffer in as
        // the newest read buffer, and flags that video has arrived.
        if (image == null) {
            return;
        }

        YUVBuffer buffer = mFrameDataManager.getWriteBuffer();

        mediaCodecBufferConvert(image, buffer, mInputVideoSize[0], mInputVideoSize[1], presentationTimeUs);
        mFrameDataManager.swapReadAndWriteBuffer();
        mHasFirstVideoFrameArrived = true;
    }

    public void onErrorOccurs(int what, String msg) {
        synchronized (mSync) {
            if (mCbError != null) {
                mCbError.onError(what, msg);
            }
        }
    }

    public final void internalStopVideo() {
        // Performs no teardown; handleStop releases the video codec, extractor and thread itself.
        int logLevel = LogOptFlag.logOptFlag;
    }

    public final MediaCodec internalStartAudio(final MediaExtractor mediaExtractor, int track) {
        // Mirrors the video setup without a Surface or color format. Callbacks run on
        // mAudioDecodeHandler, and output PCM goes to the AudioTrack.
        MediaCodec mediaCodec = null;

        if (track >= 0) {
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(track);
            String mime = mediaFormat.getString(MediaFormat.KEY_MIME);

            try {
                mediaCodec = MediaCodec.createDecoderByType(mime);

                mediaCodec.configure(mediaFormat, null, null, 0);
                mediaCodec.setCallback(new MediaCodec.Callback() {
                    @Override
                    public void onInputBufferAvailable(@NonNull MediaCodec mediaCodec, int i) {
                        try {
                            if (mShouldFlushAudioCodec) {
                                mediaCodec.queueInputBuffer(i, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM); // 输送空的EOS, 会立即触发EndOfStream退出
                                mAudioInputDone = true;
                                return;
                            }

                            ByteBuffer buffer = mediaCodec.getInputBuffer(i);
                            int size = mAudioMediaExtractor.readSampleData(buffer, 0);
                            if (size > 0) {
                                mediaCodec.queueInputBuffer(i, 0, size, mAudioMediaExtractor.getSampleTime(), mediaExtractor.getSampleFlags());
                                mediaExtractor.advance();
                            } else {
                                mediaCodec.queueInputBuffer(i, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                mAudioInputDone = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOutputBufferAvailable(@NonNull MediaCodec mediaCodec, int i, @NonNull MediaCodec.BufferInfo bufferInfo) {
                        if (mShouldFlushAudioCodec) {
                            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                mAudioOutputDone = true;

                                if (mVideoOutputDone) {
                                    synchronized (mFlushSync) {
                                        mFlushSync.notifyAll();
                                    }
                                }
                            } else {
                                mediaCodec.releaseOutputBuffer(i, false);
                            }
                            return;
                        }

                        synchronized (mAudioSync) {
                            if (mShouldDecodeAudioSampleTime >= 0) {
                                if (mShouldDecodeAudioSampleTime != bufferInfo.presentationTimeUs) {
                                    mediaCodec.releaseOutputBuffer(i, false);
                                    return;
                                } else {
                                    mShouldDecodeAudioSampleTime = -1;
                                }
                            }

                            if (mShouldDecodeAudioSeekTime >= 0) {
                                // 如果发现有这个标志，说明是 seek 情况
                                boolean isEOS = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;

                                if (!isEOS && mShouldDecodeAudioSeekTime > bufferInfo.presentationTimeUs) {
                                    // 找到大于 seek 时间戳的关键帧后，标志位一定要消除
                                    mediaCodec.releaseOutputBuffer(i, false);
                                    return;
                                }
                                mShouldDecodeAudioSeekTime = -1;
                            }

                            if (mUpdateAudioStartTime) {
                                // For example, now 50,000,000 µs and time 2,000,000 give a start
                                // of 48,000,000, so a buffer at 2,100,000 is due at 50,100,000.
                                mAudioStartTime = System.nanoTime() / 1000 - bufferInfo.presentationTimeUs;
                                mUpdateAudioStartTime = false;
                            }
                        }

                        try {
                            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
                                ByteBuffer buffer = mediaCodec.getOutputBuffer(i);
                                // The PCM is written before the pacing wait, so the AudioTrack
                                // buffer stays ahead of the clock.
                                internalProcessAudio(buffer, bufferInfo.size, bufferInfo.presentationTimeUs);
                                mAudioStartTime = adjustPresentationTime(mAudioSync, mAudioStartTime, bufferInfo.presentationTimeUs);
                            }

                            mediaCodec.releaseOutputBuffer(i, false);

                            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                if (mLooping) {
                                    mUpdateAudioStartTime = true;
                                    // Looping rewinds only the audio extractor and codec; the
                                    // video decoder loops on its own when it reaches its end.
                                    mediaExtractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                                    mediaCodec.flush();
                                    mediaCodec.start();
                                } else {
                                    mAudioOutputDone = true;

                                    synchronized (mSync) {
                                        mAudioComplete = true;
                                        if (mVideoComplete) {
                                            mState = 4;
                                        }

                                        if (mState == 4) {
                                            onCompletion();
                                        }
                                    }
                                }
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }

                        synchronized (mAudioSync) {
                            // Unlike the video path, audio blocks on pause even while a seek
                            // target is pending.
                            if (mPaused.get()) {
                                try {
                                    mAudioSync.wait();
                                    mUpdateAudioStartTime = true;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull MediaCodec mediaCodec, @NonNull MediaCodec.CodecException e) {
                        if (LogOptFlag.logOptFlag != 0) {
                            e.getLocalizedMessage();
                        }
                        onErrorOccurs(e.getErrorCode(), e.getLocalizedMessage());
                    }

                    @Override
                    public void onOutputFormatChanged(@NonNull MediaCodec mediaCodec, @NonNull MediaFormat mediaFormat) {
                    }
                }, mAudioDecodeHandler);
                mediaCodec.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mediaCodec;
    }

    public void internalProcessAudio(ByteBuffer buffer, int size, long presentationTimeUs) {
        // Copies size bytes from position 0 into the scratch array, which is reallocated only when
        // too small, then writes them to the AudioTrack if one exists.
        if (size <= 0) {
            return;
        }

        if (mAudioOutTempBuf == null) {
            mAudioOutTempBuf = new byte[size];
        }

        if (mAudioOutTempBuf.length < size) {
            mAudioOutTempBuf = new byte[size];
        }

        buffer.position(0);
        buffer.get(mAudioOutTempBuf, 0, size);
        buffer.clear();

        if (mAudioTrack != null) {
            mAudioTrack.write(mAudioOutTempBuf, 0, size);
        }
    }

    public final void internalStopAudio() {
        // stop is skipped for a track that never initialized. The track is then released, and the
        // scratch array is dropped.
        int logLevel = LogOptFlag.logOptFlag;

        if (mAudioTrack != null) {
            if (mAudioTrack.getState() != mAudioTrack.STATE_UNINITIALIZED) {
                mAudioTrack.stop();
            }
            mAudioTrack.release();
            mAudioTrack = null;
        }
        mAudioOutTempBuf = null;
    }

    public final void seekToAndStartCodec(long timeUs, boolean isSeek) {
        // Under each track's monitor, it clears the flush flag, arms re-anchoring, marks the track
        // undone, and moves the extractor to the sync sample at or before the target. A codec in
        // asynchronous mode needs start after flush to resume its callbacks.
        synchronized (mVideoSync) {
            if (mVideoMediaCodec != null) {
                mShouldFlushVideoCodec = false;
                mUpdateVideoStartTime = true;
                mVideoOutputDone = false;
                mVideoInputDone = false;
                mVideoMediaExtractor.seekTo(timeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

                if (isSeek) {
                    // After seekTo, getSampleTime is the chosen sync sample's time, which becomes
                    // the first output the sample-time gate accepts.
                    mShouldDecodeVideoSampleTime = mVideoMediaExtractor.getSampleTime();
                    mShouldDecodeVideoSeekTime = timeUs;
                }

                try {
                    mVideoMediaCodec.flush();
                    mVideoMediaCodec.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }

        synchronized (mAudioSync) {
            if (mAudioMediaCodec != null) {
                mShouldFlushAudioCodec = false;
                mUpdateAudioStartTime = true;
                mAudioOutputDone = false;
                mAudioInputDone = false;
                mAudioMediaExtractor.seekTo(timeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

                if (isSeek) {
                    mShouldDecodeAudioSampleTime = mAudioMediaExtractor.getSampleTime();
                    mShouldDecodeAudioSeekTime = timeUs;
                }

                try {
                    int logLevel = LogOptFlag.logOptFlag;
                    mAudioMediaCodec.flush();
                    mAudioMediaCodec.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Set by forceClearCodecQueue and by posts from handleStop, cleared by seekToAndStartCodec,
     * and read by the decode callbacks.
     */
    public boolean mShouldFlushVideoCodec;
    public boolean mShouldFlushAudioCodec;

    public long adjustPresentationTime(Object sync, long startTime, long presentationTimeUs) {
        // Time 0 is the first frame; returning now makes the clock start at it. A start time of 0
        // or less is likewise replaced by now.
        if (presentationTimeUs == 0) {
            return System.nanoTime() / 1000;
        }

        // Waits on the track's monitor in a loop until now minus start reaches the presentation
        // time. For example, 100,500 µs left calls wait(100, 500,000). A notifyAll wakes it early,
        // and the loop recomputes the remaining time.
        if (startTime > 0) {
            for (; ; ) {
                long elapsedTimeUs = System.nanoTime() / 1000 - startTime;
                long waitTimeUs = presentationTimeUs - elapsedTimeUs;
                if (waitTimeUs <= 0) {
                    break;
                }
                synchronized (sync) {
                    try {
                        sync.wait(waitTimeUs / 1000, (int) (waitTimeUs % 1000) * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            return System.nanoTime() / 1000;
        }
        return startTime;
    }

    /**
     * Needs the GL context. Textures are rebuilt only when one is missing or the size changed. The
     * result texture is attached to the FBO, and the Y and UV textures are allocated from the
     * latest buffer.
     */
    public final void prepareFrameBufferIfNeeded(int w, int h) {
        if (w == 0 || h == 0 || mOnlyAudio) {
            return;
        }

        if (mResultFBO != null && mResultTex != 0 && mTextureY != 0 && mTextureUV != 0 && mRenderingVideoSize[0] == w && mRenderingVideoSize[1] == h) {
            return;
        }

        if (mResultFBO == null) {
            mResultFBO = new FrameBufferObject();
        }

        if (mResultTex > 0) {
            Common.deleteTextureID(mResultTex);
            mResultTex = 0;
        }

        mRenderingVideoSize[0] = w;
        mRenderingVideoSize[1] = h;

        mResultTex = Common.genBlankTextureID(mRenderingVideoSize[0], mRenderingVideoSize[1]);
        mResultFBO.bindTexture(mResultTex);

        if (mTextureY > 0) {
            Common.deleteTextureID(mTextureY);
            mTextureY = 0;
        }

        if (mTextureUV > 0) {
            Common.deleteTextureID(mTextureUV);
            mTextureUV = 0;
        }

        int[] textures = new int[2];

        glGenTextures(2, textures, 0);
        mTextureY = textures[0];
        mTextureUV = textures[1];

        glBindTexture(GL_TEXTURE_2D, mTextureY);
        Common.texParamHelper(GL_TEXTURE_2D, GL_LINEAR, GL_CLAMP_TO_EDGE);
        glBindTexture(GL_TEXTURE_2D, mTextureUV);
        Common.texParamHelper(GL_TEXTURE_2D, GL_LINEAR, GL_CLAMP_TO_EDGE);


        ByteBuffer dataBuf = mFrameDataManager.getLatestBuffer().data;
        glBindTexture(GL_TEXTURE_2D, mTextureY);
        // Luma is one byte per pixel at offset 0. For 1280x720 that is 921,600 bytes.
        glTexImage2D(GL_TEXTURE_2D, 0, GL_LUMINANCE, mRenderingVideoSize[0], mRenderingVideoSize[1], 0, GL_LUMINANCE, GL_UNSIGNED_BYTE, dataBuf.position(0));

        glBindTexture(GL_TEXTURE_2D, mTextureUV);
        // Chroma is interleaved NV12 at half resolution, two bytes per texel, starting right after
        // luma. For 1280x720 that is 640x360 texels at offset 921,600.
        glTexImage2D(GL_TEXTURE_2D, 0, GL_LUMINANCE_ALPHA, mRenderingVideoSize[0] / 2, mRenderingVideoSize[1] / 2, 0, GL_LUMINANCE_ALPHA, GL_UNSIGNED_BYTE, dataBuf.position(mRenderingVideoSize[0] * mRenderingVideoSize[1]));
    }

    /**
     * Reuses the storage allocated by prepareFrameBufferIfNeeded. Luma goes to unit 0 and chroma
     * to unit 1, with the same offsets as the allocation.
     */
    public void updateYUVTextures(boolean isFirstFrame) {
        if (mOnlyAudio) {
            return;
        }

        ByteBuffer data;

        if (isFirstFrame) {
            data = mFrameDataManager.getFirstBuffer().data;
        } else {
            data = mFrameDataManager.getLatestBuffer().data;
        }

        // Update the Y texture
        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GL_TEXTURE_2D, mTextureY);

        glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, mRenderingVideoSize[0], mRenderingVideoSize[1], GL_LUMINANCE, GL_UNSIGNED_BYTE, data.position(0));

        // Update the UV texture
        glActiveTexture(GL_TEXTURE1);
        glBindTexture(GL_TEXTURE_2D, mTextureUV);
        glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, mRenderingVideoSize[0] / 2, mRenderingVideoSize[1] / 2, GL_LUMINANCE_ALPHA, GL_UNSIGNED_BYTE, data.position(mRenderingVideoSize[0] * mRenderingVideoSize[1]));
    }

    @Override
    public void updateVideoContent() {
        if (mFrameDataManager == null || mOnlyAudio) {
            return;
        }

        if (!mHasFirstVideoFrameArrived) {
            return;
        }

        saveCurrentGLState();

        // Promotes a frame only when the decoder has published one since the last call; otherwise
        // the previous frame is uploaded again.
        mFrameDataManager.swapReadAndLatestBuffer();

        prepareFrameBufferIfNeeded(mInputVideoSize[0], mInputVideoSize[1]);
        updateYUVTextures(false);

        mResultFBO.bind();
        glViewport(0, 0, mInputVideoSize[0], mInputVideoSize[1]);
        mYUVDrawer.drawTextures();

        restoreGLState();
    }

    public final void saveCurrentGLState() {
        glGetIntegerv(GL_FRAMEBUFFER_BINDING, currentFrameBuffer, 0);
        glGetIntegerv(GL_VIEWPORT, currentViewport, 0);
    }

    public final void restoreGLState() {
        glBindFramebuffer(GL_FRAMEBUFFER, currentFrameBuffer[0]);
        glViewport(currentViewport[0], currentViewport[1], currentViewport[2], currentViewport[3]);
    }

    public final void forceClearCodecQueue() {
        // Flags are set under each track's monitor so a decode callback in progress sees a
        // consistent flag.
        if (mVideoDecodeHandler != null) {
            synchronized (mVideoSync) {
                mShouldFlushVideoCodec = true;
            }
        }

        if (mAudioDecodeHandler != null) {
            synchronized (mAudioSync) {
                mShouldFlushAudioCodec = true;
            }
        }

        // Blocks the control thread, for at most one second, until a decode callback reports that
        // the flushed codecs have drained to end of stream. An absent track has its done flag preset,
        // so only tracks that exist take part in this wait.
        synchronized (mFlushSync) {
            try {
                mFlushSync.wait(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reused direct native-order int buffer of 20 slots. Four slots hold width, height and crop
     * origin, then two stride values follow per plane, so three planes fill ten slots.
     */
    public IntBuffer mParamsHelper;

    /**
     * Fills the frame metadata and passes the three plane buffers, the parameters and the
     * destination to the native helper, which writes NV12 into dstBuffer.data. It returns false
     * for images with fewer than three planes.
     */
    public final boolean mediaCodecBufferConvert(Image image, YUVBuffer dstBuffer, int w, int h, long presentationTimeUs) {
        Image.Plane[] planes = image.getPlanes();
        if (planes.length < 3) {
            int logLevel = LogOptFlag.logOptFlag;
            return false;
        }

        /*
        You can use Image Format YUV_420_888 for most YUV formats, including YV12 and NV21.
         */

        final Rect crop = image.getCropRect();

        // The time is stored in milliseconds with scale 1000. For example, 1,234,567 µs becomes
        // 1234.
        dstBuffer.timeValue = (int) (presentationTimeUs / 1000);
        dstBuffer.timeScale = 1000;
        dstBuffer.width = w;
        dstBuffer.height = h;
        dstBuffer.stride = w;
        dstBuffer.yuvFormat = 0;

        final ByteBuffer bufY = planes[0].getBuffer();
        final ByteBuffer bufU = planes[1].getBuffer();
        final ByteBuffer bufV = planes[2].getBuffer();

        if (mParamsHelper == null) {
            mParamsHelper = ByteBuffer.allocateDirect(20 * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        }

        mParamsHelper.position(0);
        // info
        mParamsHelper.put(w);
        mParamsHelper.put(h);
        mParamsHelper.put(crop.left);
        mParamsHelper.put(crop.top);

        // plane strides
        for (Image.Plane plane : planes) {
            mParamsHelper.put(plane.getRowStride());
            mParamsHelper.put(plane.getPixelStride());
        }

        return CGENativeUtilFunctions.nativeMediaCodecBufferHelper(bufY, bufU, bufV, mParamsHelper.position(0), dstBuffer.data.position(0));
    }

    /**
     * Does nothing when the range exceeds dst's capacity or src lacks len bytes. Otherwise it
     * copies with absolute puts into dst from offset and relative gets from src, stopping at the
     * first index error.
     */
    public static void put(ByteBuffer src, ByteBuffer dst, int offset, int len) {
        if (offset + len > dst.capacity()
                || len > src.remaining()) {
            int logLevel = LogOptFlag.logOptFlag;
            return;
        }

        for (int i = offset; i < offset + len; ++i) {
            try {
                dst.put(i, src.get());
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Writes len copies of val with relative puts, leaving dst's position at offset plus len.
     */
    public static void fill(final ByteBuffer dst, int offset, int len, byte val) {
        dst.position(offset);
        while (--len >= 0) {
            dst.put(val);
        }
    }

    /**
     * Rotates three YUV buffers between the decoder and the GL thread and keeps a copy of the
     * first frame. The swaps only permute the write, read and latest objects, so the three stay
     * distinct, and every method is synchronized so each swap is atomic.
     */
    public static class FrameDataManager {

        public int mBufferSize;

        public YUVBuffer mWriteBuffer; // 解码线程写入
        public YUVBuffer mReadBuffer; // 最近写完的一帧
        public YUVBuffer mLatestBuffer; // 永远会有完整的数据供渲染线程渲染
        public YUVBuffer mFirstBuffer; // 视频的第一帧缓存

        public boolean mDidUpdate; // 是否有更新标志
        public boolean mFirstFrameDidSave; // 是否第一帧已经存储了

        public synchronized YUVBuffer getFirstBuffer() {
            return mFirstBuffer;
        }

        public synchronized YUVBuffer getLatestBuffer() {
            return mLatestBuffer;
        }

        public synchronized YUVBuffer getReadBuffer() {
            return mReadBuffer;
        }

        public synchronized YUVBuffer getWriteBuffer() {
            return mWriteBuffer;
        }

        public synchronized boolean isFirstFrameDidSave() {
            return mFirstFrameDidSave;
        }

        /**
         * A no-op unless the decoder has published since the last promotion, so the GL thread
         * keeps the same latest frame between decodes.
         */
        public synchronized void swapReadAndLatestBuffer() {
            if (!mDidUpdate) {
                return;
            }

            YUVBuffer tmp = mLatestBuffer;
            mLatestBuffer = mReadBuffer;
            mReadBuffer = tmp;
            mDidUpdate = false;
        }

        /**
         * Publishes the freshly written buffer as the read buffer. On the first call it also
         * copies the frame into mFirstBuffer; put copies the read data's remaining bytes and
         * advances its position.
         */
        public synchronized void swapReadAndWriteBuffer() {
            YUVBuffer tmp = mWriteBuffer;
            mWriteBuffer = mReadBuffer;
            mReadBuffer = tmp;
            mDidUpdate = true;

            if (!mFirstFrameDidSave) {
                mFirstBuffer.timeValue = mReadBuffer.timeValue;
                mFirstBuffer.timeScale = mReadBuffer.timeScale;
                mFirstBuffer.width = mReadBuffer.width;
                mFirstBuffer.height = mReadBuffer.height;
                mFirstBuffer.stride = mReadBuffer.stride;
                mFirstBuffer.yuvFormat = mReadBuffer.yuvFormat;
                mFirstBuffer.data.position(0);
                mFirstBuffer.data.put(mReadBuffer.data);
                mFirstFrameDidSave = true;
            }
        }

        public synchronized void prepareYUVBuffer(int w, int h) {
            // NV21 uses 12 bits per pixel, so 1280x720 needs 1,382,400 bytes. Buffers are only
            // reallocated when they must grow, and a smaller size reuses them.
            int sz = w * h * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;

            if (mBufferSize < sz) {
                mBufferSize = sz;

                mWriteBuffer = new YUVBuffer();
                mWriteBuffer.data = ByteBuffer.allocateDirect(mBufferSize).order(ByteOrder.nativeOrder());

                mReadBuffer = new YUVBuffer();
                mReadBuffer.data = ByteBuffer.allocateDirect(mBufferSize).order(ByteOrder.nativeOrder());

                mLatestBuffer = new YUVBuffer();
                mLatestBuffer.data = ByteBuffer.allocateDirect(mBufferSize).order(ByteOrder.nativeOrder());


                mFirstBuffer = new YUVBuffer();
                mFirstBuffer.data = ByteBuffer.allocateDirect(mBufferSize).order(ByteOrder.nativeOrder());

                // Fresh latest data holds the luma and chroma fill values, so an upload before the
                // first decoded frame has defined contents.
                fill(mLatestBuffer.data, 0, w * h, (byte) 0x10); // Y: 0x10
                fill(mLatestBuffer.data, w * h, sz - w * h, (byte) 0x80); // U, V: 0x80
            }
        }
    }
}
