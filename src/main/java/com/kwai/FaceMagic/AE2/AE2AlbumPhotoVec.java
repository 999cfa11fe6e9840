/*
 * Exposes a list of AE2AlbumPhoto held behind a long handle as a java.util.List, and every read
 * and write goes through a static AE2JNI call that receives swigCPtr and this. swigCMemOwn decides
 * whether delete(), called directly or from finalize(), frees that handle. Structural changes bump
 * AbstractList's modCount before delegating, so iterators from AbstractList detect them. Element
 * wrappers handed back own their handle only when the element was removed or replaced.
 */
package com.kwai.FaceMagic.AE2;

public class AE2AlbumPhotoVec extends java.util.AbstractList<AE2AlbumPhoto> implements java.util.RandomAccess {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public void finalize()
  {
    delete();
  }

  public int size()
  {
    return doSize();
  }

  public AE2AlbumPhotoVec(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public AE2AlbumPhotoVec() {
    this(AE2JNI.new_AE2AlbumPhotoVec__SWIG_0(), true);
  }

  public long capacity() {
    return AE2JNI.AE2AlbumPhotoVec_capacity(swigCPtr, this);
  }

  public void clear() {
    AE2JNI.AE2AlbumPhotoVec_clear(swigCPtr, this);
  }

  public final int doSize() {
    return AE2JNI.AE2AlbumPhotoVec_doSize(swigCPtr, this);
  }

  public boolean isEmpty() {
    return AE2JNI.AE2AlbumPhotoVec_isEmpty(swigCPtr, this);
  }

  /**
   * Runs at most once per handle: ownership is cleared before the free call and the handle is set
   * to 0, so a later call or finalize() does nothing, and a non-owning wrapper just forgets its
   * handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2AlbumPhotoVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2AlbumPhotoVec(AE2AlbumPhotoVec other) {
    this(AE2JNI.new_AE2AlbumPhotoVec__SWIG_1(getCPtr(other), other), true);
  }

  public static long getCPtr(AE2AlbumPhotoVec obj) {
    // A null argument gives 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean add(AE2AlbumPhoto x) {
    modCount++;
    doAdd(x);
    return true;
  }

  public final void doAdd(AE2AlbumPhoto x) {
    AE2JNI.AE2AlbumPhotoVec_doAdd__SWIG_0(swigCPtr, this, AE2AlbumPhoto.getCPtr(x), x);
  }

  public final AE2AlbumPhoto doGet(int index) {
    // Wraps the element without ownership, so deleting the returned object leaves the element in
    // the list.
    return new AE2AlbumPhoto(AE2JNI.AE2AlbumPhotoVec_doGet(swigCPtr, this, index), false);
  }

  public final AE2AlbumPhoto doRemove(int index) {
    // The removed element's wrapper owns it, so its own delete or finalization frees it.
    return new AE2AlbumPhoto(AE2JNI.AE2AlbumPhotoVec_doRemove(swigCPtr, this, index), true);
  }

  public AE2AlbumPhoto get(int index)
  {
    return doGet(index);
  }

  public AE2AlbumPhoto remove(int index)
  {
    modCount++;
    return doRemove(index);
  }

  public void reserve(long n) {
    AE2JNI.AE2AlbumPhotoVec_reserve(swigCPtr, this, n);
  }

  public AE2AlbumPhotoVec(java.lang.Iterable<AE2AlbumPhoto> list) {
    this();
    for (AE2AlbumPhoto v : list)
      add(v);
  }

  public AE2AlbumPhotoVec(AE2AlbumPhoto[] initialElements) {
    this();
    // Reserves room for the whole array before the adds; an empty array yields an empty list.
    reserve(initialElements.length);

    for (AE2AlbumPhoto element : initialElements) {
      add(element);
    }
  }

  public AE2AlbumPhotoVec(int count, AE2AlbumPhoto value) {
    this(AE2JNI.new_AE2AlbumPhotoVec__SWIG_2(count, AE2AlbumPhoto.getCPtr(value), value), true);
  }

  public void add(int index, AE2AlbumPhoto x) {
    modCount++;
    doAdd(index, x);
  }

  public final void doAdd(int index, AE2AlbumPhoto x) {
    AE2JNI.AE2AlbumPhotoVec_doAdd__SWIG_1(swigCPtr, this, index, AE2AlbumPhoto.getCPtr(x), x);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2AlbumPhotoVec_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public final AE2AlbumPhoto doSet(int index, AE2AlbumPhoto val) {
    return new AE2AlbumPhoto(AE2JNI.AE2AlbumPhotoVec_doSet(swigCPtr, this, index, AE2AlbumPhoto.getCPtr(val), val), true);
  }

  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public AE2AlbumPhoto set(int index, AE2AlbumPhoto val) {
    return doSet(index, val);
  }

}
