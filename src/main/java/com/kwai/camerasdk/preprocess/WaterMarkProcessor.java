/*
 * Watermark wrapper whose native object is created and freed through the NativeResource hooks.
 * Placement, scale, rotation, canvas size and visibility are set by native calls taking the handle
 * first, and frames are delivered to native code the same way.
 */
package com.kwai.camerasdk.preprocess;

import com.kwai.camerasdk.video.VideoFrame;

import app.resource.NativeResource;

public class WaterMarkProcessor extends NativeResource {

  @Override
  public long createNativeResource() {
    return nativeCreateWaterMarkProcessor();
  }

  @Override
  public void releaseNativeResource() {
    nativeReleaseWaterMarkProcessor(nativeProcessor);
  }

  public final native void nativeSetRotation(long nativeProcessor, int degree);
  /**
   * The region uses integer start corner plus width and height, whereas the start point and scale
   * take floats.
   */
  public final native void nativeSetWaterMarkRegion(long nativeProcessor, int startX, int startY, int
          width, int height);
  /**
   * Frames pass straight to native code with no Java-side handling or released() check.
   */
  public final native void nativeOnVideoFrame(long nativeProcessor, VideoFrame videoFrame);
  public final native void nativeReleaseWaterMarkProcessor(long nativeProcessor);
  public final native long nativeCreateWaterMarkProcessor();
  public final native void nativeSetScale(long nativeProcessor, float scale);
  public final native void nativeSetStartPoint(long nativeProcessor, float x, float y);
  public final native void nativeSetCanvasSize(long nativeProcessor, int width, int height);
  public final native void nativeSetHidden(long nativeProcessor, boolean isHidden);
  public final native void nativeSetUseRelativePosition(long nativeProcessor, boolean isRelativePos);
}
