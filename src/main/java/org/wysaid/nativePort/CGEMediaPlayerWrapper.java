/*
 * Wraps one concrete media player chosen at construction and forwards every call to it, returning
 * zero, false, null or an empty size whenever no player exists. Native code registers callbacks as
 * long addresses; the wrapper installs Java lambdas on the inner player that call back into native
 * code through those addresses. One lock ties release to those lambdas: release holds it while it
 * detaches the listeners, frees each native address and resets it to zero, and a lambda that
 * cannot take the lock at once skips its call. Looping is stored locally and applied to the player
 * only after a successful init.
 */
package org.wysaid.nativePort;

import android.view.Surface;

import java.util.concurrent.locks.ReentrantLock;

import org.wysaid.utils.CGEMediaCodecPlayer;
import org.wysaid.utils.CGEMediaPlayer;
import org.wysaid.utils.CGEMediaPlayerVk;
import org.wysaid.utils.CGESoundPlayer;

import app.startup2.LogOptFlag;

public class CGEMediaPlayerWrapper implements CGEMediaPlayerInterface {

    /**
     * Stays null when no branch in the constructor matches, and is set to null by release.
     */
    public CGEMediaPlayerInterface mPlayer;

    /**
     * Both toggles are read once at class load; a config value of "1" enables them, and anything
     * else or an exception disables them.
     */
    public static boolean mAemonPlayerTest = getFeatureToggle("cgeAemonPlayerTest");
    public static boolean mAemonPlayerOpen = getFeatureToggle("cgeAemonPlayerOpen");

    public CGEMediaPlayerWrapper(final int flowFlag, final String path, final boolean isUseVulkan,
                                 final boolean isUseMediaCodec, final boolean isUseAemon) {
        // A non-null player from the factory takes precedence over every flag.
        CGEMediaPlayerInterface player = CGECustomMediaPlayerFactory.instance().getCustomMediaPlayer(flowFlag, path);

        if(player != null) {
            mPlayer = player;
            return;
        }
        // For flow 0 the order is Vulkan, then MediaCodec, then the player loaded by reflection,
        // then the default CGEMediaPlayer.
        if(flowFlag == 0) {
            if(isUseVulkan) {
                mPlayer = new CGEMediaPlayerVk(path, false);
            } else if (isUseMediaCodec){
                mPlayer = new CGEMediaCodecPlayer(path, false);
            } else {
                // The test toggle forces the reflective path even when isUseAemon is false.
                if((isUseAemon && mAemonPlayerOpen) || mAemonPlayerTest) {
                    try {
                        Class<?> clz = Class.forName("com.velbeno.dynamicfeature.video.FaceMagicMediaPlayer");
                        mPlayer = (CGEMediaPlayerInterface) clz.getConstructor(String.class, boolean.class)
                                .newInstance(path, false);
                    } catch (Exception e) {
                        // Any reflection failure (class not found, no matching constructor, failed
                        // cast) clears the player so the default fallback below runs.
                        mPlayer = null;
                        e.printStackTrace();
                    }
                }
                if(mPlayer == null) {
                    mPlayer = new CGEMediaPlayer(path, false);
                }
            }
        } else if(flowFlag == 1) {
            // Flow 1 uses the same player type as the fallback but passes true as its second
            // argument; a flowFlag other than 0, 1 or 2 leaves mPlayer null.
            mPlayer = new CGEMediaPlayer(path, true);
        } else if(flowFlag == 2) {
            mPlayer = new CGESoundPlayer(path);
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Lets an unreleased wrapper free its player and native addresses when collected; release
        // is a no-op for parts already cleared.
        release();
        super.finalize();
    }

    @Override
    public void setVolume(float volumeLeft, float volumeRight) {
        if(mPlayer != null) {
            mPlayer.setVolume(volumeLeft, volumeRight);
        }
    }

    @Override
    public float getCurrentPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0.0f;
    }

    @Override
    public float getAssetDuration() {
        return mPlayer != null ? mPlayer.getAssetDuration() : 0.0f;
    }

    @Override
    public float getDuration() {
        return mPlayer != null ? mPlayer.getDuration() : 0.0f;
    }

    @Override
    public void play() {
        if(mPlayer != null) {
            mPlayer.play();
        }
    }

