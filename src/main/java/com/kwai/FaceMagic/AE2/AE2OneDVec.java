/*
 * Exposes a native vector of AE2OneD values as a random-access java.util.List, sending each call
 * through AE2JNI with swigCPtr. The List methods that add or remove raise modCount and call the
 * final do* methods, which perform the native call. delete, run from finalize or called directly,
 * frees the vector only if this wrapper owns it.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2OneDVec extends AbstractList<AE2OneD> implements RandomAccess {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public AE2OneDVec(long cPtr, boolean cMemoryOwn) {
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

  public AE2OneDVec() {
    this(AE2JNI.new_AE2OneDVec__SWIG_0(), true);
  }

  public long capacity() {
    return AE2JNI.AE2OneDVec_capacity(swigCPtr, this);
  }

  public void clear() {
    AE2JNI.AE2OneDVec_clear(swigCPtr, this);
  }

  public boolean isEmpty() {
    return AE2JNI.AE2OneDVec_isEmpty(swigCPtr, this);
  }

  /**
   * Synchronized and repeatable: swigCPtr becomes 0 whether or not the vector was owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2OneDVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2OneDVec(final AE2OneDVec other) {
    this(AE2JNI.new_AE2OneDVec__SWIG_1(getCPtr(other), other), true);
  }

  public static long getCPtr(AE2OneDVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean add(AE2OneD e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public final void doAdd(AE2OneD e) {
    AE2JNI.AE2OneDVec_doAdd__SWIG_0(swigCPtr, this, AE2OneD.getCPtr(e), e);
  }

  public final AE2OneD doGet(int index) {
    // Each element read comes back with ownership true, so the returned AE2OneD frees what it
    // points to on delete.
    return new AE2OneD(AE2JNI.AE2OneDVec_doGet(swigCPtr, this, index), true);
  }

  public final int doSize() {
    return AE2JNI.AE2OneDVec_doSize(swigCPtr, this);
  }

  public final AE2OneD doRemove(int index) {
    // The removed value is returned in an owning wrapper.
    return new AE2OneD(AE2JNI.AE2OneDVec_doRemove(swigCPtr, this, index), true);
  }

  public AE2OneD get(int index) {
    return doGet(index);
  }

  public AE2OneD remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public void reserve(long n) {
    AE2JNI.AE2OneDVec_reserve(swigCPtr, this, n);
  }

  public AE2OneDVec(Iterable<AE2OneD> values) {
    // Copies by adding each value in iteration order; unlike the array constructor, it reserves no
    // capacity first.
    this();
    for (AE2OneD value : values)
      add(value);
  }

  public AE2OneDVec(AE2OneD[] initialElements) {
    this();
    reserve(initialElements.length);

    for (AE2OneD element : initialElements) {
      add(element);
    }
  }

  public AE2OneDVec(int capacity, AE2OneD withValue) {
    this(AE2JNI.new_AE2OneDVec__SWIG_2(capacity, AE2OneD.getCPtr(withValue), withValue), true);
  }

  public void add(int index, AE2OneD e) {
    modCount++;
    doAdd(index, e);
  }

  public final void doAdd(int index, AE2OneD e) {
    AE2JNI.AE2OneDVec_doAdd__SWIG_1(swigCPtr, this, index, AE2OneD.getCPtr(e), e);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2OneDVec_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public final AE2OneD doSet(int index, AE2OneD e) {
    return new AE2OneD(AE2JNI.AE2OneDVec_doSet(swigCPtr, this, index, AE2OneD.getCPtr(e), e), true);
  }

  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public AE2OneD set(int index, AE2OneD e) {
    // Returns the previous element in an owning wrapper; modCount is not changed.
    return doSet(index, e);
  }

}
