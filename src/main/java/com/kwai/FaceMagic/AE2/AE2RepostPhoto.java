/*
 * Wraps one native photo entry used in a repost: a size, a remain time, an image path and a
 * background path. Each is read or written through AE2JNI with the stored pointer.
 */
package com.kwai.FaceMagic.AE2;

public class AE2RepostPhoto {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2RepostPhoto(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2RepostPhoto obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Same repeatable release as the other wrappers: the owner flag is cleared first and the pointer
   * is zeroed last.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2RepostPhoto(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2RepostPhoto() {
    this(AE2JNI.new_AE2RepostPhoto(), true);
  }

  public void setPhotoSize(AE2TwoD value) {
    // A null size is sent as a zero pointer, taken from getCPtr.
    AE2JNI.AE2RepostPhoto_photoSize_set(swigCPtr, this, AE2TwoD.getCPtr(value), value);
  }

  public AE2TwoD getPhotoSize() {
    // The returned AE2TwoD owns its pointer, unlike the element views that AE2RepostPhotoVec.get
    // returns.
    return new AE2TwoD(AE2JNI.AE2RepostPhoto_photoSize_get(swigCPtr, this), true);
  }

  public void setRemainTime(float value) {
    AE2JNI.AE2RepostPhoto_remainTime_set(swigCPtr, this, value);
  }

  public float getRemainTime() {
    return AE2JNI.AE2RepostPhoto_remainTime_get(swigCPtr, this);
  }

  public void setPath(String value) {
    AE2JNI.AE2RepostPhoto_path_set(swigCPtr, this, value);
  }

  public String getPath() {
    return AE2JNI.AE2RepostPhoto_path_get(swigCPtr, this);
  }

  public void setBackgroundPath(String value) {
    AE2JNI.AE2RepostPhoto_backgroundPath_set(swigCPtr, this, value);
  }

  public String getBackgroundPath() {
    return AE2JNI.AE2RepostPhoto_backgroundPath_get(swigCPtr, this);
  }

}
