/*
 * Java side of a native effect renderer: createWithSize loads the native libraries, builds the
 * native object and keeps its address, and the other public methods forward to native calls only
 * while that address is nonzero. release frees it and drops the listener, after which every
 * forwarding method does nothing. The methods ending in FromNative relay messages to the optional
 * FMEffectRendererListener and, through a weak reference to the FMEffectRenderView, adjust its
 * viewport or clear its screen. release, render, setEffectRendererListener and the FromNative
 * methods share this object's monitor, so none of them runs while another is mid-way.
 */
package com.kwai.FaceMagic.nativePort;

import android.content.Context;
import android.opengl.GLES20;
import android.view.Surface;

import com.kwai.FaceMagic.view.FMEffectRenderView;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.wysaid.nativePort.CGENativeLibraryLoader;

import app.startup2.LogOptFlag;

public class FMEffectRenderer {
    /**
     * Handed whole to native code by updateSensorData; timestamp and rotation default to zero and
     * both arrays stay null until filled.
     */
    public static class SensorData {
        public long timestamp = 0;
        public float[] acceleration;
        public float[] attitude;
        public float rotation = 0;
    }

    /**
     * Native renderer address; zero means not created or already released, and every forwarding
     * method checks it first.
     */
    public long mNativeAddress;

    /**
     * Weak, so this renderer does not keep the view alive; callbacks that find it cleared skip
     * their view work.
     */
    public final WeakReference<FMEffectRenderView> mRenderViewWeakRef;

    public interface LibraryLoaderCallback {
        /**
         * Returning false, the default, makes createWithSize return null, so a custom loader must
         * override this and return true once its libraries are loaded.
         */
        default boolean loadLibrary() {
            return false;
        }
    }

    public interface FMEffectRendererListener {
        default void onReceivedBoomGameInfo(String msg) {}
        default void onGiftRenderingComplete(String msg) {}
        default void onVideoBlendPlayingComplete(String msg) {}
        default void onReceivedEffectDescription(String description, Boolean isEffect){}
    }

    public FMEffectRendererListener mListener;

    public FMEffectRenderer(WeakReference<FMEffectRenderView> renderViewWeakRef) {
        mNativeAddress = 0;
        mRenderViewWeakRef = renderViewWeakRef;
    }

    /**
     * Returns null when library loading throws or is refused, or when native initialization yields
     * address zero. A null callback uses FMNativeLibraryLoader.load(true), whose rethrown error is
     * caught here and turned into null.
     */
    public static FMEffectRenderer createWithSize(int width, int height, Context context, WeakReference<FMEffectRenderView> renderViewWeakRef, LibraryLoaderCallback callback, Surface surface, boolean isRepost) {
        if(callback == null) {
            try {
                FMNativeLibraryLoader.load(true);
            } catch (Throwable t) {
                if (LogOptFlag.logOptFlag != 0) {
                    t.getMessage();
                    Arrays.toString(t.getStackTrace());
                }
                return null;
            }
        } else if(!callback.loadLibrary()) {
            return null;
        }

        CGENativeLibraryLoader.setAppContext(context);

        FMEffectRenderer ret = new FMEffectRenderer(renderViewWeakRef);
        ret.mNativeAddress = ret.nativeInitWithSize(width, height, surface, isRepost);
        return ret.mNativeAddress != 0 ? ret : null;
    }

    /**
     * A second call skips the native release because the address is already zero; clearing
     * mListener stops later callbacks from reaching the old listener.
     */
    public synchronized void release() {
        if(mNativeAddress != 0) {
            nativeRelease(mNativeAddress);
        }

        mNativeAddress = 0;
        mListener = null;
    }

    public void pause() {
        if(mNativeAddress != 0) {
            nativePause(mNativeAddress);
        }
    }

    public void resume() {
        if(mNativeAddress != 0) {
            nativeResume(mNativeAddress);
        }
    }

    public void setBoomGameData(String boomGameData) {
        if (mNativeAddress != 0) {
            nativeSetBoomGameData(mNativeAddress, boomGameData);
        }
    }

    public void reset() {
        if(mNativeAddress != 0) {
            nativeReset(mNativeAddress);
        }
    }

    public void updateCameraTime(long cameraTime) {
        if(mNativeAddress != 0) {
            nativeUpdateCameraTime(mNativeAddress, cameraTime);
        }
    }

    public void updateSensorData(SensorData sensorData) {
        if(mNativeAddress != 0) {
            nativeSetSensorData(mNativeAddress, sensorData);
        }
    }

    public void setEffectPath(String path, int faceCount) {
        if(mNativeAddress != 0) {
            nativeSetEffectPath(mNativeAddress, path, faceCount);
        }
    }

    public void setTestEffectPath(String effectPath) {
        if(mNativeAddress != 0) {
            nativeSetTestEffectPath(mNativeAddress, effectPath);
        }
    }

