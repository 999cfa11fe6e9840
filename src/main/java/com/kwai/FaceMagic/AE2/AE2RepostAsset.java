/*
 * Wraps a native record holding a path string, a reference id string and a vector of visible time
 * ranges. Every accessor goes through AE2JNI with this wrapper's handle, and the time range vector
 * is exchanged by handle rather than as Java values.
 */
package com.kwai.FaceMagic.AE2;

public class AE2RepostAsset {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  public AE2RepostAsset(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2RepostAsset obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2RepostAsset(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPath(String value) {
    AE2JNI.AE2RepostAsset_path_set(swigCPtr, this, value);
  }

  public String getPath() {
    return AE2JNI.AE2RepostAsset_path_get(swigCPtr, this);
  }

  public void setRefId(String value) {
    AE2JNI.AE2RepostAsset_refId_set(swigCPtr, this, value);
  }

  public String getRefId() {
    return AE2JNI.AE2RepostAsset_refId_get(swigCPtr, this);
  }

  /**
   * Passes the vector's handle, 0 for null; the vector wrapper's own ownership flag is not changed
   * here.
   */
  public void setVisibleTime(AE2TimeRangeVec value) {
    AE2JNI.AE2RepostAsset_visibleTime_set(swigCPtr, this, AE2TimeRangeVec.getCPtr(value), value);
  }

  /**
   * Returns a non-owning view of the native field, or null when the handle is zero; deleting the
   * view leaves the record intact.
   */
  public AE2TimeRangeVec getVisibleTime() {
    long cPtr = AE2JNI.AE2RepostAsset_visibleTime_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AE2TimeRangeVec(cPtr, false);
  }

  public AE2RepostAsset() {
    this(AE2JNI.new_AE2RepostAsset(), true);
  }

}
