/*
 * Presents a native vector of AE2TwoD points as a java.util List. Each operation forwards swigCPtr
 * to AE2JNI, and AbstractList builds iteration and search on get, set, add, remove and size.
 * Whether delete frees the native vector depends on swigCMemOwn, and finalize calls delete as
 * well.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2TwoDVec extends AbstractList<AE2TwoD> implements RandomAccess {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2TwoDVec(long cPtr, boolean cMemoryOwn) {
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

  public AE2TwoDVec() {
    this(AE2JNI.new_AE2TwoDVec__SWIG_0(), true);
  }

  public long capacity() {
    return AE2JNI.AE2TwoDVec_capacity(swigCPtr, this);
  }

  public void clear() {
    AE2JNI.AE2TwoDVec_clear(swigCPtr, this);
  }

  public final int doSize() {
    return AE2JNI.AE2TwoDVec_doSize(swigCPtr, this);
  }

  public boolean isEmpty() {
    return AE2JNI.AE2TwoDVec_isEmpty(swigCPtr, this);
  }

  /**
   * A second call finds the pointer already 0 and does nothing. The native free runs only while
   * this wrapper owns the vector.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2TwoDVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2TwoDVec(AE2TwoDVec other) {
    this(AE2JNI.new_AE2TwoDVec__SWIG_1(AE2TwoDVec.getCPtr(other), other), true);
  }

  public static long getCPtr(AE2TwoDVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean add(AE2TwoD e) {
    // modCount rises on each structural change so AbstractList iterators can detect it.
    modCount++;
    doAdd(e);
    return true;
  }

  public final void doAdd(AE2TwoD x) {
    AE2JNI.AE2TwoDVec_doAdd__SWIG_0(swigCPtr, this, AE2TwoD.getCPtr(x), x);
  }

  public final AE2TwoD doGet(int index) {
    // Here the element wrapper is built owning its pointer, unlike in the time-range vector. Its
    // delete or finalize therefore frees whatever AE2TwoDVec_doGet returned.
    return new AE2TwoD(AE2JNI.AE2TwoDVec_doGet(swigCPtr, this, index), true);
  }

  public final AE2TwoD doRemove(int index) {
    return new AE2TwoD(AE2JNI.AE2TwoDVec_doRemove(swigCPtr, this, index), true);
  }

  @Override
  public AE2TwoD get(int index) {
    return doGet(index);
  }

  @Override
  public AE2TwoD remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public void reserve(long n) {
    AE2JNI.AE2TwoDVec_reserve(swigCPtr, this, n);
  }

  public AE2TwoDVec(Iterable<AE2TwoD> collection) {
    this();
    for (AE2TwoD item : collection) {
      add(item);
    }
  }

  public AE2TwoDVec(AE2TwoD[] initialElements) {
    this();
    // One reserve up front lets the following appends fill storage that is already sized.
    reserve(initialElements.length);
    for (AE2TwoD item : initialElements) {
      add(item);
    }
  }

  public AE2TwoDVec(int n, AE2TwoD value) {
    // Builds the vector in one native call from n and the value's pointer; a null value passes
    // address 0.
    this(AE2JNI.new_AE2TwoDVec__SWIG_2(n, AE2TwoD.getCPtr(value), value), true);
  }

  @Override
  public void add(int index, AE2TwoD e) {
    modCount++;
    doAdd(index, e);
  }

  public final void doAdd(int index, AE2TwoD x) {
    AE2JNI.AE2TwoDVec_doAdd__SWIG_1(swigCPtr, this, index, AE2TwoD.getCPtr(x), x);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2TwoDVec_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public final AE2TwoD doSet(int index, AE2TwoD e) {
    // The returned wrapper owns the pointer handed back by the native set and frees it in delete.
    return new AE2TwoD(AE2JNI.AE2TwoDVec_doSet(swigCPtr, this, index, AE2TwoD.getCPtr(e), e), true);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  @Override
  public AE2TwoD set(int index, AE2TwoD e) {
    // Not a structural change, so modCount stays as it is.
    return doSet(index, e);
  }

}
