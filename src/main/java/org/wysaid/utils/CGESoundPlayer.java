/*
 * Plays one sound file through a SoundPool and does all playback work on its own handler thread,
 * driven by numbered messages. init starts the thread and queues message 1, which measures the
 * duration and then waits until the pool's load listener stores the sound id and notifies
 * mLoadLock. play, pause, resume, volume and rate post messages 2, 3, 4, 7 and 8; a play after
 * pause first posts 6 to stop every stream. Message 2 schedules message 5 after the measured
 * duration to stop that stream and report completion. Pause turns these pending stop deadlines
 * into remaining times, and resume schedules them again. Each message is processed while holding
 * mLoadLock, which also guards the callback setters.
 */
package org.wysaid.utils;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.wysaid.nativePort.CGEMediaPlayerInterface;
import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.nativePort.CGENativeLibraryLoader;

import debug.DebugFlags;

public class CGESoundPlayer implements CGEMediaPlayerInterface
{
    @Override
    public void setOnPreparedCallback(OnPreparedCallback cb) {
        // Taking mLoadLock keeps a callback from being replaced while the handler thread is
        // processing a message.
        synchronized (mLoadLock) {
            mCbPrepared = cb;
        }
    }

    @Override
    public void setOnCompleteCallback(OnCompleteCallback cb) {
        synchronized (mLoadLock) {
            mCbComplete = cb;
        }
    }

    @Override
    public void setOnErrorCallback(OnErrorCallback cb) {
        synchronized (mLoadLock) {
            mCbError = cb;
        }
    }

    @Override
    public void setOnErrorCallback(long nativeCallback) {

    }

    @Override
    public void setOnCompleteCallback(long nativeCallback) {

    }

    @Override
    public void setOnPreparedCallback(long nativeCallback) {

    }

    public OnPreparedCallback mCbPrepared;
    public OnCompleteCallback mCbComplete;
    public OnErrorCallback mCbError;

    public String mPath = "";
    /**
     * Streams started by message 2 and not yet stopped; paused streams stay in the set.
     */
    public Set<Integer> mStreamIds = new HashSet<>();
    /**
     * Uptime in milliseconds at which each stream's pending stop message is due.
     */
    private final Map<Integer, Long> mStopTimes = new HashMap<>();
    /**
     * Milliseconds each stream still had before its stop when playback was paused; message 4 uses
     * them to schedule the stops again.
     */
    private final Map<Integer, Long> mStopRemaining = new HashMap<>();
    public SoundPool mSoundPool;
    public int mSoundId;
    public int mSoundDuration;
    /**
     * Set by the load listener before it notifies, so message 1 can tell whether loading finished
     * before it started to wait.
     */
    public volatile AtomicBoolean mHasLoad = new AtomicBoolean(false);
    public final Object mLoadLock = new Object();
    public HandlerThread mHandlerThread;
    public Handler mHandler;

    public boolean mPaused = false;
    public float mLeftVolume = 1.0f;
    public float mRightVolume = 1.0f;
    public float mRate = 1.0f;

