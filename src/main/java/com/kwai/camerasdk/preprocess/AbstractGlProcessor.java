/*
 * Base for GL processors backed by native objects: it loads the native libraries when the class
 * initializes and frees through one shared call, while subclasses create.
 */
package com.kwai.camerasdk.preprocess;

import androidx.annotation.Keep;

import app.resource.NativeResource;

import app.camera2.NativeLibraryLoader;

@Keep
abstract public class AbstractGlProcessor extends NativeResource {
   static {
    NativeLibraryLoader.loadNativeLibraries();
    }

  @Override
  public void releaseNativeResource() {
    nativeReleaseGlProcessor(nativeProcessor);
  }

  public final native void nativeReleaseGlProcessor(long nativeInstance);
}
