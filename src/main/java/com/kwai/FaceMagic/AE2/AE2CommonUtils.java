/*
 * Groups two static native operations on an AE2Project with the StretchSlot record that the second
 * one consumes. scaleContent takes a target size as an AE2TwoD. stretchProject takes an
 * AE2StretchSlotVec. Each passes both the native pointer, 0 for null, and the Java object to
 * AE2JNI. StretchSlot stores a reference id string and start point, end point and duration floats
 * in native memory, reached through getter/setter pairs.
 */
package com.kwai.FaceMagic.AE2;

public class AE2CommonUtils {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2CommonUtils(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2CommonUtils obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
public void finalize() {
    delete();
  }

  /**
   * Frees the native object at most once: ownership is cleared first and the pointer is zeroed
   * afterward.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2CommonUtils(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The instance holds only a native pointer; the useful methods are static and need no instance.
   */
  public AE2CommonUtils() {
    this(AE2JNI.new_AE2CommonUtils(), true);
  }

  /**
   * Both arguments cross as native pointers through getCPtr, so a null argument reaches native
   * code as 0.
   */
  public static void scaleContent(AE2Project ae2Project, AE2TwoD targetPixelSize) {
    AE2JNI.AE2CommonUtils_scaleContent(AE2Project.getCPtr(ae2Project), ae2Project, AE2TwoD.getCPtr(targetPixelSize), targetPixelSize);
  }

  /**
   * stretchSlot is the vector form of StretchSlot; build it from StretchSlot values before
   * calling.
   */
  public static void stretchProject(AE2Project ae2Project, AE2StretchSlotVec stretchSlot) {
    AE2JNI.AE2CommonUtils_stretchProject(AE2Project.getCPtr(ae2Project), ae2Project, AE2StretchSlotVec.getCPtr(stretchSlot), stretchSlot);
  }

  /**
   * Ownership follows the outer class: the no-argument constructor owns its native record, while
   * the pointer constructor lets the caller choose.
   */
  public static class StretchSlot {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    @Override
public void finalize() {
      delete();
    }

    public StretchSlot(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(StretchSlot obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Same once-only release as the outer delete, applied to this record's own pointer.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          AE2JNI.delete_AE2CommonUtils_StretchSlot(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public StretchSlot() {
      this(AE2JNI.new_AE2CommonUtils_StretchSlot(), true);
    }

    /**
     * The String is handed to AE2JNI; the field lives natively, so later getRefId calls read it
     * back from there.
     */
    public void setRefId(String value) {
      AE2JNI.AE2CommonUtils_StretchSlot_refId_set(swigCPtr, this, value);
    }

    public String getRefId() {
      return AE2JNI.AE2CommonUtils_StretchSlot_refId_get(swigCPtr, this);
    }

    public void setStartPoint(float value) {
      AE2JNI.AE2CommonUtils_StretchSlot_startPoint_set(swigCPtr, this, value);
    }

    public float getStartPoint() {
      return AE2JNI.AE2CommonUtils_StretchSlot_startPoint_get(swigCPtr, this);
    }

    public void setEndPoint(float value) {
      AE2JNI.AE2CommonUtils_StretchSlot_endPoint_set(swigCPtr, this, value);
    }

    public float getEndPoint() {
      return AE2JNI.AE2CommonUtils_StretchSlot_endPoint_get(swigCPtr, this);
    }

    public void setDuration(float value) {
      AE2JNI.AE2CommonUtils_StretchSlot_duration_set(swigCPtr, this, value);
    }

    public float getDuration() {
      return AE2JNI.AE2CommonUtils_StretchSlot_duration_get(swigCPtr, this);
    }

  }

}
