/*
 * Plays a media file through Android's MediaPlayer and, unless audio-only, feeds its video frames
 * into an external OES texture owned by a SurfaceTexture, then copies each new frame into an
 * ordinary 2D texture through a framebuffer object. init sets the data source, builds the GL
 * objects through initVideo, installs the listeners and starts asynchronous preparation.
 * onFrameAvailable only raises flags, while render and getVideoFrame, which need a current GL
 * context, clear the flag and latch the frame with updateTexImage. Latching and release both lock
 * mIsSurfaceTextureReleasedLock, so one waits for the other and never touches the SurfaceTexture
 * at the same moment.
 */
package org.wysaid.utils;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.view.Surface;

import org.wysaid.common.Common;
import org.wysaid.common.FrameBufferObject;
import org.wysaid.common.TextureExternalOESDrawerWithTransform;
import org.wysaid.nativePort.CGEEventLogger;
import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.nativePort.CGENativeLibraryLoader;
import org.wysaid.nativePort.CGERegisterCallback;

import app.startup2.LogOptFlag;

public class CGEMediaPlayer extends CGEMediaPlayerImp implements SurfaceTexture.OnFrameAvailableListener {

    /**
     * The player object exists from construction, but it has no data source until init runs.
     */
    public CGEMediaPlayer(String path, boolean onlyAudio) {
        mPath = path;
        mOnlyAudio = onlyAudio;
        mVideoPlayer = new MediaPlayer();
    }

    /**
     * Null before initVideo and again after release; its updates and its release both go through
     * mIsSurfaceTextureReleasedLock.
     */
    public SurfaceTexture mSurface;
    public final Object mIsSurfaceTextureReleasedLock = new Object();
    public TextureExternalOESDrawerWithTransform mTextureDrawer;
    public int mSurfaceTex = 0;
    /**
     * Raised by onFrameAvailable and cleared by whichever of render or getVideoFrame latches the
     * pending frame first, so each notification leads to at most one updateTexImage.
     */
    public boolean mUpdateSurface = false;
    /**
     * Once true it stays true until initVideo runs again; getVideoFrame returns 0 until then.
     */
    public boolean mHasFirstVideoFrameArrived = false;

    @Override
    public boolean hasFirstVideoFrameArrived() {
        return mHasFirstVideoFrameArrived;
    }

    /**
     * mVideoSize is the size mResultTex was allocated at, and mInputVideoSize is the last positive
     * size the player reported; getVideoFrame compares the two to decide when to rebuild the
     * target texture.
     */
    public final int[] mVideoSize = {0, 0};
    public final int[] mInputVideoSize = {0, 0};

    @Override
    public int[] getVideoSize() {
        // Returns the live array, so a caller holding it sees later resizes.
        return mVideoSize;
    }

    /**
     * Holds this object's monitor, the same one render and getVideoFrame take while latching, so a
     * seek and a latch do not overlap.
     */
    @Override
    public synchronized void seekTo0AndFlush() {
        super.seekTo0AndFlush();
    }

    public FrameBufferObject mFBO;
    public int mResultTex = 0;
    public final float[] mTransformMatrix = new float[16];

    /**
     * Saves the caller's framebuffer binding so getVideoFrame can restore it after drawing into
     * mFBO.
     */
    public int[] mLastFbo = new int[1];

    /**
     * Needs a current GL context. It frees any previous result texture, allocates a blank one at
     * the input size, attaches it to the FBO, then copies the size into mVideoSize. For example, a
     * switch from 1280x720 to 1920x1080 makes the sizes differ, and after this call they match
     * again.
     */
    public final void initFBO() {

        if (mFBO == null) {
            mFBO = new FrameBufferObject();
        }

        if (mResultTex > 0) {
            GLES20.glDeleteTextures(1, new int[]{mResultTex}, 0);
        }

        mResultTex = Common.genBlankTextureID(mInputVideoSize[0], mInputVideoSize[1]);
        mFBO.bindTexture(mResultTex);

        mVideoSize[0] = mInputVideoSize[0];
        mVideoSize[1] = mInputVideoSize[1];
    }

    @Override
    public void render() {

        synchronized (this) {
            if (mUpdateSurface) {
                mUpdateSurface = false;
                synchronized (mIsSurfaceTextureReleasedLock) {
                    if (mSurface != null) {
                        try {
                            mSurface.updateTexImage();
                        } catch (final RuntimeException e) {
                            // A failed latch is logged and reported, not thrown, and drawing goes
                            // on with the texture's previous contents.
                            e.printStackTrace();
                            CGEEventLogger.report("cgeUpdateTexture", e.getMessage());
                        }
                    }
                }
            }
        }

        if (mTextureDrawer != null) {
            mTextureDrawer.drawTexture(mSurfaceTex);
        }
    }

