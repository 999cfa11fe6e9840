/*
 * Forwards rendering commands from Java to a native renderer identified by nativeHandle, plus a
 * separate native display context created at construction. Every public method after the
 * constructor takes handleLock and does nothing while nativeHandle is 0, so once release() has
 * zeroed it, later calls become no-ops rather than reaching destroyed native objects.
 * createEglSurface or createEglSurfaceTexture binds an output target to the display context, and
 * releaseEglSurface unbinds it. When the optimization flag is set, that target is an
 * EglSurfaceWrapper holding the surface instead of the surface itself, and the requirePbuffer
 * argument is always the inverse of the flag.
 */
package com.kwai.camerasdk.render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.annotation.Keep;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.mediarecorder.CaptureOneVideoFrameListener;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.video.VideoFrame;

import render.EglSurfaceWrapper;
import render.RenderThread;

@Keep
public class NativeRenderThread implements RenderThread {

  public static final String TAG = "NativeRenderThread";
  /**
   * Renderer handle passed in by the caller; not final because release() sets it to 0, which every
   * method treats as "released".
   */
  public long nativeHandle;
  /**
   * Created once in the constructor and destroyed in release(); resize and setBackgroundColor
   * address it directly but are still gated on nativeHandle, so they stop once it has been
   * destroyed.
   */
  public final long nativeDisplayContext;
  /**
   * Guards every read of nativeHandle together with the native call that uses it, so release()
   * cannot zero the handle while another thread is halfway through a call.
   */
  public final Object handleLock = new Object();
  public Runnable cameraFirstFrameRenderedRunnable = null;
  public boolean mEnableSetDisplayContextOptimization = false;
  /**
   * Replaced with a new wrapper on each create call while the optimization flag is set;
   * releaseEglSurface clears its surface under the wrapper's own lock.
   */
  public EglSurfaceWrapper mWrapper = null;
  @Override
  public void drawLastFrame() {
    synchronized (handleLock) {
      if (nativeHandle != 0) {
        nativeDrawLastFrame(nativeHandle);
      }
    }
  }

  @Override
  public void setGlBlendEnabled(boolean enabled) {
    synchronized (handleLock) {
      if (nativeHandle != 0) {
        nativeSetGlBlendEnabled(nativeHandle, enabled);
      }
    }
  }

  @Override
  public void enableSaveLastFrame() {
    synchronized (handleLock) {
      if (nativeHandle != 0) {
        nativeEnableSaveLastFrame(nativeHandle);
      }
    }
  }

  @Override
  public void captureVideoFrame(CaptureOneVideoFrameListener listener) {
    synchronized (handleLock) {
      // A null listener is dropped silently instead of being passed to native code.
      if (nativeHandle != 0 && listener != null) {
        nativeCaptureVideoFrame(nativeHandle, listener);
      }
    }
  }

  @Override
  public void setOnCameraFirstFrameRenderedCallback(Runnable runnable) {
    // Stored even when the handle is already 0; release() clears it again.
    cameraFirstFrameRenderedRunnable = runnable;
    synchronized (handleLock) {
      if (nativeHandle != 0) {
        nativeSetOnCameraFirstFrameRenderedCallback(nativeHandle, cameraFirstFrameRenderedRunnable);
      }
    }
  }

  @Override
  public void setOnNextFrameRenderedCallback(Runnable videoFrameRenderedRunnable) {
    synchronized (handleLock) {
      if (nativeHandle != 0) {
        nativeSetOnNextFrameRenderedCallback(nativeHandle, videoFrameRenderedRunnable);
      }
    }
  }

  @Override
  public void setRenderThreadListener(RenderThreadListener listener) {
    Log.i(TAG, "setRenderThreadListener");
    synchronized (handleLock) {
      if (nativeHandle != 0) {
        nativeSetRenderThreadListener(nativeHandle, listener);
      }
    }
    Log.i(TAG, "setRenderThreadListener done");
  }

  @Override
  public void createEglSurface(Surface surface) {
    Log.i(TAG, "createEglSurface");
    synchronized (handleLock) {
      if (nativeHandle != 0) {
        // With the flag on, the surface goes into a wrapper under the wrapper's lock before
        // binding, and the native side is told no pbuffer is required; with the flag off, the raw
        // Surface is bound and requirePbuffer is true.
        if (mEnableSetDisplayContextOptimization) {
          mWrapper = new EglSurfaceWrapper();
          mWrapper.lock();
          mWrapper.setSurface(surface);
          mWrapper.unlock();
          Log.i(TAG, "createEglSurface mWrapper done");
          nativeBindDisplayContext(nativeHandle, nativeDisplayContext, mWrapper, !mEnableSetDisplayContextOptimization);
        } else{
          nativeBindDisplayContext(nativeHandle, nativeDisplayContext, surface, !mEnableSetDisplayContextOptimization);
        }
      }
    }
    Log.i(TAG, "createEglSurface done");
  }

