/*
 * Wraps a native asset record with a tag, two reference ids, a group id, a path, a rectangle, a
 * timestamp and a visible time range. Each accessor goes to the native object through AE2JNI. The
 * two struct-valued getters differ: getRect returns a wrapper that owns what it is given, while
 * getVisibleTime returns a non-owning view of the stored range. The no-argument constructor
 * allocates a native record owned by this wrapper.
 */
package com.kwai.FaceMagic.AE2;

public class AE2ElveNor {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2ElveNor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2ElveNor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * synchronized, so a finalizer and an explicit delete cannot both pass the ownership check. The
   * flag is cleared before the native free, so only one of them deletes.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2ElveNor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAssetTag(String value) {
    AE2JNI.AE2ElveNor_assetTag_set(swigCPtr, this, value);
  }

  public String getAssetTag() {
    return AE2JNI.AE2ElveNor_assetTag_get(swigCPtr, this);
  }

  public void setGenerateRefId(String value) {
    AE2JNI.AE2ElveNor_generateRefId_set(swigCPtr, this, value);
  }

  public String getGenerateRefId() {
    return AE2JNI.AE2ElveNor_generateRefId_get(swigCPtr, this);
  }

  public void setGroupId(int value) {
    AE2JNI.AE2ElveNor_groupId_set(swigCPtr, this, value);
  }

  public int getGroupId() {
    return AE2JNI.AE2ElveNor_groupId_get(swigCPtr, this);
  }

  public void setOriginRefId(String value) {
    AE2JNI.AE2ElveNor_originRefId_set(swigCPtr, this, value);
  }

  public String getOriginRefId() {
    return AE2JNI.AE2ElveNor_originRefId_get(swigCPtr, this);
  }

  public void setPath(String value) {
    AE2JNI.AE2ElveNor_path_set(swigCPtr, this, value);
  }

  public String getPath() {
    return AE2JNI.AE2ElveNor_path_get(swigCPtr, this);
  }

  public void setRect(AE2TwoD value) {
    AE2JNI.AE2ElveNor_rect_set(swigCPtr, this, AE2TwoD.getCPtr(value), value);
  }

  public AE2TwoD getRect() {
    // Wrapped with the ownership flag true, so it is not a live view. Changing the returned object
    // does not change this record's rect unless it is passed back through setRect.
    return new AE2TwoD(AE2JNI.AE2ElveNor_rect_get(swigCPtr, this), true);
  }

  public void setTimeStamp(double value) {
    AE2JNI.AE2ElveNor_timeStamp_set(swigCPtr, this, value);
  }

  public double getTimeStamp() {
    return AE2JNI.AE2ElveNor_timeStamp_get(swigCPtr, this);
  }

  public void setVisibleTime(AE2TimeRange value) {
    AE2JNI.AE2ElveNor_visibleTime_set(swigCPtr, this, AE2TimeRange.getCPtr(value), value);
  }

  public AE2TimeRange getVisibleTime() {
    // A zero pointer gives null. Otherwise the wrapper is non-owning, so writes through it change
    // this record's own time range, and calling delete on it only sets its pointer to zero.
    long cPtr = AE2JNI.AE2ElveNor_visibleTime_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AE2TimeRange(cPtr, false);
  }

  public AE2ElveNor() {
    this(AE2JNI.new_AE2ElveNor(), true);
  }

}
