/*
 * Gives static entry points that pass an AE2Project and an AE2RenderState to native code. Each
 * directlyRenderFaceMagicIfNeed overload wraps the returned pointer in an AE2TextureInfo that owns
 * it. isDirectFaceMagic returns the native boolean for a project. The static methods need no
 * instance; creating one only allocates a native object that delete frees when owned.
 */
package com.kwai.FaceMagic.AE2;

public class AE2KSEditorUtils {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2KSEditorUtils(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2KSEditorUtils obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2KSEditorUtils(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static AE2TextureInfo directlyRenderFaceMagicIfNeed(AE2Project proj, AE2RenderState renderState) {
    return new AE2TextureInfo(AE2JNI.AE2KSEditorUtils_directlyRenderFaceMagicIfNeed__SWIG_1(AE2Project.getCPtr(proj), proj, AE2RenderState.getCPtr(renderState), renderState), true);
  }

  /**
   * Differs from the two-argument overload only in also passing tid and size unchanged to the
   * native call.
   */
  public static AE2TextureInfo directlyRenderFaceMagicIfNeed(AE2Project proj, AE2RenderState renderState, int tid, int size) {
    return new AE2TextureInfo(AE2JNI.AE2KSEditorUtils_directlyRenderFaceMagicIfNeed__SWIG_0(AE2Project.getCPtr(proj), proj, AE2RenderState.getCPtr(renderState), renderState, tid, size), true);
  }

  public static boolean isDirectFaceMagic(AE2Project proj) {
    return AE2JNI.AE2KSEditorUtils_isDirectFaceMagic(AE2Project.getCPtr(proj), proj);
  }

  public AE2KSEditorUtils() {
    this(AE2JNI.new_AE2KSEditorUtils(), true);
  }

}