    /**
     * Needs a current GL context. It returns false only when the drawer cannot be created;
     * otherwise it connects the player's video output to a new SurfaceTexture.
     */
    public final boolean initVideo() {

        mTextureDrawer = TextureExternalOESDrawerWithTransform.create();

        if (mTextureDrawer == null) {
            return false;
        }

        mSurfaceTex = Common.genSurfaceTextureID();
        mSurface = new SurfaceTexture(mSurfaceTex);

        //防止因为SurfaceTexture被release而crash. 不可极度优化
        synchronized (mIsSurfaceTextureReleasedLock) {
            if (mSurface != null) {
                mSurface.setOnFrameAvailableListener(this);
            }
        }

        Surface surface = new Surface(mSurface);
        mVideoPlayer.setSurface(surface);
        // Only the local Surface wrapper is released here; the SurfaceTexture behind it lives
        // until release().
        surface.release();

        mUpdateSurface = false;
        mHasFirstVideoFrameArrived = false;
        // Leaves GL_ARRAY_BUFFER unbound for the caller's later draw calls.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        return true;
    }

    @Override
    public int getVideoFrame() {
        if(mInputVideoSize[0] == 0 || mInputVideoSize[1] == 0 || !mHasFirstVideoFrameArrived) {
            return 0;
        }

        synchronized (this) {
            if (mUpdateSurface) {
                mUpdateSurface = false;
                synchronized (mIsSurfaceTextureReleasedLock) {
                    if (mSurface != null) {
                        try {
                            mSurface.updateTexImage();
                            mSurface.getTransformMatrix(mTransformMatrix);
                        } catch (final RuntimeException e) {
                            e.printStackTrace();
                            CGEEventLogger.report("cgeUpdateTexture", e.getMessage());
                        }
                    }
                }
                // The drawer gets the matrix read together with the latched frame, so the copy is
                // oriented for that frame.
                mTextureDrawer.setTransform(mTransformMatrix);
            }
        }

        // Receives the current viewport as x, y, width and height, which are restored after
        // drawing.
        int[] data = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, mLastFbo, 0);
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, data, 0);

        // Rebuilds when the player reports a new size or when no target texture exists yet, as on
        // the first call or after release.
        if(mVideoSize[0] != mInputVideoSize[0] || mVideoSize[1] != mInputVideoSize[1] || mFBO == null || mResultTex == 0) {
            initFBO();
        }

        mFBO.bind();
        GLES20.glViewport(0, 0, mVideoSize[0], mVideoSize[1]);
        if (mTextureDrawer != null) {
            mTextureDrawer.drawTexture(mSurfaceTex);
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mLastFbo[0]);
        GLES20.glViewport(data[0], data[1], data[2], data[3]);
        return mResultTex;
    }

    /**
     * A true result only means preparation has started; mPrepared becomes true later in
     * onPrepared. Every listener is installed before prepareAsync, so the prepared event cannot
     * fire before there is a handler for it.
     */
    @Override
    public synchronized boolean init() {

        try {
            // An asset path is opened as an AssetFileDescriptor and passed with its offset and
            // length. The descriptor is closed in the finally block once the player has taken the
            // source.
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
            mVideoPlayer.release();
            mVideoPlayer = null;
            return false;
        }

        if (!mOnlyAudio && !initVideo()) {
            LogError("failed to initVideo ");
            return false;
        }

        mVideoPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(final MediaPlayer mp, final int width, final int height) {
                // Reports with a zero or negative size are ignored, so the last valid size is
                // kept.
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
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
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
                // Runs under mPlayerLock: it marks the player prepared, notifies the caller, then
                // runs the play or seek actions queued while preparation was pending.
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
        mUpdateSurface = false;
        return true;
    }

    @Override
    public synchronized void release() {
        CGERegisterCallback.warn("CGEMediaPlayerGL release");
        super.release();

        if (mTextureDrawer != null) {
            mTextureDrawer.release();
            mTextureDrawer = null;
        }
        mUpdateSurface = false;
        // Taking the lock makes release wait for any updateTexImage already running in render or
        // getVideoFrame.
        synchronized (mIsSurfaceTextureReleasedLock) {
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
        }

        if(mFBO != null) {
            mFBO.release();
            mFBO = null;
        }

        final int[] textures = {mSurfaceTex, mResultTex};
        GLES20.glDeleteTextures(2, textures, 0);
    }

    @Override
    public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
        // Only raises flags, with no GL calls, because the frame is latched later on the GL
        // thread.
        mUpdateSurface = true;
        mHasFirstVideoFrameArrived = true;
    }

    // Only reads the log flag; no message is written.
    public static void LogInfo(String msg) {
        int flag = LogOptFlag.logOptFlag;
    }

    /**
     * Forwards the message to the native error callback with a fixed prefix.
     */
    public static void LogError(String msg) {
        CGERegisterCallback.error("CGEMediaPlayerGL " + msg);
    }
}
