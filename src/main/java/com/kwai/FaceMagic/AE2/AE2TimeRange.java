/*
 * Java handle to a native time range made of a reference id string and start and end times as
 * doubles. The field accessors and getDuration all read or write the native object through AE2JNI.
 * getDuration is answered by native code rather than from Java-side fields.
 */
package com.kwai.FaceMagic.AE2;

public class AE2TimeRange {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2TimeRange(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2TimeRange obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag is cleared before the native free and the pointer is zeroed after it, so delete
      // can run more than once.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2TimeRange(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setRefId(String value) {
    AE2JNI.AE2TimeRange_refId_set(swigCPtr, this, value);
  }

  public String getRefId() {
    return AE2JNI.AE2TimeRange_refId_get(swigCPtr, this);
  }

  public void setStartTime(double value) {
    AE2JNI.AE2TimeRange_startTime_set(swigCPtr, this, value);
  }

  public double getStartTime() {
    return AE2JNI.AE2TimeRange_startTime_get(swigCPtr, this);
  }

  public void setEndTime(double value) {
    AE2JNI.AE2TimeRange_endTime_set(swigCPtr, this, value);
  }

  public double getEndTime() {
    return AE2JNI.AE2TimeRange_endTime_get(swigCPtr, this);
  }

  /**
   * Allocates a native range owned by this wrapper.
   */
  public AE2TimeRange() {
    this(AE2JNI.new_AE2TimeRange(), true);
  }

  public double getDuration() {
    return AE2JNI.AE2TimeRange_getDuration(swigCPtr, this);
  }

}
