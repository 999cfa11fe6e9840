/*
 * Presents a native vector of asset pointers as a Java List, so standard collection code can read
 * and change it. The List overrides route into the final do* methods, and each of those forwards
 * the handle to one AE2JNI call; size, get and isEmpty read native state on every call. Structural
 * changes raise modCount, which lets iterators inherited from AbstractList detect changes made
 * during iteration. The convenience constructors start from an empty native vector and append
 * elements one at a time.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

/** A vector wrapper class for C++ std::vector<> */
public class AE2AssetPtrVec  extends AbstractList<AE2Asset> implements RandomAccess {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public AE2AssetPtrVec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(AE2AssetPtrVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2AssetPtrVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long capacity() {
    return AE2JNI.AE2AssetPtrVec_capacity(swigCPtr, this);
  }

  @Override
  public void clear() {
    AE2JNI.AE2AssetPtrVec_clear(swigCPtr, this);
  }

  @Override
  public boolean isEmpty() {
    return AE2JNI.AE2AssetPtrVec_isEmpty(swigCPtr, this);
  }

  public AE2AssetPtrVec() {
    this(AE2JNI.new_AE2AssetPtrVec__SWIG_0(), true);
  }

/**
 * Direct array access.
 */
  @Override
  public AE2Asset get(int index) {
    return doGet(index);
  }

/**
 * Direct array access.
 */
  @Override
  public AE2Asset set(int index, AE2Asset val) {
    // Replacing an element does not change the size, so modCount is left as it is.
    return doSet(index, val);
  }

  @Override
  public boolean add(AE2Asset val) {
    // modCount rises before the native append so that open iterators fail fast; the method returns
    // true because the element was accepted, as List.add requires.
    ++modCount;
    doAdd(val);
    return true;
  }

  @Override
  public void add(int index, AE2Asset val) {
    ++modCount;
    doAdd(index, val);
  }

  @Override
  public AE2Asset remove(int index) {
    ++modCount;
    return doRemove(index);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    ++modCount;
    doRemoveRange(fromIndex, toIndex);
  }

  @Override
  public int size() {
    return doSize();
  }

  /**
   * Copies the other vector on the native side, and the new wrapper owns the resulting native
   * vector.
   */
  public AE2AssetPtrVec(AE2AssetPtrVec other) {
    this(AE2JNI.new_AE2AssetPtrVec__SWIG_1(AE2AssetPtrVec.getCPtr(other), other), true);
  }

  public void reserve(long n) {
    AE2JNI.AE2AssetPtrVec_reserve(swigCPtr, this, n);
  }

  public AE2AssetPtrVec(int count, AE2Asset value) {
    // Passes count and the handle of value (0 for null) to the native constructor.
    this(AE2JNI.new_AE2AssetPtrVec__SWIG_2(count, AE2Asset.getCPtr(value), value), true);
  }

  public final int doSize() {
    return AE2JNI.AE2AssetPtrVec_doSize(swigCPtr, this);
  }

  public final void doAdd(AE2Asset x) {
    AE2JNI.AE2AssetPtrVec_doAdd__SWIG_0(swigCPtr, this, AE2Asset.getCPtr(x), x);
  }

  public final void doAdd(int index, AE2Asset x) {
    AE2JNI.AE2AssetPtrVec_doAdd__SWIG_1(swigCPtr, this, index, AE2Asset.getCPtr(x), x);
  }

  public final AE2Asset doRemove(int index) {
    long cPtr = AE2JNI.AE2AssetPtrVec_doRemove(swigCPtr, this, index);
    return (cPtr == 0) ? null : new AE2Asset(cPtr, true);
  }

  public final AE2Asset doGet(int index) {
    long cPtr = AE2JNI.AE2AssetPtrVec_doGet(swigCPtr, this, index);
    return (cPtr == 0) ? null : new AE2Asset(cPtr, true);
  }

  public final AE2Asset doSet(int index, AE2Asset val) {
    long cPtr = AE2JNI.AE2AssetPtrVec_doSet(swigCPtr, this, index, AE2Asset.getCPtr(val), val);
    return (cPtr == 0) ? null : new AE2Asset(cPtr, true);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2AssetPtrVec_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  /**
   * Appends through add, so each element raises modCount; a null iterable throws
   * NullPointerException.
   */
  public AE2AssetPtrVec(Iterable<AE2Asset> list) {
    this();
    for (AE2Asset elem : list) {
      add(elem);
    }
  }

  public AE2AssetPtrVec(AE2Asset[] initialElements) {
    this();
    // Reserves capacity for every element before the appends; a null array throws
    // NullPointerException here.
    reserve(initialElements.length);

    for (AE2Asset element : initialElements) {
      add(element);
    }
  }
}
