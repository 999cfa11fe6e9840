/*
 * Lets Java code treat a native vector of AE2MVFilmingPhoto as a random-access List, with every
 * operation passing swigCPtr to AE2JNI. add, remove and removeRange raise modCount before the
 * matching final do* method makes the call. The native vector is freed in delete, called directly
 * or by finalize, only when this wrapper owns it.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2MVFilmingPhotoVec extends AbstractList<AE2MVFilmingPhoto> implements RandomAccess {
  /**
   * False for vectors obtained from AE2MVFilmingDesc.getPhotos, so delete on such a wrapper does
   * not free the native vector.
   */
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public AE2MVFilmingPhotoVec(long cPtr, boolean cMemoryOwn) {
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

  public AE2MVFilmingPhotoVec() {
    this(AE2JNI.new_AE2MVFilmingPhotoVec__SWIG_0(), true);
  }

  public long capacity() {
    return AE2JNI.AE2MVFilmingPhotoVec_capacity(swigCPtr, this);
  }

  public void clear() {
    AE2JNI.AE2MVFilmingPhotoVec_clear(swigCPtr, this);
  }

  public boolean isEmpty() {
    return AE2JNI.AE2MVFilmingPhotoVec_isEmpty(swigCPtr, this);
  }

  /**
   * The flag is cleared before the native free so the free runs at most once, and swigCPtr is
   * zeroed in every case.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2MVFilmingPhotoVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2MVFilmingPhotoVec(final AE2MVFilmingPhotoVec other) {
    this(AE2JNI.new_AE2MVFilmingPhotoVec__SWIG_1(getCPtr(other), other), true);
  }

  public static long getCPtr(AE2MVFilmingPhotoVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean add(AE2MVFilmingPhoto e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public final void doAdd(AE2MVFilmingPhoto e) {
    AE2JNI.AE2MVFilmingPhotoVec_doAdd__SWIG_0(swigCPtr, this, AE2MVFilmingPhoto.getCPtr(e), e);
  }

  public final AE2MVFilmingPhoto doGet(int index) {
    // Wrappers returned by get are non-owning, so deleting one does not free the vector's entry.
    return new AE2MVFilmingPhoto(AE2JNI.AE2MVFilmingPhotoVec_doGet(swigCPtr, this, index), false);
  }

  public final int doSize() {
    return AE2JNI.AE2MVFilmingPhotoVec_doSize(swigCPtr, this);
  }

  public final AE2MVFilmingPhoto doRemove(int index) {
    // The removed photo is handed back in an owning wrapper, so its own delete or finalize frees
    // it.
    return new AE2MVFilmingPhoto(AE2JNI.AE2MVFilmingPhotoVec_doRemove(swigCPtr, this, index), true);
  }

  public AE2MVFilmingPhoto get(int index) {
    return doGet(index);
  }

  public AE2MVFilmingPhoto remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public void reserve(long n) {
    AE2JNI.AE2MVFilmingPhotoVec_reserve(swigCPtr, this, n);
  }

  public AE2MVFilmingPhotoVec(Iterable<AE2MVFilmingPhoto> values) {
    // Starts empty and appends the values one at a time in iteration order.
    this();
    for (AE2MVFilmingPhoto value : values)
      add(value);
  }

  public AE2MVFilmingPhotoVec(AE2MVFilmingPhoto[] initialElements) {
    this();
    // An array of 4 photos reserves 4 before the four adds.
    reserve(initialElements.length);

    for (AE2MVFilmingPhoto element : initialElements) {
      add(element);
    }
  }

  public AE2MVFilmingPhotoVec(int capacity, AE2MVFilmingPhoto withValue) {
    this(AE2JNI.new_AE2MVFilmingPhotoVec__SWIG_2(capacity, AE2MVFilmingPhoto.getCPtr(withValue), withValue), true);
  }

  public void add(int index, AE2MVFilmingPhoto e) {
    modCount++;
    doAdd(index, e);
  }

  public final void doAdd(int index, AE2MVFilmingPhoto e) {
    AE2JNI.AE2MVFilmingPhotoVec_doAdd__SWIG_1(swigCPtr, this, index, AE2MVFilmingPhoto.getCPtr(e), e);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2MVFilmingPhotoVec_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public final AE2MVFilmingPhoto doSet(int index, AE2MVFilmingPhoto e) {
    // Returns the replaced photo in an owning wrapper without changing modCount.
    return new AE2MVFilmingPhoto(AE2JNI.AE2MVFilmingPhotoVec_doSet(swigCPtr, this, index, AE2MVFilmingPhoto.getCPtr(e), e), true);
  }

  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public AE2MVFilmingPhoto set(int index, AE2MVFilmingPhoto e) {
    return doSet(index, e);
  }

}
