/*
 * Wraps a native object built from an AE2MVFilmingDesc and exposes its asset list and project.
 * newInstance checks the returned pointer and gives null for 0, while the AE2MVFilmingDesc
 * constructor wraps whatever pointer comes back. The object and project wrappers own their native
 * memory, but the vector returned by assets() does not.
 */
package com.kwai.FaceMagic.AE2;

public class AE2MVFilming {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2MVFilming(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2MVFilming obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Passing false stops delete and finalize from freeing the native object, for use when native
   * code takes it over.
   */
  public void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2MVFilming(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static AE2MVFilming newInstance(AE2MVFilmingDesc desc) {
    long cPtr = AE2JNI.AE2MVFilming_newInstance(AE2MVFilmingDesc.getCPtr(desc), desc);
    return (cPtr == 0) ? null : new AE2MVFilming(cPtr, true);
  }

  public int assetCount() {
    return AE2JNI.AE2MVFilming_assetCount(swigCPtr, this);
  }

  /**
   * Wrapped with ownership false, so deleting the returned vector never frees the list held by
   * this object.
   */
  public AE2MVFilmingAssetVec assets() {
    return new AE2MVFilmingAssetVec(AE2JNI.AE2MVFilming_assets(swigCPtr, this), false);
  }

  /**
   * Returns null when the native side reports no project; otherwise the wrapper is marked as
   * owning the pointer.
   */
  public AE2Project proj() {
    long cPtr = AE2JNI.AE2MVFilming_proj(swigCPtr, this);
    return (cPtr == 0) ? null : new AE2Project(cPtr, true);
  }

  /**
   * index is passed through unchecked, and the resulting wrapper is marked as owning its pointer.
   */
  public AE2MVFilmingAsset getAsset(int index) {
    return new AE2MVFilmingAsset(AE2JNI.AE2MVFilming_getAsset(swigCPtr, this, index), true);
  }

  public AE2MVFilming(AE2MVFilmingDesc desc) {
    this(AE2JNI.new_AE2MVFilming__SWIG_1(AE2MVFilmingDesc.getCPtr(desc), desc), true);
  }

  public AE2MVFilming() {
    this(AE2JNI.new_AE2MVFilming__SWIG_0(), true);
  }

}
