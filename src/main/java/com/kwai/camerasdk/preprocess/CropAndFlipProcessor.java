/*
 * Wraps a native crop-and-flip processor that is created and freed through the NativeResource
 * hooks. All configuration goes through native calls that take the processor handle first. These
 * cover mirroring and flipping, optionally tied to camera direction, as well as sizing, aspect
 * handling, upscaling and crop placement.
 */
package com.kwai.camerasdk.preprocess;

import app.resource.NativeResource;

public class CropAndFlipProcessor extends NativeResource {

  /**
   * Creation goes through the NativeResource hook rather than a constructor, unlike several
   * sibling processors.
   */
  @Override
  public long createNativeResource() {
    return nativeCreateCropAndFlipProcessor();
  }

  @Override
  public void releaseNativeResource() {
    nativeReleaseCropAndFlipProcessor(this.nativeProcessor);
  }

  public final native long nativeCreateCropAndFlipProcessor();

  public final native void nativeReleaseCropAndFlipProcessor(long instance);

  public final native void nativeSetMirror(long instance, boolean mirror);

  public final native void nativeSetMirrorWithFrontDirection(long instance, boolean mirror, boolean frontCamera);

  public final native void nativeSetVerticalFlip(long instance, boolean verticalFlip);

  public final native void nativeSetVerticalFlipWithFrontDirection(long instance, boolean verticalFlip, boolean frontCamera);

  public final native void nativeSetShouldKeepVerticalFlip(long instance, boolean enable);

  public final native void nativeSetAspectRatio(long instance, float aspectRatio);

  public final native void nativeSetWidth(long instance, float width);

  public final native void nativeSetShouldMaintainAspectRatio(long instance, boolean use);

  public final native void nativeSetShouldPreserveWidth(long instance, boolean use);

  public final native void nativeSetDisableUpScale(long instance, boolean disableUpScale);

  public final native void nativeSetShouleKeepMirror(long instance, boolean use);

  /**
   * Point data crosses the boundary as byte arrays in both directions rather than as Java objects.
   */
  public final native byte[] nativeReverseTransformPoint(long instance, byte[] viewSizeData);

  public final native void nativeSetCropAtBack(long instance, boolean b);
}
