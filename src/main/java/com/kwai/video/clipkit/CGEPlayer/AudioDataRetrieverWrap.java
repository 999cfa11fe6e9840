/*
 * Wraps one audio data retriever that decodes a file into a ring buffer and serves the result as
 * timed PCM. The retriever's listener pushes decoded data into the buffer and moves mState. start,
 * reStart, seek and resume anchor the buffer head to a caller clock given in nanoseconds, and
 * getByte reads against that clock. Release goes through the controller's check unless it is
 * forced, which is how the LRU cache releases evicted wrappers.
 */
package com.kwai.video.clipkit.CGEPlayer;

import android.media.AudioFormat;
import android.media.AudioTrack;

import com.kwai.video.clipkit.KSClipLog;
import com.kwai.video.norsatra2.AudioDataRetriever;
import com.kwai.video.norsatra2.AudioDataRetrieverException;
import com.kwai.video.norsatra2.AudioDataRetrieverImpl;

import org.wysaid.nativePort.CGEAudioPlayerConfig;

import pr1.b_2;

public class AudioDataRetrieverWrap {

    public String mKey;
    public String mAudioPath;
    public float mStartSecond;
    public boolean mIsLoop;
    public AudioDataRetrieversController mController;

    public int mState; // 1: prepared, 2: playing, 3:finished, 4:canceled, 5:error, 6:paused

    public AudioDataRetriever mAudioDataRetriever;
    public AudioDataRingBuffer mBuffer;
    public AudioDataRetriever.EventListener mEventListener;
    public int mBufferSize;
    /**
     * Bytes of PCM delivered so far, counted by onProgress. It is reset by reStart but not by
     * start or seek.
     */
    public int totalByteReceived;
    public int mChannelCount;
    public int mSampleRate;

    /**
     * mAudioStartTime is the media position, in seconds, at the moment the caller's clock read
     * mSystemStartTime. Together they map buffer head times to media time.
     */
    public double mAudioStartTime;
    public double mSystemStartTime;

    public String getAudioPath() {
        return mAudioPath;
    }

    public String getKey() {
        return mKey;
    }

    public float getStartSecond() {
        return mStartSecond;
    }

    public int getState() {
        return mState;
    }

    public boolean isLoop() {
        return mIsLoop;
    }

    /**
     * Media position is the clock time elapsed from the anchor to the buffer head, plus the media
     * time at the anchor. Example: anchor at clock 100 s and media 5 s, head at 102 s, gives 7 s.
     */
    public double getCurrentPosition() {
        return mBuffer.getHeadPts() - mSystemStartTime + mAudioStartTime;
    }

    public double getDuration() {
        return mAudioDataRetriever.getDuration();
    }

    public boolean hasData() {
        return !mBuffer.empty();
    }

    /**
     * Only the state changes, and the retriever and buffer are left as they are. resume acts only
     * from this state.
     */
    public void pause() {
        mState = 6;
        KSClipLog.i("CGEAudioDataRetrieverWrap", "audio data retriever pause, key : " + mKey + " ,path : " + mAudioPath);
    }

