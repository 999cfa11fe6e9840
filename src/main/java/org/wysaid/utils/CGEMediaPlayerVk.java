/*
 * Plays a media file through MediaPlayer and sends video straight to a Surface the caller provides
 * through setSurface, with no GL texture copy. For this reason render does nothing, and
 * getVideoFrame and hasFirstVideoFrameArrived always report 0 and false. init follows the same
 * order as the GL player: set the source, install the listeners, then start asynchronous
 * preparation. The queueing and callbacks come from the base class.
 */
package org.wysaid.utils;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.view.Surface;

import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.nativePort.CGENativeLibraryLoader;

import app.startup2.LogOptFlag;

public class CGEMediaPlayerVk extends CGEMediaPlayerImp {

    /**
     * onlyAudio is not read, so mOnlyAudio keeps its default of false.
     */
    public CGEMediaPlayerVk(String path, boolean onlyAudio) {
        mPath = path;
        mVideoPlayer = new MediaPlayer();
    }

    /**
     * All zeros until the player reports a positive size; getVideoSize hands out this same array.
     */
    public int[] mInputVideoSize = {0, 0};

    @Override
    public int[] getVideoSize() {
        return mInputVideoSize;
    }

    /**
     * Nothing to draw, because decoded frames go straight to the caller's Surface.
     */
    @Override
    public void render() {}

    @Override
    public int getVideoFrame() {
        return 0;
    }

    @Override
    public boolean hasFirstVideoFrameArrived() {
        return false;
    }

    /**
     * A true result only means preparation has started; mPrepared is set later by the prepared
     * listener. It returns false if setting the source or starting preparation fails.
     */
    @Override
    public synchronized boolean init() {

        try {
            if (CGENativeLibrary.isAndroidAsset(mPath)) {
                final AssetManager am = CGENativeLibraryLoader.appContext().getAssets();
                try {
                    final AssetFileDescriptor afd = am.openFd(CGENativeLibrary.unwrapPathWithAndroidAsset(mPath));
                    try {
                        mVideoPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    } finally {
                        afd.close();
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                mVideoPlayer.setDataSource(mPath);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            LogError("failed to setDataSource");
            //初始化失败，释放对象
            if (mVideoPlayer != null) {
                mVideoPlayer.release();
            }
            mVideoPlayer = null;
            return false;
        }

        mVideoPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(final MediaPlayer mp, final int width, final int height) {
                if (width > 0 && height > 0) {
                    mInputVideoSize[0] = width;
                    mInputVideoSize[1] = height;
                }
            }
        });

        mVideoPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(final MediaPlayer mp, final int what, final int extra) {
                synchronized (mPlayerLock) {
                    if (mCbError != null) {
                        mCbError.onError(what, String.valueOf(extra));
                    }
                }
                // Returning true marks the error as handled, so the completion listener is not
                // called for it.
                return true;
            }
        });

        mVideoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mp) {
                synchronized (mPlayerLock) {
                    LogInfo("onCompletion");
                    if (mCbComplete != null) {
                        mCbComplete.onComplete();
                    }
                }
            }
        });

        mVideoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                // Marks the player prepared, notifies the caller, then runs actions queued before
                // preparation, all under mPlayerLock.
                synchronized (mPlayerLock) {
                    mPrepared = true;
                    if (mCbPrepared != null) {
                        mCbPrepared.onPrepared();
                    }
                    mQueueHelper.consume();
                }
            }
        });

        mVideoPlayer.setOnSeekCompleteListener(mOnSeekComplete);

        try {
            mVideoPlayer.prepareAsync();
        } catch (final Exception e) {
            e.printStackTrace();
            LogError("failed to prepareAsync");
            //初始化失败，释放对象
            mVideoPlayer = null;
            return false;
        }
        return true;
    }

    // Only reads the log flag; no message is written.
    public static void LogInfo(String msg) {
        int flag = LogOptFlag.logOptFlag;
    }

    // Only reads the log flag; no message is written.
    public static void LogError(String msg) {
        int flag = LogOptFlag.logOptFlag;
    }

    @Override
    public void setSurface(Surface surface) {
        mVideoPlayer.setSurface(surface);
    }
}