    /**
     * Tries MediaPlayer first, opening assets through a file descriptor, and returns the duration
     * in milliseconds. If that throws, it asks MediaMetadataRetriever with the path unchanged. If
     * both fail it returns 0.
     */
    public static int getSoundDuration(String path) {
        MediaPlayer mMediaPlayer = new MediaPlayer();
        try {
            if (CGENativeLibrary.isAndroidAsset(path)) {
                AssetFileDescriptor afd = CGENativeLibraryLoader.appContext().getAssets().openFd(CGENativeLibrary.unwrapPathWithAndroidAsset(path));
                try {
                    mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
            } else {
                mMediaPlayer.setDataSource(path);
            }
            mMediaPlayer.prepare();
            int duration = mMediaPlayer.getDuration();
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the successful return, so the player is always
            // released.
            mMediaPlayer.release();
        }

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Throws on a null or non-numeric value, which the catch below turns into the final 0.
            int durationInt = Integer.parseInt(duration);
            return durationInt;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public CGESoundPlayer(String path) {
        mPath = path;
    }

    @Override
    public void render() {

    }

    @Override
    public boolean init() {
        mHandlerThread = new HandlerThread(getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()));
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The monitor is held for the whole message. The wait below releases it, which
                // lets the load listener take it to notify.
                synchronized (mLoadLock) {

                    switch (msg.what) {
                        case 1:
                            mSoundDuration = getSoundDuration((String) msg.obj);
                            // If loading already finished, the wait is skipped; otherwise the
                            // thread blocks with no timeout until it is notified or interrupted.
                            if(!mHasLoad.get())
                            {
                                synchronized (mLoadLock) {
                                    try {
                                        mLoadLock.wait();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // After an interrupted wait the flag is still false, so a failed load
                            // never reports prepared.
                            if(mCbPrepared != null && mHasLoad.get()) {
                                mCbPrepared.onPrepared();
                            }
                            break;

                        case 2:
                            // Plays with priority 0, no loop and rate 1.0.
                            int streamId = mSoundPool.play(mSoundId, mLeftVolume, mRightVolume, 0, 0, 1);
                            mStreamIds.add(streamId);

                            // sendEmptyMessage leaves arg1 at 0, so every play from play()
                            // schedules a stop.
                            if (msg.arg1 >= 0) {
                                // The stream id travels in arg1 to the stop message below
                                mHandler.sendMessageDelayed(Message.obtain(null, 5, streamId, 0), mSoundDuration);
                                // For example, duration 3000 started at uptime 10000 gives a
                                // deadline of 13000. A pause at 11200 stores 1800 as remaining,
                                // and a resume at 20000 schedules the stop 1800 ms later, at
                                // 21800.
                                mStopTimes.put(streamId, SystemClock.uptimeMillis() + mSoundDuration);
                            }
                            break;
                        case 3:
                            // Drops every pending stop message, for all streams at once.
                            mHandler.removeMessages(5);
                            long pauseTime = SystemClock.uptimeMillis();
                            for (Map.Entry<Integer, Long> entry : mStopTimes.entrySet()) {
                                // An overdue deadline clamps to 0, so on resume that stream's stop
                                // runs at once.
                                mStopRemaining.put(entry.getKey(), Math.max(0, entry.getValue() - pauseTime));
                            }
                            mStopTimes.clear();
                            for (Integer streamId2 : mStreamIds) {
                                if (streamId2 == null)
                                    continue;
                                mSoundPool.pause(streamId2);
                            }
                            break;
                        case 4:
                            long resumeTime = SystemClock.uptimeMillis();
                            for (Map.Entry<Integer, Long> entry : mStopRemaining.entrySet()) {
                                mHandler.sendMessageDelayed(Message.obtain(null, 5, entry.getKey(), 0), entry.getValue());
                                mStopTimes.put(entry.getKey(), resumeTime + entry.getValue());
                            }
                            mStopRemaining.clear();
                            for (Integer streamId1 : mStreamIds) {
                                if (streamId1 == null)
                                    continue;
                                mSoundPool.resume(streamId1);
                            }
                            break;
                        case 5:
                            // The stream is removed from the set and the map before stopping.
                            // Completion is reported once for each stream that finishes, not once
                            // per sound.
                            mStreamIds.remove(msg.arg1);
                            mStopTimes.remove(msg.arg1);
                            mSoundPool.stop(msg.arg1);

                            if(mCbComplete != null) {
                                mCbComplete.onComplete();
                            }
                            break;
                        case 6:
                            // Stops every stream and discards both pending and saved stop times,
                            // without reporting completion.
                            for (Integer streamId2 : mStreamIds) {
                                if (streamId2 == null)
                                    continue;
                                mSoundPool.stop(streamId2);
                            }
                            mStreamIds.clear();
                            mHandler.removeMessages(5);
                            mStopTimes.clear();
                            mStopRemaining.clear();

                            break;

                        case 7:
                            // Volume arrives as whole percent, so 0.755 is truncated to 75 and
                            // becomes 0.75.
                            mLeftVolume = msg.arg1 / 100.0f;
                            mRightVolume = msg.arg2 / 100.0f;
                            for (Integer streamId2 : mStreamIds) {
                                if (streamId2 == null)
                                    continue;
                                mSoundPool.setVolume(streamId2, mLeftVolume, mRightVolume);
                            }

                            break;

                        case 8:
                            // The rate travels boxed in obj because message args hold only ints.
                            mRate = (Float) msg.obj;
                            for (Integer streamId2 : mStreamIds) {
                                if (streamId2 == null)
                                    continue;
                                mSoundPool.setRate(streamId2, mRate);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        };

        // Queued before the pool exists; message 1 only measures and waits, so it never touches
        // the pool.
        mHandler.sendMessage(Message.obtain(null, 1, mPath));

        // Allows up to 20 streams at once.
        mSoundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // The id and flag are stored before notify so the woken handler sees both.
                mSoundId = sampleId;
                mHasLoad.set(true);
                synchronized (mLoadLock) {
                    mLoadLock.notify();
                }
            }
        });

        if (CGENativeLibrary.isAndroidAsset(mPath)) {
            AssetManager am = CGENativeLibraryLoader.appContext().getAssets();
            AssetFileDescriptor fileDescriptor;
            try {
                fileDescriptor = am.openFd(CGENativeLibrary.unwrapPathWithAndroidAsset(mPath));
                mSoundPool.load(fileDescriptor, 1);
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Interrupting the handler thread breaks message 1 out of its wait, whether or not
                // it has started waiting, so prepared is never reported.
                mHandlerThread.interrupt();
                return false;
            }
        } else {
            mSoundPool.load(mPath, 1);
        }

        return true;
    }

    @Override
    public boolean isLooping() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        // Read on the caller's thread; true while any stream is playing or paused.
        return !mStreamIds.isEmpty();
    }

    @Override
    public void setLooping(boolean looping) {

    }

    @Override
    public void setPlayrate(float rate) {
        mHandler.sendMessage(Message.obtain(null,8, rate));
    }

    @Override
    public void setVolume(float left, float right) {
        mHandler.sendMessage(Message.obtain(null, 7, (int)(left * 100.0f), (int)(right * 100.0f)));
    }

    @Override
    public void play() {
        // A play after pause stops the old streams and starts a new one from the beginning,
        // instead of resuming.
        if (mPaused) {
            mPaused = false;
            mHandler.sendEmptyMessage(6);
        }

        mHandler.sendEmptyMessage(2);
    }

    @Override
    public void pause() {
        mPaused = true;
        mHandler.sendEmptyMessage(3);
    }

    @Override
    public void resume() {
        mPaused = false;
        mHandler.sendEmptyMessage(4);
    }

    @Override
    public void seekTo(float position) {

    }

    @Override
    public void seekTo0AndFlush() {

    }

    @Override
    public float getCurrentPosition() {
        return 0;
    }

    @Override
    public float getDuration() {
        // In milliseconds; 0 until message 1 has measured the file, and also when measuring fails.
        return mSoundDuration;
    }

    @Override
    public float getAssetDuration() {
        return getDuration();
    }

    @Override
    public int[] getVideoSize() {
        return new int[]{0, 0};
    }

    @Override
    public void setMuted(boolean mute) {

    }

    @Override
    public int getVideoFrame() {
        return 0;
    }

    @Override
    public boolean hasFirstVideoFrameArrived() {
        return false;
    }

    @Override
    public void release() {
        // Pending messages are dropped before the looper quits, so no queued play or stop runs
        // after the pool is released.
        mHandler.removeCallbacksAndMessages(null);
        mHandlerThread.quit();
        mSoundPool.release();
    }

    public static void LogInfo(String msg) {
        int flag = DebugFlags.debugEnabled;
    }

    public static void LogError(String msg) {
        int flag = DebugFlags.debugEnabled;
    }
}