    @Override
    public void pause() {
        if(mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void resume() {
        if(mPlayer != null) {
            mPlayer.resume();
        }
    }

    @Override
    public void seekTo0AndFlush() {
        if(mPlayer != null) {
            mPlayer.seekTo0AndFlush();
        }
    }

    /**
     * Looping requested before init is applied here, and only if init succeeds; mIsInit then lets
     * later setLooping calls go straight to the player.
     */
    @Override
    public boolean init() {
        if(mPlayer != null) {
            boolean ret = mPlayer.init();
            if(ret) {
                mPlayer.setLooping(mIsLooping);
                mIsInit = true;
            }
            return ret;
        }
        return false;
    }

    /**
     * Guards release against the callback lambdas; they use tryLock, so they never block on it and
     * skip their call while another thread holds it.
     */
    public final ReentrantLock mReleaseLock = new ReentrantLock();

    @Override
    public void release() {
        mReleaseLock.lock();
        try {
            if (mPlayer != null) {
                // Listeners are detached before release so the inner player cannot invoke lambdas
                // that point at addresses about to be freed.
                mPlayer.setOnCompleteCallback((OnCompleteCallback) null);
                mPlayer.setOnSeekCompleteCallback((OnSeekCompleteCallback) null);
                mPlayer.setOnErrorCallback((OnErrorCallback) null);
                mPlayer.setOnPreparedCallback((OnPreparedCallback) null);
                mPlayer.release();
                mPlayer = null;
            }
        } finally {
            // Runs in finally so native addresses are freed even if the player's release throws;
            // each is reset to zero so a later release or a late lambda ignores it.
            if (mOnCompleteCallbackAddr != 0L) {
                nativeRelease(mOnCompleteCallbackAddr);
                mOnCompleteCallbackAddr = 0L;
            }

            if (mOnSeekCompleteCallbackAddr != 0L) {
                nativeRelease(mOnSeekCompleteCallbackAddr);
                mOnSeekCompleteCallbackAddr = 0L;
            }

            if (mOnErrorCallbackAddr != 0L) {
                nativeRelease(mOnErrorCallbackAddr);
                mOnErrorCallbackAddr = 0L;
            }

            if (mOnPreparedCallbackAddr != 0L) {
                nativeRelease(mOnPreparedCallbackAddr);
                mOnPreparedCallbackAddr = 0L;
            }
            mReleaseLock.unlock();
        }
    }

    public native void nativeRelease(final long callbackAddr);

    /**
     * Returns true only when the registered config returns exactly "1"; a null result or any
     * exception yields false.
     */
    public static boolean getFeatureToggle(String name) {
        try {
            return "1".equals(CGERegisterCallback.onReceivedKSwitchConfig(name));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public void render() {
        if (mPlayer != null) {
            mPlayer.render();
        }
    }

    @Override
    public int getVideoFrame() {
        return mPlayer != null ? mPlayer.getVideoFrame() : 0;
    }

    @Override
    public int[] getVideoSize() {
        // With no player the size is reported as {0, 0}.
        int[] zero = {0,0};
        return mPlayer != null ? mPlayer.getVideoSize() : zero;
    }

    @Override
    public void seekTo(float position) {
        if(mPlayer != null) {
            mPlayer.seekTo(position);
        }
    }

    @Override
    public void setFaceMagicId(String faceMagicId) {
        if(mPlayer != null) {
            mPlayer.setFaceMagicId(faceMagicId);
        }
    }

    @Override
    public void setPlayrate(float playrate) {
        if(mPlayer != null) {
            mPlayer.setPlayrate(playrate);
        }
    }

    @Override
    public void setSurface(Surface videoSurface) {
        if(mPlayer != null) {
            mPlayer.setSurface(videoSurface);
        }
    }

    @Override
    public void updateVideoContent() {
        if (mPlayer != null) {
            mPlayer.updateVideoContent();
        }
    }

    @Override
    public boolean hasFirstVideoFrameArrived() {
        return mPlayer != null && mPlayer.hasFirstVideoFrameArrived();
    }

    @Override
    public YUVBuffer getYUVBuffer() {
        if (mPlayer != null) {
           return  mPlayer.getYUVBuffer();
        }
        return null;
    }
    public boolean mIsLooping = false;
    public boolean mIsInit = false;

    /**
     * Before init the flag is only stored; init pushes it to the player later.
     */
    @Override
    public void setLooping(boolean isLooping) {
        mIsLooping = isLooping;

        if(mPlayer != null && mIsInit) {
            mPlayer.setLooping(isLooping);
        }
    }

    /**
     * Reads the player, not mIsLooping, so before init it reflects the player's own state.
     */
    @Override
    public boolean isLooping() {
        return mPlayer != null && mPlayer.isLooping();
    }

    public native void nativeCallOnSeekComplete(final long addr, final float position);
    public native void nativeCallOnComplete(final long addr);
    public native void nativeCallOnError(final long addr, final int errorCode, final String errorMsg);
    public native void nativeCallOnPrepared(final long addr);

    /**
     * Volatile so the lambdas, which may run on other threads, see the value written by the
     * setters and the zero written by release.
     */
    public volatile long mOnCompleteCallbackAddr;
    public volatile long mOnSeekCompleteCallbackAddr;
    public volatile long mOnErrorCallbackAddr;
    public volatile long mOnPreparedCallbackAddr;

    /**
     * The lambda reads the field on each call rather than capturing callbackAddr, so release can
     * disable it by zeroing the field.
     */
    @Override
    public void setOnCompleteCallback(final long callbackAddr) {
        mOnCompleteCallbackAddr = callbackAddr;

        if (mPlayer != null) {
            mPlayer.setOnCompleteCallback(() -> {
                // If another thread holds the lock, as during release, the notification is dropped
                // rather than waiting.
                if (!mReleaseLock.tryLock()) {
                    return;
                }
                try {
                    if (mOnCompleteCallbackAddr != 0L) {
                        nativeCallOnComplete(mOnCompleteCallbackAddr);
                    }
                } finally {
                    mReleaseLock.unlock();
                }
            });
        }
    }

    @Override
    public void setOnSeekCompleteCallback(long callbackAddr) {
        mOnSeekCompleteCallbackAddr = callbackAddr;

        if (mPlayer != null) {
            mPlayer.setOnSeekCompleteCallback((position) -> {
                if (!mReleaseLock.tryLock()) {
                    return;
                }
                try {
                    if (mOnSeekCompleteCallbackAddr != 0L) {
                        nativeCallOnSeekComplete(mOnSeekCompleteCallbackAddr, position);
                    }
                } finally {
                    mReleaseLock.unlock();
                }
            });
        }
    }

    /**
     * Java listener overloads are ignored by the wrapper; only address-based registration is
     * forwarded.
     */
    @Override
    public void setOnCompleteCallback(OnCompleteCallback callback) {

    }

    @Override
    public void setOnErrorCallback(OnErrorCallback callback) {

    }

    @Override
    public void setOnErrorCallback(final long callbackAddr) {
        mOnErrorCallbackAddr = callbackAddr;

        if (mPlayer != null) {
            // Same pattern as the other address lambdas: try the release lock, check the address
            // is non-zero, then call native code with the error code and message.
            mPlayer.setOnErrorCallback((errorCode, errorMsg) -> {
                if (LogOptFlag.logOptFlag != 0) {
                    String.format("code:%d,desc:%s", errorCode, errorMsg);
                }

                if (!mReleaseLock.tryLock()) {
                    return;
                }
                try {
                    if (mOnErrorCallbackAddr != 0L) {
                        nativeCallOnError(mOnErrorCallbackAddr, errorCode, errorMsg);
                    }
                } finally {
                    mReleaseLock.unlock();
                }
            });
        }
    }

    @Override
    public void setOnPreparedCallback(OnPreparedCallback callback) {

    }

    @Override
    public void setOnPreparedCallback(final long callbackAddr) {
        mOnPreparedCallbackAddr = callbackAddr;

        if (mPlayer != null) {
            mPlayer.setOnPreparedCallback(() -> {
                if (!mReleaseLock.tryLock()) {
                    return;
                }
                try {
                    if (mOnPreparedCallbackAddr != 0L) {
                        nativeCallOnPrepared(mOnPreparedCallbackAddr);
                    }
                } finally {
                    mReleaseLock.unlock();
                }
            });
        }
    }

    @Override
    public void setMuted(boolean isMute) {
        if(mPlayer != null) {
            mPlayer.setMuted(isMute);
        }
    }
}
