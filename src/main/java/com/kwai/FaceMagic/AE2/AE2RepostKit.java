/*
 * Builds a native repost object from a filled AE2RepostParams and hands out its asset list and its
 * project. The two come back as wrappers with opposite ownership of the native memory.
 */
package com.kwai.FaceMagic.AE2;

public class AE2RepostKit {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2RepostKit(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2RepostKit obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets a caller take over or give up ownership, which decides whether delete() passes the
   * pointer to the native delete.
   */
  public void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2RepostKit(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2RepostKit(AE2RepostParams params) {
    this(AE2JNI.new_AE2RepostKit(AE2RepostParams.getCPtr(params), params), true);
  }

  public AE2RepostAssetVec assets() {
    // Non-owning view, so deleting the returned list never deletes the kit's assets.
    return new AE2RepostAssetVec(AE2JNI.AE2RepostKit_assets(swigCPtr, this), false);
  }

  public AE2Project project() {
    long cPtr = AE2JNI.AE2RepostKit_project(swigCPtr, this);
    // A zero pointer becomes null. Otherwise the project wrapper owns its pointer and will pass it
    // to the native delete.
    return (cPtr == 0) ? null : new AE2Project(cPtr, true);
  }

}
