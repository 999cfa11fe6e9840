/*
 * Presents a native vector of AE2FourD as a java.util List: the AbstractList overrides forward to
 * the final do* methods, and each of those makes one AE2JNI call on swigCPtr. add, remove and
 * removeRange bump modCount before changing the native data, so AbstractList iterators can detect
 * changes made during iteration. doRemove, doGet and doSet return new AE2FourD wrappers created
 * with ownership true. A caller can then free each returned native object by calling delete on its
 * wrapper, or leave it to finalize.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2FourDVec extends AbstractList<AE2FourD>
    implements RandomAccess {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2FourDVec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2FourDVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the native vector is freed only when owned, and the pointer is
   * zeroed so a repeated delete or the later finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2FourDVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes count together with value's pointer to the native constructor; a null value gives
   * pointer 0.
   */
  public AE2FourDVec(int count, AE2FourD value) {
    this(AE2JNI.new_AE2FourDVec__SWIG_2(count, AE2FourD.getCPtr(value), value), true);
  }

  @Override
  public boolean add(AE2FourD object) {
    modCount++;
    doAdd(object);
    return true;
  }

  @Override
  public AE2FourD remove(int index) {
    modCount++;
    return doRemove(index);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  /**
   * set does not touch modCount because replacing an element leaves the list's size unchanged.
   */
  @Override
  public AE2FourD set(int index, AE2FourD object) {
    return doSet(index, object);
  }

  @Override
  public int size() {
    return doSize();
  }

  @Override
  public void add(int index, AE2FourD object) {
    modCount++;
    doAdd(index, object);
  }

  @Override
  public AE2FourD get(int index) {
    return doGet(index);
  }

  /**
   * Elements are added one by one with no reserve, because an Iterable's size is not known in
   * advance.
   */
  public AE2FourDVec(Iterable<AE2FourD> iterable) {
    this();
    for (AE2FourD o : iterable) {
      add(o);
    }
  }

  public AE2FourDVec(AE2FourD[] array) {
    this();
    // The array length is known, so room for every element is reserved before the add loop, for
    // example 8 for an 8-element array.
    reserve(array.length);
    for (AE2FourD o : array) {
      add(o);
    }
  }

  public AE2FourDVec() {
    this(AE2JNI.new_AE2FourDVec__SWIG_0(), true);
  }

  public AE2FourDVec(AE2FourDVec other) {
    this(AE2JNI.new_AE2FourDVec__SWIG_1(getCPtr(other), other), true);
  }

  public long capacity() {
    return AE2JNI.AE2FourDVec_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    AE2JNI.AE2FourDVec_reserve(swigCPtr, this, n);
  }

  @Override
  public boolean isEmpty() {
    return AE2JNI.AE2FourDVec_isEmpty(swigCPtr, this);
  }

  @Override
  public void clear() {
    AE2JNI.AE2FourDVec_clear(swigCPtr, this);
  }

  public final void doAdd(AE2FourD x) {
    AE2JNI.AE2FourDVec_doAdd__SWIG_0(swigCPtr, this, AE2FourD.getCPtr(x), x);
  }

  public final void doAdd(int index, AE2FourD x) {
    AE2JNI.AE2FourDVec_doAdd__SWIG_1(swigCPtr, this, index, AE2FourD.getCPtr(x), x);
  }

  /**
   * The wrapper owns the removed element, so deleting the wrapper, or letting finalize run, frees
   * it.
   */
  public final AE2FourD doRemove(int index) {
    return new AE2FourD(AE2JNI.AE2FourDVec_doRemove(swigCPtr, this, index), true);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2FourDVec_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public final AE2FourD doGet(int index) {
    return new AE2FourD(AE2JNI.AE2FourDVec_doGet(swigCPtr, this, index), true);
  }

  public final AE2FourD doSet(int index, AE2FourD val) {
    return new AE2FourD(AE2JNI.AE2FourDVec_doSet(swigCPtr, this, index, AE2FourD.getCPtr(val), val), true);
  }

  public final int doSize() {
    return AE2JNI.AE2FourDVec_doSize(swigCPtr, this);
  }

}
