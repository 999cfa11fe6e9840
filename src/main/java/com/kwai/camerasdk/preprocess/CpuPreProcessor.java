package com.kwai.camerasdk.preprocess;

import androidx.annotation.Keep;

import com.kwai.camerasdk.video.VideoFrame;

import app.resource.NativeResource;

/**
 * Pre-processes video frames on the CPU.
 */
@Keep
abstract public class CpuPreProcessor extends NativeResource {
  public static final String TAG = "CpuPreProcessor";

  public CpuPreProcessor() {
    // Same as the String constructor called with null params.
    nativeProcessor = nativeCreateCpuPreProcessor(null);
  }

  /**
   * @param params processing parameters handed to the native processor
   */
  public CpuPreProcessor(String params) {
    // The native processor exists once this returns, before any subclass constructor body runs.
    nativeProcessor = nativeCreateCpuPreProcessor(params);
  }

  /**
   * Called for each video frame to process.
   * @param frame the video frame
   */
  abstract public void onVideoFrame(VideoFrame frame);

  // The native processor is created in the constructors instead
  @Override
  public long createNativeResource() {
    return 0;
  }

  @Override
  public void releaseNativeResource() {
    // Releases the handle assigned in the constructor.
    nativeReleaseCpuPreProcessor(this.nativeProcessor);
  }

  public final native long nativeCreateCpuPreProcessor(String params);

  public final native void nativeReleaseCpuPreProcessor(long jniContext);
}
