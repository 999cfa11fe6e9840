/*
 * Abstract extractor owning a native data-extract processor, created in the constructor for a
 * given type. Callers can trigger a single extraction or set a trigger mode, and subclasses
 * receive the resulting frames in onReceiveRawData. Enum arguments cross to native code as their
 * getNumber values.
 */
package com.kwai.camerasdk.preprocess;

import androidx.annotation.Keep;

import com.kwai.camerasdk.models.DataExtractTriggerMode;
import com.kwai.camerasdk.models.DataExtractType;
import com.kwai.camerasdk.video.VideoFrame;

import app.resource.NativeResource;

@Keep
abstract public class DataExtractProcessor extends NativeResource {
  public static final String TAG = "DataExtractProcessor";

  /**
   * A null type throws on getNumber before any native object exists.
   */
  public DataExtractProcessor(DataExtractType type) {
    this.nativeProcessor = nativeCreateDataExtractProcessor(type.getNumber());
  }

  /**
   * Receives the extracted frame data.
   * @param videoFrame the extracted frame
   */
  abstract public void onReceiveRawData(VideoFrame videoFrame);

  /**
   * None of the control calls checks released(), so they must be made only while the native
   * processor is still alive.
   */
  public void extractOneFrame() {
    nativeExtractOneFrame(this.nativeProcessor);
  }

  /**
   * The mode travels as its getNumber value, so the Java enum numbering must match what native
   * code expects.
   */
  public void setTriggerMode(DataExtractTriggerMode type) {
    nativeSetTriggerMode(this.nativeProcessor, type.getNumber());
  }

  public void mirrorFront(boolean mirror) {
    nativeSetFrontMirror(this.nativeProcessor, mirror);
  }

  // The native processor is created in the constructor instead
  @Override
  public long createNativeResource() {
    return 0;
  }

  @Override
  public void releaseNativeResource() {
    // Frees the handle the constructor stored in nativeProcessor.
    nativeReleaseDataExtractProcessor(this.nativeProcessor);
  }

  public final native long nativeCreateDataExtractProcessor(int type);
  public final native void nativeSetFrontMirror(long jniContext, boolean mirror);
  public final native void nativeExtractOneFrame(long jniContext);
  public final native void nativeReleaseDataExtractProcessor(long jniContext);
  public final native void nativeSetTriggerMode(long jniContext, int type);
}
