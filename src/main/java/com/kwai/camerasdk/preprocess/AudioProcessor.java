/*
 * Base for audio processors owning a native object. Native libraries load when the class
 * initializes, the NativeResource hooks create and free the object, and subclasses transform each
 * frame in onAudioFrame.
 */
package com.kwai.camerasdk.preprocess;

import androidx.annotation.Keep;

import com.kwai.camerasdk.audio.AudioFrame;

import app.resource.NativeResource;

import app.camera2.NativeLibraryLoader;

@Keep
abstract public class AudioProcessor extends NativeResource {
  public static final String TAG = "AudioProcessor";

  static {
    NativeLibraryLoader.loadNativeLibraries();
  }

  abstract public AudioFrame onAudioFrame(AudioFrame audioFrame);

  @Override
  public long createNativeResource() {
    return nativeCreateAudioProcessor();
  }

  /**
   * Frees whatever handle nativeProcessor currently holds.
   */
  @Override
  public void releaseNativeResource() {
    nativeReleaseAudioProcessor(this.nativeProcessor);
  }

  public final native long nativeCreateAudioProcessor();
  public final native void nativeReleaseAudioProcessor(long nativeHandle);
}
