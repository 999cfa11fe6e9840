/*
 * Wraps one native photo entry with a path, a reference id, integer width and height, and a float
 * start time and duration, each read and written directly on the native record through AE2JNI. An
 * instance from the no-arg constructor owns its record; one built from a pointer owns it only when
 * cMemoryOwn is true.
 */
package com.kwai.FaceMagic.AE2;

public class AE2MVFilmingPhoto {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  /**
   * AE2MVFilmingPhotoVec.doGet uses this with cMemoryOwn false, so delete then leaves the native
   * photo alone.
   */
  public AE2MVFilmingPhoto(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public AE2MVFilmingPhoto() {
    this(AE2JNI.new_AE2MVFilmingPhoto(), true);
  }

  public static long getCPtr(AE2MVFilmingPhoto obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The first call frees an owned record and zeroes swigCPtr; later calls, including the one from
   * finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2MVFilmingPhoto(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPath(String value) {
    AE2JNI.AE2MVFilmingPhoto_path_set(swigCPtr, this, value);
  }

  public String getPath() {
    return AE2JNI.AE2MVFilmingPhoto_path_get(swigCPtr, this);
  }

  public void setRefId(String value) {
    AE2JNI.AE2MVFilmingPhoto_refId_set(swigCPtr, this, value);
  }

  public String getRefId() {
    return AE2JNI.AE2MVFilmingPhoto_refId_get(swigCPtr, this);
  }

  public void setWidth(int value) {
    AE2JNI.AE2MVFilmingPhoto_width_set(swigCPtr, this, value);
  }

  public int getWidth() {
    return AE2JNI.AE2MVFilmingPhoto_width_get(swigCPtr, this);
  }

  public void setHeight(int value) {
    AE2JNI.AE2MVFilmingPhoto_height_set(swigCPtr, this, value);
  }

  public int getHeight() {
    return AE2JNI.AE2MVFilmingPhoto_height_get(swigCPtr, this);
  }

  public void setStartTime(float value) {
    AE2JNI.AE2MVFilmingPhoto_startTime_set(swigCPtr, this, value);
  }

  public float getStartTime() {
    return AE2JNI.AE2MVFilmingPhoto_startTime_get(swigCPtr, this);
  }

  public void setDuration(float value) {
    AE2JNI.AE2MVFilmingPhoto_duration_set(swigCPtr, this, value);
  }

  public float getDuration() {
    return AE2JNI.AE2MVFilmingPhoto_duration_get(swigCPtr, this);
  }

}
