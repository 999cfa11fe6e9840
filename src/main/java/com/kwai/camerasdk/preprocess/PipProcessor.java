/*
 * Picture-in-picture wrapper over a native processor that is created and freed through the
 * NativeResource hooks. Frames are passed straight to native code, and the window is placed from a
 * RectF.
 */
package com.kwai.camerasdk.preprocess;

import android.graphics.RectF;

import androidx.annotation.Keep;

import com.kwai.camerasdk.video.VideoFrame;

import app.resource.NativeResource;

@Keep
public class PipProcessor extends NativeResource {
  public static final String TAG = "PipProcessor";
  /**
   * There is no released() check; the frame goes to native code with the current handle.
   */
  public void onVideoFrame(VideoFrame videoFrame) {
    nativeOnVideoFrame(nativeProcessor, videoFrame);
  }

  /**
   * Edges become origin plus size: left 10, top 20, right 110 and bottom 70 send x 10, y 20, width
   * 100 and height 50.
   */
  public void setWindowRect(RectF windowRect) {
    nativeSetWindowRect(nativeProcessor, windowRect.left, windowRect.top, windowRect.width(), windowRect.height());
  }

  @Override
  public long createNativeResource() {
    return nativeCreatePipProcessor();
  }

  @Override
  public void releaseNativeResource() {
    nativeReleasePipProcessor(nativeProcessor);
  }

  public final native void nativeOnVideoFrame(long nativeProcessor, VideoFrame videoFrame);
  public final native long nativeCreatePipProcessor();
  public final native void nativeReleasePipProcessor(long nativeProcessor);
  public final native void nativeSetWindowRect(long nativeProcessor, float x, float y, float width, float height);
}
