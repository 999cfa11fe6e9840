/*
 * Wraps a native framebuffer object whose size can change. It exposes binding, two pairs of
 * dimensions, and its texture and framebuffer ids. Instances are built only from an existing
 * pointer and owner flag. Each query is a separate AE2JNI call with the stored pointer.
 */
package com.kwai.FaceMagic.AE2;

public class AE2ResizeableFBO {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2ResizeableFBO(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2ResizeableFBO obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets a caller transfer ownership, which decides whether delete() passes the pointer to the
   * native delete.
   */
  public void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  public void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native delete and the pointer is zeroed after it, so a second
   * call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2ResizeableFBO(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void bind() {
    // Calls the native bind with the stored pointer. After delete(), that pointer is 0.
    AE2JNI.AE2ResizeableFBO_bind(swigCPtr, this);
  }

  public int width() {
    return AE2JNI.AE2ResizeableFBO_width(swigCPtr, this);
  }

  public int height() {
    return AE2JNI.AE2ResizeableFBO_height(swigCPtr, this);
  }

  public int realWidth() {
    return AE2JNI.AE2ResizeableFBO_realWidth(swigCPtr, this);
  }

  public int realHeight() {
    return AE2JNI.AE2ResizeableFBO_realHeight(swigCPtr, this);
  }

  public int texId() {
    return AE2JNI.AE2ResizeableFBO_texId(swigCPtr, this);
  }

  public int fboId() {
    return AE2JNI.AE2ResizeableFBO_fboId(swigCPtr, this);
  }

}
