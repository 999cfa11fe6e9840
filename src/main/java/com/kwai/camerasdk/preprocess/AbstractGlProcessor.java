package com.kwai.camerasdk.preprocess;

import androidx.annotation.Keep;

import app.resource.NativeResource;

import util.NativeLibraryLoader;

@Keep
abstract public class AbstractGlProcessor extends NativeResource {
   static {
    // Loads the native libraries before any native method of a subclass can run.
    NativeLibraryLoader.loadLibraries();
    }

  @Override
  public void releaseNativeResource() {
    nativeReleaseGlProcessor(nativeProcessor);
  }

  public final native void nativeReleaseGlProcessor(long nativeInstance);
}
