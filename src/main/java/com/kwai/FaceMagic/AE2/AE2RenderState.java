/*
 * Wraps a native render state that draws an AE2Project into an AE2ResizeableFBO. New instances
 * come from the static create factories, optionally seeded with a Config and an asyncDraw flag,
 * and each factory returns null when the native call yields zero. After creation, render or
 * renderWithSize produces a frame buffer, while config and updateConfig read and replace the
 * settings. invalidate and enableCGECore act on the native state directly.
 */
package com.kwai.FaceMagic.AE2;

public class AE2RenderState {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  public AE2RenderState(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2RenderState obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2RenderState(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static AE2RenderState create(boolean asyncDraw) {
    long cPtr = AE2JNI.AE2RenderState_create__SWIG_0(asyncDraw);
    return (cPtr == 0) ? null : new AE2RenderState(cPtr, true);
  }

  /**
   * Calls a separate native overload that takes no asyncDraw argument, so the Java side supplies
   * no value for the flag.
   */
  public static AE2RenderState create() {
    long cPtr = AE2JNI.AE2RenderState_create__SWIG_1();
    return (cPtr == 0) ? null : new AE2RenderState(cPtr, true);
  }

  /**
   * A null config is passed as handle 0; the returned state is owning, or null on a zero handle.
   */
  public static AE2RenderState createWithConfig(AE2RenderState.Config config, boolean asyncDraw) {
    long cPtr = AE2JNI.AE2RenderState_createWithConfig__SWIG_0(AE2RenderState.Config.getCPtr(config), config, asyncDraw);
    return (cPtr == 0) ? null : new AE2RenderState(cPtr, true);
  }

  public static AE2RenderState createWithConfig(AE2RenderState.Config config) {
    long cPtr = AE2JNI.AE2RenderState_createWithConfig__SWIG_1(AE2RenderState.Config.getCPtr(config), config);
    return (cPtr == 0) ? null : new AE2RenderState(cPtr, true);
  }

  public void invalidate() {
    AE2JNI.AE2RenderState_invalidate(swigCPtr, this);
  }

  /**
   * Returns an owning frame buffer, or null on zero; outputSize is passed by handle, 0 for null.
   */
  public AE2ResizeableFBO renderWithSize(AE2Project proj, AE2TwoD outputSize) {
    long cPtr = AE2JNI.AE2RenderState_renderWithSize(swigCPtr, this, AE2Project.getCPtr(proj), proj, AE2TwoD.getCPtr(outputSize), outputSize);
    return (cPtr == 0) ? null : new AE2ResizeableFBO(cPtr, true);
  }

  public AE2ResizeableFBO render(AE2Project proj) {
    long cPtr = AE2JNI.AE2RenderState_render(swigCPtr, this, AE2Project.getCPtr(proj), proj);
    return (cPtr == 0) ? null : new AE2ResizeableFBO(cPtr, true);
  }

  /**
   * The returned renderer wrapper owns the native object, so deleting it releases that object.
   */
  public AE2AssetRenderer assetRenderer() {
    long cPtr = AE2JNI.AE2RenderState_assetRenderer(swigCPtr, this);
    return (cPtr == 0) ? null : new AE2AssetRenderer(cPtr, true);
  }

  /**
   * Returns a non-owning view that is never null; each call makes a new wrapper, and deleting it
   * frees nothing.
   */
  public AE2RenderState.Config config() {
    return new AE2RenderState.Config(AE2JNI.AE2RenderState_config(swigCPtr, this), false);
  }

  public void updateConfig(AE2RenderState.Config c) {
    AE2JNI.AE2RenderState_updateConfig(swigCPtr, this, AE2RenderState.Config.getCPtr(c), c);
  }

  public void enableCGECore() {
    AE2JNI.AE2RenderState_enableCGECore(swigCPtr, this);
  }

  /**
   * Settings record whose only field here selects the CGE core backend; the field lives natively.
   */
  public static class Config {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;
    public Config(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(AE2RenderState.Config obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          AE2JNI.delete_AE2RenderState_Config(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setUseCGECoreBackend(boolean value) {
      AE2JNI.AE2RenderState_Config_useCGECoreBackend_set(swigCPtr, this, value);
    }

    public boolean getUseCGECoreBackend() {
      return AE2JNI.AE2RenderState_Config_useCGECoreBackend_get(swigCPtr, this);
    }

    public Config() {
      this(AE2JNI.new_AE2RenderState_Config(), true);
    }

  }

}
