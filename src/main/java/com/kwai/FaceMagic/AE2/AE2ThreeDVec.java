/*
 * Presents a native vector of AE2ThreeD as a random-access java.util.List, with each operation
 * forwarded to AE2JNI through swigCPtr. Public List methods delegate to final do* methods, and
 * add, remove and removeRange bump modCount first so that AbstractList iterators fail fast.
 * Elements cross to native code as pointers: additions pass each element's pointer, and get, set
 * and remove wrap the returned pointer in a new AE2ThreeD that owns it.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.RandomAccess;

public class AE2ThreeDVec extends AbstractList<AE2ThreeD> implements RandomAccess {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2ThreeDVec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2ThreeDVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // The flag is cleared before the native delete and the pointer is zeroed after it, so
        // repeated calls do nothing.
        AE2JNI.delete_AE2ThreeDVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("unchecked")
  public AE2ThreeDVec(AE2ThreeDVec other) {
    // Copy constructor: the native side builds a new vector from other's pointer (0 if other is
    // null), and this wrapper owns it.
    this(AE2JNI.new_AE2ThreeDVec__SWIG_1(AE2ThreeDVec.getCPtr(other), other), true);
  }

  public int size() {
    return doSize();
  }

  public boolean isEmpty() {
    return AE2JNI.AE2ThreeDVec_isEmpty(swigCPtr, this);
  }

  @SuppressWarnings("unchecked")
  public AE2ThreeD get(int index) {
    return doGet(index);
  }

  @SuppressWarnings("unchecked")
  public AE2ThreeD set(int index, AE2ThreeD e) {
    // Returns the replaced element as a new owning wrapper; replacing is not structural, so
    // modCount stays unchanged.
    return doSet(index, e);
  }

  @SuppressWarnings("unchecked")
  public boolean add(AE2ThreeD e) {
    ++modCount;
    doAdd(e);
    return true;
  }

  @SuppressWarnings("unchecked")
  public void add(int index, AE2ThreeD e) {
    ++modCount;
    doAdd(index, e);
  }

  @SuppressWarnings("unchecked")
  public AE2ThreeD remove(int index) {
    ++modCount;
    return doRemove(index);
  }

  public void clear() {
    AE2JNI.AE2ThreeDVec_clear(swigCPtr, this);
  }

  @SuppressWarnings("unchecked")
  public AE2ThreeDVec() {
    this(AE2JNI.new_AE2ThreeDVec__SWIG_0(), true);
  }

  public long capacity() {
    return AE2JNI.AE2ThreeDVec_capacity(swigCPtr, this);
  }

  @SuppressWarnings("unchecked")
  public AE2ThreeDVec(Iterable<AE2ThreeD> c) {
    this();
    // Elements are appended one by one through add, each bumping modCount; a null Iterable throws
    // NullPointerException.
    for (Iterator<AE2ThreeD> it = c.iterator(); it.hasNext(); add(it.next()));
  }

  @SuppressWarnings("unchecked")
  public AE2ThreeDVec(AE2ThreeD[] a) {
    this();
    // Capacity for a.length elements is requested before the appends; a null array throws
    // NullPointerException here.
    reserve(a.length);
    for (AE2ThreeD e : a) {
      add(e);
    }
  }

  public void reserve(long n) {
    AE2JNI.AE2ThreeDVec_reserve(swigCPtr, this, n);
  }

  @SuppressWarnings("unchecked")
  public void removeRange(int fromIndex, int toIndex) {
    ++modCount;
    doRemoveRange(fromIndex, toIndex);
  }

  @SuppressWarnings("unchecked")
  public AE2ThreeDVec(int count, AE2ThreeD value) {
    // The fill value is passed as its native pointer, which getCPtr makes 0 when value is null.
    this(AE2JNI.new_AE2ThreeDVec__SWIG_2(count, AE2ThreeD.getCPtr(value), value), true);
  }

  public final int doSize() {
    return AE2JNI.AE2ThreeDVec_doSize(swigCPtr, this);
  }

  public final void doAdd(AE2ThreeD e) {
    // A null element is passed as pointer 0 through getCPtr.
    AE2JNI.AE2ThreeDVec_doAdd__SWIG_0(swigCPtr, this, AE2ThreeD.getCPtr(e), e);
  }

  public final void doAdd(int index, AE2ThreeD e) {
    AE2JNI.AE2ThreeDVec_doAdd__SWIG_1(swigCPtr, this, index, AE2ThreeD.getCPtr(e), e);
  }

  public final AE2ThreeD doRemove(int index) {
    return new AE2ThreeD(AE2JNI.AE2ThreeDVec_doRemove(swigCPtr, this, index), true);
  }

  public final AE2ThreeD doGet(int index) {
    // Each get returns a new owning wrapper, so two calls for the same index give distinct Java
    // objects.
    return new AE2ThreeD(AE2JNI.AE2ThreeDVec_doGet(swigCPtr, this, index), true);
  }

  public final AE2ThreeD doSet(int index, AE2ThreeD e) {
    return new AE2ThreeD(AE2JNI.AE2ThreeDVec_doSet(swigCPtr, this, index, AE2ThreeD.getCPtr(e), e), true);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2ThreeDVec_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