  @Override
  public void createEglSurfaceTexture(SurfaceTexture surfaceTexture){
    Log.i(TAG, "createEglSurfaceTexture");
    synchronized (handleLock) {
      if (nativeHandle != 0) {
        // Same two paths as createEglSurface, but the wrapper or binding receives a SurfaceTexture
        // instead of a Surface.
        if(mEnableSetDisplayContextOptimization) {
          mWrapper = new EglSurfaceWrapper();
          mWrapper.lock();
          mWrapper.setSurface(surfaceTexture);
          mWrapper.unlock();
          Log.i(TAG, "createEglSurfaceTexture mWrapper done");
          nativeBindDisplayContext(nativeHandle, nativeDisplayContext, mWrapper, !mEnableSetDisplayContextOptimization);
        } else{
          nativeBindDisplayContext(nativeHandle, nativeDisplayContext, surfaceTexture, !mEnableSetDisplayContextOptimization);
        }
      }
    }
    Log.i(TAG, "createEglSurfaceTexture done");
  }

  @Override
  public void releaseEglSurface() {
    Log.i(TAG, "releaseEglSurface");
    synchronized (handleLock) {
      if (nativeHandle != 0) {
        // Only the wrapper path clears a held surface; in both paths the display context is then
        // unbound with slave=false, whereas release() unbinds with true.
        if(mEnableSetDisplayContextOptimization){
          if(mWrapper!=null) {
            mWrapper.lock();
            mWrapper.clearSurface();
            mWrapper.unlock();
          }
        }
        Log.i(TAG, "releaseEglSurface wrapper lock");
        nativeUnbindDisplayContext(nativeHandle, false);
      }
    }
    Log.i(TAG, "releaseEglSurface done");
  }

  @Override
  public void release() {
    Log.i(TAG, "release");
    synchronized (handleLock) {
      // Teardown order: detach the listener, unbind with slave=true, destroy the display context,
      // then clear the first-frame callback.
      if (nativeHandle != 0) {
        nativeSetRenderThreadListener(nativeHandle, null);
        nativeUnbindDisplayContext(nativeHandle, true);
        nativeDestroyDisplayContext(nativeDisplayContext);
        nativeSetOnCameraFirstFrameRenderedCallback(nativeHandle, null);
      }
      // Zeroed even if it was already 0, so a second release() logs and otherwise does nothing.
      nativeHandle = 0;
      cameraFirstFrameRenderedRunnable = null;
    }
    Log.i(TAG, "release done");
  }

  @Override
  public void onFrameAvailable(VideoFrame frame) {
    synchronized (handleLock) {
      if (nativeHandle != 0) {
        nativeDrawFrame(nativeHandle, frame);
      }
    }
  }

  @Override
  public void resize(int width, int height) {
    synchronized (handleLock) {
      if (nativeHandle != 0) {
        nativeResizeView(nativeDisplayContext, width, height);
      }
    }
  }

  @Override
  public void setDisplayLayout(DisplayLayout displayLayout) {
    synchronized (handleLock) {
      if (nativeHandle != 0) {
        // The layout is sent as its numeric value; a null layout throws NullPointerException only
        // while the handle is non-zero.
        nativeSetDisplayLayout(nativeHandle, displayLayout.getNumber());
      }
    }
  }

  @Override
  public void setBackgroundColor(float red, float green, float blud, float alpha) {
    synchronized (handleLock) {
      if (nativeHandle != 0) {
        nativeSetBackgroundColor(nativeDisplayContext, red, green, blud, alpha);
      }
    }
  }

  @Override
  public void setDisplayEnabled(boolean enabled) {
    synchronized (handleLock) {
      if (nativeHandle != 0) {
        nativeSetDisplayEnabled(nativeHandle, enabled);
      }
    }
  }

  /**
   * Stores the flag and handle, binds this object to the native renderer and only then creates the
   * display context, so nativeDisplayContext is set before any method can use it.
   */
  public NativeRenderThread(long renderThreadNativeHandle, boolean enableSetDisplayContextOptimization) {
    mEnableSetDisplayContextOptimization = enableSetDisplayContextOptimization;
    nativeHandle = renderThreadNativeHandle;
    nativeBindRenderThread(nativeHandle);
    nativeDisplayContext = nativeCreateDisplayContext();
  }

  public final native long nativeCreateDisplayContext();
  public final native void nativeDestroyDisplayContext(long nativeDisplayContext);
  public final native void nativeBindDisplayContext(long nativeHandle, long nativeDisplayContext, Object window, boolean requirePbuffer);
  public final native void nativeUnbindDisplayContext(long nativeHandle, boolean slave);
  public final native void nativeDrawFrame(long nativeHandle, VideoFrame frame);
  public final native void nativeBindRenderThread(long nativeHandle);
  public final native void nativeResizeView(long nativeDisplayContext, int width, int height);
  public final native void nativeSetDisplayLayout(long nativeHandle, int type);
  public final native void nativeSetBackgroundColor(long nativeDisplayContext, float red, float green, float blue, float alpha);
  public final native void nativeSetDisplayEnabled(long nativeHandle, boolean enabled);
  public final native void nativeSetGlBlendEnabled(long nativeHandle, boolean enabled);
  public final native void nativeDrawLastFrame(long nativeHandle);
  public final native void nativeEnableSaveLastFrame(long nativeHandle);
  public final native void nativeCaptureVideoFrame(long nativeHandle, CaptureOneVideoFrameListener listener);
  public final native void nativeSetOnCameraFirstFrameRenderedCallback(long nativeHandle, Runnable runnable);
  public final native void nativeSetOnNextFrameRenderedCallback(long nativeHandle, Runnable runnable);
  public final native void nativeSetRenderThreadListener(long nativeHandle, RenderThreadListener listener);
}
