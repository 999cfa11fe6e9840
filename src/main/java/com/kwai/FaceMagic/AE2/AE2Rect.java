/*
 * Wraps a native rectangle with four float edges: left, top, right and bottom. Each accessor reads
 * or writes the native field through AE2JNI, so a value set through one wrapper is seen by any
 * other wrapper over the same handle. No relation between the edges is checked here.
 */
package com.kwai.FaceMagic.AE2;

public class AE2Rect {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  public AE2Rect(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2Rect obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2Rect(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLeft(float value) {
    AE2JNI.AE2Rect_left_set(swigCPtr, this, value);
  }

  public float getLeft() {
    return AE2JNI.AE2Rect_left_get(swigCPtr, this);
  }

  public void setTop(float value) {
    AE2JNI.AE2Rect_top_set(swigCPtr, this, value);
  }

  public float getTop() {
    return AE2JNI.AE2Rect_top_get(swigCPtr, this);
  }

  public void setRight(float value) {
    AE2JNI.AE2Rect_right_set(swigCPtr, this, value);
  }

  public float getRight() {
    return AE2JNI.AE2Rect_right_get(swigCPtr, this);
  }

  public void setBottom(float value) {
    AE2JNI.AE2Rect_bottom_set(swigCPtr, this, value);
  }

  public float getBottom() {
    return AE2JNI.AE2Rect_bottom_get(swigCPtr, this);
  }

  /**
   * Allocates a new native rectangle owned by this wrapper; the native side sets its initial edge
   * values.
   */
  public AE2Rect() {
    this(AE2JNI.new_AE2Rect(), true);
  }

}
