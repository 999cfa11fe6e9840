/*
 * Abstract OpenGL pre-processor bound to a native processor, created in its constructors and
 * optionally loaded from a plugin path. Subclasses draw each frame with its input texture in
 * onDraw and clean up in onRenderThreadDestroy. Callers can read the last frame size, toggle an
 * external filter and post runnables to the GL thread. The toggle and post methods check
 * released() before touching the handle.
 */
package com.kwai.camerasdk.preprocess;

import androidx.annotation.Keep;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.video.VideoFrame;

import app.resource.NativeResource;

import util.FrameSize;

/**
 * Pre-processes video frames with OpenGL.
 */
@Keep
abstract public class GlPreProcessor extends NativeResource {
  public static final String TAG = "GlPreProcessor";

  public GlPreProcessor() {
    nativeProcessor = nativeCreateGlPreProcessor(null);
  }

  public GlPreProcessor(String pluginPath) {
    nativeProcessor = nativeCreateGlPreProcessor(pluginPath);

  }

  /**
   * @param videoFrame the frame to process
   * @param textureId  input texture id
   */
  abstract public void onDraw(VideoFrame videoFrame, int textureId);

  /**
   * Called when the render thread is destroyed.
   */
  abstract public void onRenderThreadDestroy();

  /**
   * Width and height come from two separate native calls with no released() check, so call this
   * only before release.
   */
  public FrameSize getLastFrameSize() {
    return new FrameSize(nativeGetFrameWidth(nativeProcessor), nativeGetFrameHeight(nativeProcessor));
  }

  public void setExternalFilterEnabled(boolean enable) {
    // After release the toggle is silently ignored instead of reaching a freed handle.
    if (released()) {
      return;
    }
    nativeSetExternalFilterEnabled(nativeProcessor, enable);
  }

    /**
     * Posts the runnable to the GL thread.
     */
  public void post(final Runnable runnable) {
        // Both failure paths log and drop the runnable, so the caller gets no signal that it will
        // never run.
        if (runnable == null) {
            Log.e(TAG, "post: wrong arg runnable is null");
            return;
        }
        if (released()) {
            Log.e(TAG, "native processor already released");
            return;
        }
        nativePostRunnableToGlThread(nativeProcessor, runnable);
  }

  // The native processor is created in the constructors instead
  @Override
  public long createNativeResource() {
    return 0;
  }

  @Override
  public void releaseNativeResource() {
    // Frees the handle the constructors stored in nativeProcessor.
    nativeReleaseGlPreProcessor(this.nativeProcessor);
  }

  public final native long nativeCreateGlPreProcessor(String pluginPath);
  public final native void nativeReleaseGlPreProcessor(long nativeProcessor);
  public final native void nativeSetExternalFilterEnabled(long nativeProcessor, boolean enable);
  public final native void nativePostRunnableToGlThread(long nativeProcessor, Runnable runnable);
  public final native int nativeGetFrameWidth(long nativeProcessor);
  public final native int nativeGetFrameHeight(long nativeProcessor);

}
