/*
 * Wraps a native asset record with fields path, type, alphaType, width, height, refId and
 * visibleTime. Each setter and getter makes one AE2JNI call using swigCPtr and this wrapper. No
 * value is cached on the Java side, so every getter reads the native field again. delete frees the
 * record only when this wrapper owns it, then zeroes the pointer so repeated calls, including
 * finalize, do nothing.
 */
package com.kwai.FaceMagic.AE2;

public class AE2MVFilmingAsset {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2MVFilmingAsset(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2MVFilmingAsset obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Synchronized so that a call from finalize and an explicit call cannot both reach the native
   * free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2MVFilmingAsset(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPath(String value) {
    AE2JNI.AE2MVFilmingAsset_path_set(swigCPtr, this, value);
  }

  public String getPath() {
    return AE2JNI.AE2MVFilmingAsset_path_get(swigCPtr, this);
  }

  /**
   * type and alphaType are plain ints passed through unchanged; this class does not check their
   * range.
   */
  public void setType(int value) {
    AE2JNI.AE2MVFilmingAsset_type_set(swigCPtr, this, value);
  }

  public int getType() {
    return AE2JNI.AE2MVFilmingAsset_type_get(swigCPtr, this);
  }

  public void setAlphaType(int value) {
    AE2JNI.AE2MVFilmingAsset_alphaType_set(swigCPtr, this, value);
  }

  public int getAlphaType() {
    return AE2JNI.AE2MVFilmingAsset_alphaType_get(swigCPtr, this);
  }

  /**
   * Width and height are stored as given, with no check for zero or negative values.
   */
  public void setWidth(int value) {
    AE2JNI.AE2MVFilmingAsset_width_set(swigCPtr, this, value);
  }

  public int getWidth() {
    return AE2JNI.AE2MVFilmingAsset_width_get(swigCPtr, this);
  }

  public void setHeight(int value) {
    AE2JNI.AE2MVFilmingAsset_height_set(swigCPtr, this, value);
  }

  public int getHeight() {
    return AE2JNI.AE2MVFilmingAsset_height_get(swigCPtr, this);
  }

  public void setRefId(String value) {
    AE2JNI.AE2MVFilmingAsset_refId_set(swigCPtr, this, value);
  }

  public String getRefId() {
    return AE2JNI.AE2MVFilmingAsset_refId_get(swigCPtr, this);
  }

  /**
   * Passes value's native pointer and the object itself to the native field setter.
   */
  public void setVisibleTime(AE2TimeRange value) {
    AE2JNI.AE2MVFilmingAsset_visibleTime_set(swigCPtr, this, AE2TimeRange.getCPtr(value), value);
  }

  /**
   * Returns null when the native pointer is 0. Otherwise the AE2TimeRange is created with
   * ownership false, so it refers to the field inside this record rather than owning a separate
   * object.
   */
  public AE2TimeRange getVisibleTime() {
    long cPtr = AE2JNI.AE2MVFilmingAsset_visibleTime_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AE2TimeRange(cPtr, false);
  }

  public AE2MVFilmingAsset() {
    this(AE2JNI.new_AE2MVFilmingAsset(), true);
  }

}