    public AudioDataRetrieverWrap(CGEAudioPlayerConfig config, AudioDataRetrieversController controller) {
        mController = controller;
        mAudioPath = config.getAudioPath();
        mStartSecond = config.getStartSecond();

        mIsLoop = config.isLoop();
        mAudioDataRetriever = new AudioDataRetrieverImpl(mAudioPath, 0, false);
        mSampleRate = mAudioDataRetriever.getSampleRate();
        mChannelCount = mAudioDataRetriever.getChannels();
        // Takes the minimum AudioTrack buffer for stereo 16-bit output at the file's rate and
        // enlarges it ten times for the ring buffer.
        mBufferSize = AudioTrack.getMinBufferSize(mSampleRate, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns ERROR_BAD_VALUE for a rate it does not accept, and a fixed byte
        // size is used instead.
        if (mBufferSize == AudioTrack.ERROR_BAD_VALUE) {
            mBufferSize = 1764000;
            KSClipLog.w("CGEAudioDataRetrieverWrap", "[AudioDataRetrieverWrap] wrong mSampleRate: " + mSampleRate);
        } else{
          mBufferSize *= 10;
        }
        // The ring buffer gets the seconds per frame (1/sampleRate) and channelCount*2, the byte
        // size of one 16-bit frame.
        mBuffer = new AudioDataRingBuffer(mBufferSize, 0, 1.0 / mSampleRate, mChannelCount * 2);
        totalByteReceived = 0;

        mState = 1;
        mEventListener = new AudioDataRetriever.EventListener() {

            @Override
            public void onError(AudioDataRetrieverException e) {
                mState = 5;
                KSClipLog.i("CGEAudioDataRetrieverWrap", "audio data retriever error, key : " + mKey + " ,path : " + mAudioPath);
            }

            @Override
            public void onProgress(AudioDataRetriever.AudioUnitInfo info, float percent) {
                // Null units or null data are logged and dropped. The byte count is read before
                // the data goes into the ring buffer.
                if (info != null && info.getPcmData() != null) {
                    if (b_2.a != 0) {
                        KSClipLog.v("CGEAudioDataRetrieverWrap", "audio data retriever receive data, key : " + mKey + " ,path : " + mAudioPath + ",timestamp : " + info.getTimestampSec() + ", size : " + info.getPcmData().remaining());
                    }
                    totalByteReceived += info.getPcmData().remaining();
                    mBuffer.put(info.getPcmData());
                } else {
                    KSClipLog.e("CGEAudioDataRetrieverWrap", "[onProgress] getPcmData is null");
                }
            }

            @Override
            public void onFinish() {
                mState = 3;
                KSClipLog.i("CGEAudioDataRetrieverWrap", "audio data retriever finished, received : " + totalByteReceived + ", key : " + mKey + " ,path : " + mAudioPath);
            }

            @Override
            public void onCancel() {
                mState = 4;
                KSClipLog.i("CGEAudioDataRetrieverWrap", "audio data retriever canceled, key : " + mKey + " ,path : " + mAudioPath);
            }
        };
        mAudioDataRetriever.setEventListener(mEventListener);
    }

    public final void releaseInternal() {
        KSClipLog.i("CGEAudioDataRetrieverWrap", "audio data retriever release, key : " + mKey + " ,path : " + mAudioPath);
        mBuffer.release();
        mAudioDataRetriever.cleanUp();
    }

    public void releaseInController(boolean isForce) {
        // A forced release skips the controller's check. The cache evicts with isForce false, so
        // the controller decides there.
        if (isForce || mController.checkIsReleasable(this)) {
            releaseInternal();
        }
    }

    /**
     * Only the stored fields change, and the retriever built in the constructor is not reopened.
     * mStartSecond takes effect on the next start or reStart.
     */
    public void updateAudioConfig(CGEAudioPlayerConfig config) {
        mAudioPath = config.getAudioPath();
        mIsLoop = config.isLoop();
        mStartSecond = config.getStartSecond();
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void resume(long timeStamp) {
        if (mState != 6) {
            return;
        }
        // The position must be read before the anchor moves, because getCurrentPosition still uses
        // the old mSystemStartTime. That way the media time reached at pause carries over to the
        // new clock.
        mAudioStartTime = getCurrentPosition();
        mSystemStartTime = timeStamp / 1e9;
        mBuffer.setHeadTime(mSystemStartTime, false);
        mState = 2;
        KSClipLog.i("CGEAudioDataRetrieverWrap", "audio data retriever resume, key : " + mKey + " ,path : " + mAudioPath);
    }

    public int getByte(byte[] buffer, long timeStamp) {
        // The caller's clock is in nanoseconds and the buffer works in seconds. Example:
        // 1500000000 ns becomes 1.5 s.
        return mBuffer.get(buffer, timeStamp / 1e9);
    }

    /**
     * Unlike start, this does not call start on the retriever. It only seeks back to mStartSecond,
     * resets the byte counter and takes the new key.
     */
    public void reStart(String key, long timeStamp) {
        mSystemStartTime = timeStamp / 1e9;
        mAudioStartTime = mStartSecond;
        mKey = key;
        mBuffer.setHeadTime(mSystemStartTime, true);
        totalByteReceived = 0;
        mAudioDataRetriever.seek(mStartSecond);

        mState = 2;
        KSClipLog.i("CGEAudioDataRetrieverWrap", "audio data retriever restart, key : " + mKey + " ,path : " + mAudioPath);
    }

    public void seek(double seekto, long timeStamp) {
        mSystemStartTime = timeStamp / 1e9;
        // Both anchors move together, so media time seekto lines up with clock time timeStamp.
        mAudioStartTime = seekto;
        mAudioDataRetriever.seek(seekto);
        mBuffer.setHeadTime(mSystemStartTime, true);
        mState = 2;
        KSClipLog.i("CGEAudioDataRetrieverWrap", "audio data retriever seekto " + seekto + ", key : " + mKey + " ,path : " + mAudioPath);
    }

    public void start(String key, long timeStamp) {
        mSystemStartTime = timeStamp / 1e9;
        mAudioStartTime = mStartSecond;
        mKey = key;
        // Starts the retriever, then resets the buffer head and seeks to the configured start.
        // Playback therefore begins at mStartSecond rather than at 0.
        mAudioDataRetriever.start(2);
        mBuffer.setHeadTime(mSystemStartTime, true);
        mAudioDataRetriever.seek(mStartSecond);

        mState = 2;
        KSClipLog.i("CGEAudioDataRetrieverWrap", "audio data retriever start, key : " + mKey + " ,path : " + mAudioPath);
    }

}
