/*
 * Presents a native vector of AE2RepostPhoto as a random-access java.util List. This is the type
 * that AE2RepostParams stores as its photo list. Standard List calls forward to final do* methods,
 * which pass the stored pointer to AE2JNI. Structural edits bump modCount so that AbstractList
 * iterators can detect them.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2RepostPhotoVec extends AbstractList<AE2RepostPhoto> implements RandomAccess {
  /**
   * Native vector address. It is 0 after delete(), and later calls then pass 0.
   */
  public transient long swigCPtr;
  /**
   * When true, this wrapper is the one that hands the pointer to the native delete call.
   */
  public transient boolean swigCMemOwn;

  public AE2RepostPhotoVec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to 0, which is what native calls receive for an absent vector.
   */
  public static long getCPtr(AE2RepostPhotoVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the native call and zeroing the pointer after means a repeated
   * delete() or a later finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2RepostPhotoVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public AE2RepostPhoto get(int index) {
    return doGet(index);
  }

  @Override
  public AE2RepostPhoto set(int index, AE2RepostPhoto val) {
    return doSet(index, val);
  }

  @Override
  public boolean add(AE2RepostPhoto val) {
    // modCount tracks size changes for AbstractList's fail-fast iterators. set does not touch it.
    modCount++;
    doAdd(val);
    return true;
  }

  @Override
  public void add(int index, AE2RepostPhoto val) {
    modCount++;
    doAdd(index, val);
  }

  @Override
  public AE2RepostPhoto remove(int index) {
    modCount++;
    return doRemove(index);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    // subList(a, b).clear() from AbstractList routes here, so ranges are removed on the native
    // side in one call.
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  @Override
  public int size() {
    return doSize();
  }

/**
 * Clears this vector.
 * Removes all of the elements from this collection (optional operation).
 * This collection will be empty after this method returns.
 */
  @Override
  @SuppressWarnings("deprecation")
  public void clear() {
    // Unlike add and remove, this does not bump modCount.
    AE2JNI.AE2RepostPhotoVec_clear(swigCPtr, this);
  }

  public final int doSize() {
    return AE2JNI.AE2RepostPhotoVec_doSize(swigCPtr, this);
  }

  public AE2RepostPhotoVec(Iterable<AE2RepostPhoto> other) {
    // Builds an empty owned vector, then appends in iteration order. There is no reserve because
    // the size is unknown up front.
    this();
    for (AE2RepostPhoto value : other) {
      add(value);
    }
  }

  public AE2RepostPhotoVec(AE2RepostPhoto[] other) {
    this();
    int len = other.length;
    // One reserve of the full length before the appends. An empty array leaves the vector empty,
    // and a null array throws at other.length.
    reserve(len);
    for (int i = 0; i < len; ++i) {
      add(other[i]);
    }
  }
/**
 * Checks whether this vector is empty.
 * @return true if the vector is empty.
 */
  @Override
  @SuppressWarnings("deprecation")
  public boolean isEmpty() {
    return AE2JNI.AE2RepostPhotoVec_isEmpty(swigCPtr, this);
  }

/**
 * Reserves storage.
 * @param _capacity the number of elements to reserve room for
 */
  public void reserve(long _capacity) {
    AE2JNI.AE2RepostPhotoVec_reserve(swigCPtr, this, _capacity);
  }

/**
 * Get the current capacity.
 * @return current capacity
 */
  public long capacity() {
    return AE2JNI.AE2RepostPhotoVec_capacity(swigCPtr, this);
  }

  public AE2RepostPhotoVec() {
    this(AE2JNI.new_AE2RepostPhotoVec__SWIG_0(), true);
  }

  public AE2RepostPhotoVec(AE2RepostPhotoVec other) {
    this(AE2JNI.new_AE2RepostPhotoVec__SWIG_1(AE2RepostPhotoVec.getCPtr(other), other), true);
  }

  public AE2RepostPhotoVec(int count, AE2RepostPhoto value) {
    this(AE2JNI.new_AE2RepostPhotoVec__SWIG_2(count, AE2RepostPhoto.getCPtr(value), value), true);
  }

  public final void doAdd(AE2RepostPhoto x) {
    AE2JNI.AE2RepostPhotoVec_doAdd__SWIG_0(swigCPtr, this, AE2RepostPhoto.getCPtr(x), x);
  }

  public final void doAdd(int index, AE2RepostPhoto x) {
    AE2JNI.AE2RepostPhotoVec_doAdd__SWIG_1(swigCPtr, this, index, AE2RepostPhoto.getCPtr(x), x);
  }

  public final AE2RepostPhoto doGet(int index) {
    // The returned photo is non-owning, so its delete() and finalize never pass the element
    // pointer to the native delete.
    return new AE2RepostPhoto(AE2JNI.AE2RepostPhotoVec_doGet(swigCPtr, this, index), false);
  }

  public final AE2RepostPhoto doRemove(int index) {
    // The removed photo comes back owning its pointer, which goes to the native delete when the
    // wrapper is deleted or finalized.
    return new AE2RepostPhoto(AE2JNI.AE2RepostPhotoVec_doRemove(swigCPtr, this, index), true);
  }

  public final void doRemoveRange(int from, int to) {
    AE2JNI.AE2RepostPhotoVec_doRemoveRange(swigCPtr, this, from, to);
  }

  public final AE2RepostPhoto doSet(int index, AE2RepostPhoto val) {
    // Returns the replaced photo as an owning wrapper, like doRemove.
    return new AE2RepostPhoto(AE2JNI.AE2RepostPhotoVec_doSet(swigCPtr, this, index, AE2RepostPhoto.getCPtr(val), val), true);
  }

}
