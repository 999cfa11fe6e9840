/*
 * Makes a native vector of AE2MVFilmingAsset usable as a random-access java.util.List by passing
 * swigCPtr to AE2JNI for each operation. The public add, remove and removeRange methods raise
 * modCount and then call the final do* methods, which do the native work. delete, whether called
 * directly or from finalize, frees the vector only when this wrapper owns it.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2MVFilmingAssetVec extends AbstractList<AE2MVFilmingAsset> implements RandomAccess {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  /**
   * Wraps an existing pointer; with cMemoryOwn false, delete drops the pointer without freeing the
   * vector.
   */
  public AE2MVFilmingAssetVec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public int size() {
    return doSize();
  }

  public AE2MVFilmingAssetVec() {
    this(AE2JNI.new_AE2MVFilmingAssetVec__SWIG_0(), true);
  }

  public long capacity() {
    return AE2JNI.AE2MVFilmingAssetVec_capacity(swigCPtr, this);
  }

  public void clear() {
    AE2JNI.AE2MVFilmingAssetVec_clear(swigCPtr, this);
  }

  public boolean isEmpty() {
    return AE2JNI.AE2MVFilmingAssetVec_isEmpty(swigCPtr, this);
  }

  /**
   * Synchronized so that finalize and an explicit call cannot both free the vector; the flag is
   * cleared before the free, and a second call sees swigCPtr at 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2MVFilmingAssetVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2MVFilmingAssetVec(final AE2MVFilmingAssetVec other) {
    // Builds an owned native copy of other; getCPtr passes a null other as pointer 0.
    this(AE2JNI.new_AE2MVFilmingAssetVec__SWIG_1(getCPtr(other), other), true);
  }

  public static long getCPtr(AE2MVFilmingAssetVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean add(AE2MVFilmingAsset e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public final void doAdd(AE2MVFilmingAsset e) {
    AE2JNI.AE2MVFilmingAssetVec_doAdd__SWIG_0(swigCPtr, this, AE2MVFilmingAsset.getCPtr(e), e);
  }

  public final AE2MVFilmingAsset doGet(int index) {
    // Elements read this way come back with ownership false, so deleting one never frees what the
    // vector holds.
    return new AE2MVFilmingAsset(AE2JNI.AE2MVFilmingAssetVec_doGet(swigCPtr, this, index), false);
  }

  public final int doSize() {
    return AE2JNI.AE2MVFilmingAssetVec_doSize(swigCPtr, this);
  }

  public final AE2MVFilmingAsset doRemove(int index) {
    // The removed element comes back in an owning wrapper, so that wrapper frees it.
    return new AE2MVFilmingAsset(AE2JNI.AE2MVFilmingAssetVec_doRemove(swigCPtr, this, index), true);
  }

  public AE2MVFilmingAsset get(int index) {
    return doGet(index);
  }

  public AE2MVFilmingAsset remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public void reserve(long n) {
    AE2JNI.AE2MVFilmingAssetVec_reserve(swigCPtr, this, n);
  }

  public AE2MVFilmingAssetVec(Iterable<AE2MVFilmingAsset> values) {
    this();
    for (AE2MVFilmingAsset value : values)
      add(value);
  }

  public AE2MVFilmingAssetVec(AE2MVFilmingAsset[] initialElements) {
    this();
    // An array of 5 elements reserves 5 before the five adds.
    reserve(initialElements.length);

    for (AE2MVFilmingAsset element : initialElements) {
      add(element);
    }
  }

  public AE2MVFilmingAssetVec(int capacity, AE2MVFilmingAsset withValue) {
    this(AE2JNI.new_AE2MVFilmingAssetVec__SWIG_2(capacity, AE2MVFilmingAsset.getCPtr(withValue), withValue), true);
  }

  public void add(int index, AE2MVFilmingAsset e) {
    modCount++;
    doAdd(index, e);
  }

  public final void doAdd(int index, AE2MVFilmingAsset e) {
    AE2JNI.AE2MVFilmingAssetVec_doAdd__SWIG_1(swigCPtr, this, index, AE2MVFilmingAsset.getCPtr(e), e);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2MVFilmingAssetVec_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public final AE2MVFilmingAsset doSet(int index, AE2MVFilmingAsset e) {
    return new AE2MVFilmingAsset(AE2JNI.AE2MVFilmingAssetVec_doSet(swigCPtr, this, index, AE2MVFilmingAsset.getCPtr(e), e), true);
  }

  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  /**
   * The replaced element comes back in an owning wrapper, and modCount is left unchanged.
   */
  public AE2MVFilmingAsset set(int index, AE2MVFilmingAsset e) {
    return doSet(index, e);
  }

}