    public void setVideoBlendPath(String path, int faceCount) {
        if(mNativeAddress != 0) {
            nativeSetVideoBlendPath(mNativeAddress, path, faceCount);
        }
    }

    public void touchesBegan(float x, float y) {
        if(mNativeAddress != 0) {
            nativeTouchesBegan(mNativeAddress, x, y);
        }
    }

    public void touchesMoved(float x, float y) {
        if(mNativeAddress != 0) {
            nativeTouchesMoved(mNativeAddress, x, y);
        }
    }

    public void touchesEnded(float x, float y) {
        if(mNativeAddress != 0) {
            nativeTouchesEnded(mNativeAddress, x, y);
        }
    }

    /**
     * Passes contentMode by ordinal, so the native side depends on the declaration order of
     * FMContentMode; a null mode throws only while the renderer is live.
     */
    public void updateViewPort(int textureWidth, int textureHeight, int viewWidth, int viewHeight, FMEffectRenderView.FMContentMode contentMode) {
        if(mNativeAddress != 0) {
            nativeUpdateViewPort(mNativeAddress, textureWidth, textureHeight, viewWidth, viewHeight, contentMode.ordinal());
        }
    }

    /**
     * Shares the monitor with release, so the address cannot be freed while a frame is being drawn
     * through it.
     */
    public synchronized void render(int fbo, int width, int height) {
        if(mNativeAddress != 0) {
            nativeRender(mNativeAddress, fbo, width, height);
        }
    }

    public synchronized void setEffectRendererListener(FMEffectRendererListener listener) {
        this.mListener = listener;
    }

    public final synchronized void onReceivedBoomGameInfoFromNative(String result) {
        if (mListener != null) {
            mListener.onReceivedBoomGameInfo(result);
        }
    }

    /**
     * The listener hears every description; the view is then resized only for a positive effect
     * size that fits the surface. Example: 720x1280 on a 1080x1920 surface calls
     * updateViewport(720, 1280), while 1440x2560 or 0x0 leaves the viewport unchanged.
     */
    public final synchronized void onReceivedEffectDescriptionFromNative(String description, boolean isEffect, int effectWidth, int effectHeight) {
        if (mListener != null) {
            mListener.onReceivedEffectDescription(description, isEffect);
        }

        // adjust viewport
        FMEffectRenderView view = mRenderViewWeakRef.get();
        if(view != null && effectWidth > 0 && effectHeight > 0
                && effectWidth <= view.surfaceWidth && effectHeight <= view.surfaceHeight) {
            view.updateViewport(effectWidth, effectHeight);
        }
    }

    /**
     * With no listener the view is neither cleared nor notified; otherwise the screen is cleared
     * before the listener runs.
     */
    public final synchronized void onVideoBlendPlayingCompleteFromNative(String msg) {
        if (mListener != null) {
            pauseAndClearView();
            mListener.onVideoBlendPlayingComplete(msg);
        }
    }

    public final synchronized void onGiftRenderingCompleteFromNative(String msg) {
        if (mListener != null) {
            pauseAndClearView();
            mListener.onGiftRenderingComplete(msg);
        }
    }

    /**
     * Calls resumeRendering on the view, then clears the default framebuffer to transparent black.
     * The GLES20 calls act on whatever OpenGL context is current on the calling thread, so this
     * has effect only where the renderer's context is current.
     */
    public final void pauseAndClearView() {
        FMEffectRenderView renderView = mRenderViewWeakRef.get();
        if (renderView != null) {
            renderView.resumeRendering();
            // clear the default framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glClearColor(0, 0, 0, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }


    /**
     * Its result becomes mNativeAddress, and createWithSize treats zero as failure.
     */
    public native long nativeInitWithSize(int width, int height, Surface surface, boolean isRepost);

    public native void nativeRelease(long savedNativeAddress);
    public native void nativePause(long savedNativeAddress);
    public native void nativeResume(long savedNativeAddress);
    public native void nativeSetBoomGameData(long savedNativeAddress, String description);
    public native void nativeReset(long savedNativeAddress);
    public native void nativeSetEffectPath(long savedNativeAddress, String effectPath, int faceCount);
    public native void nativeSetTestEffectPath(long savedNativeAddress, String effectPath);
    public native void nativeSetVideoBlendPath(long savedNativeAddress, String effectPath, int faceCount);
    public native void nativeUpdateCameraTime(long savedNativeAddress, long cameraTime);
    public native void nativeSetSensorData(long savedNativeAddress, SensorData sensorData);
    public native void nativeUpdateViewPort(long savedNativeAddress, int textureWidth, int textureHeight, int viewWidth, int viewHeight, int contentMode);


    public native void nativeTouchesBegan(long savedNativeAddress, float x, float y);
    public native void nativeTouchesMoved(long savedNativeAddress, float x, float y);
    public native void nativeTouchesEnded(long savedNativeAddress, float x, float y);

    public native void nativeRender(long savedNativeAddress, int fbo, int width, int height);

}
