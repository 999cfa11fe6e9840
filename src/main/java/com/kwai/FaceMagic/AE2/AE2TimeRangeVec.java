/*
 * Presents a native vector of AE2TimeRange as a java.util List. Every read and write goes through
 * AE2JNI using the native address held in swigCPtr, while AbstractList builds iteration, equals,
 * indexOf and the like on top of get, set, add, remove and size. Whether delete frees the native
 * vector depends on swigCMemOwn. finalize also calls delete, so an instance must not be used after
 * delete.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2TimeRangeVec extends AbstractList<AE2TimeRange> implements RandomAccess {
  /**
   * Native address of the vector; delete sets it to 0.
   */
  public transient long swigCPtr;
  /**
   * True when this wrapper must free the native vector in delete; the no-argument, copy,
   * collection, array and fill constructors all set it.
   */
  public transient boolean swigCMemOwn;

  public AE2TimeRangeVec(long cPtr, boolean cMemoryOwn) {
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

  public AE2TimeRangeVec() {
    this(AE2JNI.new_AE2TimeRangeVec__SWIG_0(), true);
  }

  public long capacity() {
    return AE2JNI.AE2TimeRangeVec_capacity(swigCPtr, this);
  }

  public void clear() {
    AE2JNI.AE2TimeRangeVec_clear(swigCPtr, this);
  }

  public final int doSize() {
    return AE2JNI.AE2TimeRangeVec_doSize(swigCPtr, this);
  }

  public boolean isEmpty() {
    return AE2JNI.AE2TimeRangeVec_isEmpty(swigCPtr, this);
  }

  /**
   * Repeat calls do nothing because the pointer is zeroed on the first one. The native free
   * happens only if this wrapper still owned the vector, and ownership is cleared before the free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2TimeRangeVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2TimeRangeVec(AE2TimeRangeVec other) {
    this(AE2JNI.new_AE2TimeRangeVec__SWIG_1(AE2TimeRangeVec.getCPtr(other), other), true);
  }

  public static long getCPtr(AE2TimeRangeVec obj) {
    // Maps null to 0, so a missing vector is passed on as the zero address.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean add(AE2TimeRange e) {
    // Bumping modCount lets iterators from AbstractList see the structural change and fail fast.
    modCount++;
    doAdd(e);
    return true;
  }

  public final void doAdd(AE2TimeRange x) {
    AE2JNI.AE2TimeRangeVec_doAdd__SWIG_0(swigCPtr, this, AE2TimeRange.getCPtr(x), x);
  }

  public final AE2TimeRange doGet(int index) {
    // The element wrapper is built with ownership false, so deleting or finalizing it never frees
    // the element.
    return new AE2TimeRange(AE2JNI.AE2TimeRangeVec_doGet(swigCPtr, this, index), false);
  }

  public final AE2TimeRange doRemove(int index) {
    // The removed element comes back owning its native pointer, so its own delete or finalize
    // frees it.
    return new AE2TimeRange(AE2JNI.AE2TimeRangeVec_doRemove(swigCPtr, this, index), true);
  }

  @Override
  public AE2TimeRange get(int index) {
    return doGet(index);
  }

  @Override
  public AE2TimeRange remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public void reserve(long n) {
    AE2JNI.AE2TimeRangeVec_reserve(swigCPtr, this, n);
  }

  public AE2TimeRangeVec(Iterable<AE2TimeRange> collection) {
    this();
    for (AE2TimeRange item : collection) {
      add(item);
    }
  }

  public AE2TimeRangeVec(AE2TimeRange[] initialElements) {
    this();
    // Sizing the native storage once avoids repeated growth while the loop appends. For an array
    // of 3, this is reserve(3) followed by three add calls.
    reserve(initialElements.length);
    for (AE2TimeRange item : initialElements) {
      add(item);
    }
  }

  public AE2TimeRangeVec(int n, AE2TimeRange value) {
    this(AE2JNI.new_AE2TimeRangeVec__SWIG_2(n, AE2TimeRange.getCPtr(value), value), true);
  }

  @Override
  public void add(int index, AE2TimeRange e) {
    modCount++;
    doAdd(index, e);
  }

  public final void doAdd(int index, AE2TimeRange x) {
    AE2JNI.AE2TimeRangeVec_doAdd__SWIG_1(swigCPtr, this, index, AE2TimeRange.getCPtr(x), x);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2TimeRangeVec_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public final AE2TimeRange doSet(int index, AE2TimeRange e) {
    return new AE2TimeRange(AE2JNI.AE2TimeRangeVec_doSet(swigCPtr, this, index, AE2TimeRange.getCPtr(e), e), true);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  @Override
  public AE2TimeRange set(int index, AE2TimeRange e) {
    // set replaces an element without changing the size, so modCount is left alone, since
    // AbstractList counts only structural changes.
    return doSet(index, e);
  }

}
