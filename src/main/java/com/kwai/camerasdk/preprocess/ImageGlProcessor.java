/*
 * GL processor for images whose native object comes from nativeCreateImageGlProcessor, with native
 * setters for shader sources and GL parameters; release is inherited.
 */
package com.kwai.camerasdk.preprocess;

public class ImageGlProcessor extends AbstractGlProcessor {
  @Override
  public long createNativeResource() {
    return nativeCreateImageGlProcessor();
  }

  public final native long nativeCreateImageGlProcessor();
  public final native void nativeSetShader(long nativeProcessor, String vertex, String fragment);
  public final native void nativeSetGlParams(long nativeProcessor, String params);
}
