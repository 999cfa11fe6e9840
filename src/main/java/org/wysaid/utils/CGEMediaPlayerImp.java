/*
 * Holds the MediaPlayer controls shared by the GL and surface-based players: playback, seeking,
 * volume and callback delivery. While the player is not yet prepared, and while a seek is still in
 * flight, play and seekTo put Runnables into mQueueHelper instead of acting. Those Runnables run
 * later, when the subclass's prepared listener, mOnSeekComplete or isPlaying drains the queue
 * under mPlayerLock. The callback setters take the same lock, so a callback is never swapped while
 * it is being delivered. mPrepared is only set to true by a subclass's prepared listener.
 */
package org.wysaid.utils;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;

import org.wysaid.nativePort.CGEMediaPlayerInterface;

public abstract class CGEMediaPlayerImp implements CGEMediaPlayerInterface {
    /**
     * Muting zeroes the player's volume but keeps mLeftVolume and mRightVolume, so unmuting
     * restores them.
     */
    public boolean mMuted = false;
    public Object mPlayerLock = new Object();
    public boolean mPrepared = false;
    /**
     * True from the moment a seek is issued until mOnSeekComplete runs; seeks requested in between
     * are queued.
     */
    public boolean mSeeking = false;

    public boolean mOnlyAudio;

    public String mPath;
    public MediaPlayer mVideoPlayer;

    public SimpleQueueHelper mQueueHelper = new SimpleQueueHelper();

    public OnPreparedCallback mCbPrepared;
    public OnErrorCallback mCbError;
    public OnCompleteCallback mCbComplete;
    public OnSeekCompleteCallback mCbSeekComplete;

    @Override
    public void setOnPreparedCallback(long callback) {}

    @Override
    public void setOnErrorCallback(long callback) {}

    @Override
    public void setOnCompleteCallback(long callback) {}

    @Override
    public float getCurrentPosition() {
        // Position in milliseconds, returned as a float; 0 while no player exists or it is not yet
        // prepared.
        if (null != mVideoPlayer && mPrepared) {
            return mVideoPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public float getDuration() {
        if (null != mVideoPlayer && mPrepared) {
            return mVideoPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public boolean isLooping() {
        return null != mVideoPlayer && mVideoPlayer.isLooping();
    }

    @Override
    public void pause() {
        if (null != mVideoPlayer) {
            if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.pause();
            }
        }
    }

    public float mLeftVolume = 1.0f;
    public float mRightVolume = 1.0f;

    @Override
    public void release() {
        if (null != mVideoPlayer) {
            try {
                // stop and reset can throw in some player states; catching here ensures release
                // still frees the player.
                mVideoPlayer.stop();
                mVideoPlayer.reset();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            mVideoPlayer.release();
            mVideoPlayer = null;
        }
    }

    @Override
    public void resume() {
        if (null != mVideoPlayer) {
            if (!mVideoPlayer.isPlaying()) {
                mVideoPlayer.start();
            }
        }
    }


    @Override
    public void seekTo0AndFlush() {
        seekTo(0);
    }

    @Override
    public float getAssetDuration() {
        float duration = 0;
        if (null != mVideoPlayer) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                media.setDataSource(mPath);
                String dura = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = Float.parseFloat(dura);
            } finally {
                try {
                    media.release();
                } catch (java.io.IOException e) {
                    // Release failing leaves the duration already read.
                }
            }
        }
        return duration;
    }

    @Override
    public boolean isPlaying() {
        // Polling doubles as a trigger: once prepared, any queued actions run here too, not only
        // from the listeners.
        if (mPrepared && !mQueueHelper.isEmpty()) {
            synchronized (mPlayerLock) {
                mQueueHelper.consume();
            }
        }
        return null != mVideoPlayer && mVideoPlayer.isPlaying();
    }

    @Override
    public void play() {
        if (null == mVideoPlayer) return;
        synchronized (mPlayerLock) {
            if (!mPrepared) {
                mQueueHelper.offer(new Runnable() {
                    @Override
                    public void run() {
                        if (mPrepared && mVideoPlayer.getCurrentPosition() != 0) {
                            mVideoPlayer.seekTo(0);
                        }
                        if (!mVideoPlayer.isPlaying()) {
                            mVideoPlayer.start();
                        }
                    }
                });
                return;
            }
        }

        if (mVideoPlayer.getCurrentPosition() != 0) {
            mVideoPlayer.seekTo(0);
        }
        if (!mVideoPlayer.isPlaying()) {
            mVideoPlayer.start();
        }
    }

    @Override
    public void seekTo(final float sec) {
        if (null == mVideoPlayer) return;
        synchronized (mPlayerLock) {
            if (!mPrepared || mSeeking) {
                final boolean shouldPlay = mPrepared && mVideoPlayer.isPlaying();
                mQueueHelper.offer(new Runnable() {
                    @Override
                    public void run() {
                        mSeeking = true;
                        mVideoPlayer.seekTo((int) (sec * 1000));
                        if (shouldPlay && !mVideoPlayer.isPlaying()) {
                            mVideoPlayer.start();
                        }
                    }
                });
            } else {
                mSeeking = true;
                mVideoPlayer.seekTo((int) (sec * 1000));
            }
        }
    }

    @Override
    public void setPlayrate(float rate) {
        if (null != mVideoPlayer) {
            try {
                if (mVideoPlayer.isPlaying()) {
                    // Setting a nonzero speed on a player that is not playing starts it, which is
                    // why the other branch pauses again right away. Any exception, such as one
                    // raised before preparation, is ignored and the rate stays unchanged.
                    mVideoPlayer.setPlaybackParams(mVideoPlayer.getPlaybackParams().setSpeed(rate));
                } else {
                    mVideoPlayer.setPlaybackParams(mVideoPlayer.getPlaybackParams().setSpeed(rate));
                    mVideoPlayer.pause();
                }
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void setLooping(boolean looping) {
        if (null != mVideoPlayer) {
            mVideoPlayer.setLooping(looping);
        }
    }

    @Override
    public void setOnCompleteCallback(OnCompleteCallback cb) {
        synchronized (mPlayerLock) {
            mCbComplete = cb;
        }
    }

    @Override
    public void setOnErrorCallback(OnErrorCallback cb) {
        synchronized (mPlayerLock) {
            mCbError = cb;
        }
    }

    @Override
    public void setOnPreparedCallback(OnPreparedCallback cb) {

        synchronized (mPlayerLock) {
            mCbPrepared = cb;
        }
    }

    @Override
    public void setOnSeekCompleteCallback(OnSeekCompleteCallback cb) {
        synchronized (mPlayerLock) {
            mCbSeekComplete = cb;
        }
    }

    @Override
    public void setMuted(boolean mute) {
        if (null != mVideoPlayer) {
            mMuted = mute;
            if (mMuted) {
                mVideoPlayer.setVolume(0, 0);
            } else {
                mVideoPlayer.setVolume(mLeftVolume, mRightVolume);
            }
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (null != mVideoPlayer) {
            mLeftVolume = leftVolume;
            mRightVolume = rightVolume;
            if (!mMuted) {
                mVideoPlayer.setVolume(leftVolume, rightVolume);
            }
        }
    }

    @Override
    public boolean init() {
        return false;
    }

    /**
     * Completions that arrive before preparation are ignored. Otherwise it clears mSeeking,
     * reports the position in seconds (for example 1500 ms gives 1.5), then lets the queue run the
     * next pending action.
     */
    public MediaPlayer.OnSeekCompleteListener mOnSeekComplete = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            if (mPrepared) {
                synchronized (mPlayerLock) {
                    mSeeking = false;
                    if (mCbSeekComplete != null) {
                        mCbSeekComplete.onSeekComplete(getCurrentPosition() / 1000.0f);
                    }
                    mQueueHelper.consume();
                }
            }
        }
    };
}
