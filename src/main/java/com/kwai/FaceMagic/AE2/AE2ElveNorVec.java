/*
 * Presents a native vector of AE2ElveNor as a java.util List. AbstractList's public operations are
 * routed to the native do* methods through AE2JNI. The structural changes add, remove and
 * removeRange raise modCount first, so iterators from AbstractList fail with
 * ConcurrentModificationException after such a change. Size and elements are always read from the
 * native side rather than cached in Java. Elements returned by get are non-owning, while those
 * returned by remove and set are owned wrappers.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2ElveNorVec extends AbstractList<AE2ElveNor> implements RandomAccess {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2ElveNorVec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2ElveNorVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2ElveNorVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public final AE2ElveNor doRemove(int index) {
    // Wrapped as owned, because the removed element is handed over to the caller.
    return new AE2ElveNor(AE2JNI.AE2ElveNorVec_doRemove(swigCPtr, this, index), true);
  }

  public final AE2ElveNor doGet(int index) {
    // A non-owning wrapper, so calling delete on it never frees an element that still belongs to
    // the vector.
    return new AE2ElveNor(AE2JNI.AE2ElveNorVec_doGet(swigCPtr, this, index), false);
  }

  public final AE2ElveNor doSet(int index, AE2ElveNor e) {
    // The returned object is wrapped as owned, as the value a List.set call gives back.
    return new AE2ElveNor(AE2JNI.AE2ElveNorVec_doSet(swigCPtr, this, index, AE2ElveNor.getCPtr(e), e), true);
  }

  public final void doAdd(AE2ElveNor e) {
    AE2JNI.AE2ElveNorVec_doAdd__SWIG_0(swigCPtr, this, AE2ElveNor.getCPtr(e), e);
  }

  public final void doAdd(int index, AE2ElveNor e) {
    AE2JNI.AE2ElveNorVec_doAdd__SWIG_1(swigCPtr, this, index, AE2ElveNor.getCPtr(e), e);
  }

  public final int doSize() {
    return AE2JNI.AE2ElveNorVec_doSize(swigCPtr, this);
  }

  public AE2ElveNorVec() {
    this(AE2JNI.new_AE2ElveNorVec__SWIG_0(), true);
  }

  public AE2ElveNorVec(AE2ElveNorVec other) {
    this(AE2JNI.new_AE2ElveNorVec__SWIG_1(AE2ElveNorVec.getCPtr(other), other), true);
  }

  public long capacity() {
    return AE2JNI.AE2ElveNorVec_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    AE2JNI.AE2ElveNorVec_reserve(swigCPtr, this, n);
  }

  @Override
  public boolean isEmpty() {
    return AE2JNI.AE2ElveNorVec_isEmpty(swigCPtr, this);
  }

  @Override
  public void clear() {
    AE2JNI.AE2ElveNorVec_clear(swigCPtr, this);
  }

  public AE2ElveNorVec(int count, AE2ElveNor value) {
    this(AE2JNI.new_AE2ElveNorVec__SWIG_2(count, AE2ElveNor.getCPtr(value), value), true);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2ElveNorVec_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }
  public AE2ElveNorVec(Iterable<AE2ElveNor> ic) {
    // Each element goes through add, so the native vector grows one push at a time and modCount
    // rises once per element.
    this();
    for (AE2ElveNor e : ic) {
      add(e);
    }
  }
  public AE2ElveNorVec(AE2ElveNor[] initial) {
    this();
    // Reserving initial.length first lets the adds that follow fill capacity already set aside. A
    // null array throws NullPointerException at initial.length.
    this.reserve(initial.length);
    for (AE2ElveNor e : initial) {
      add(e);
    }
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    // Raised before the native call so that an open iterator fails on its next step.
    this.modCount += 1;
    this.doRemoveRange(fromIndex, toIndex);
  }

  @Override
  public int size() {
    return this.doSize();
  }

  @Override
  public AE2ElveNor get(int index) {
    return this.doGet(index);
  }

  @Override
  public AE2ElveNor set(int index, AE2ElveNor e) {
    // Replacing an element is not a structural change, so modCount is left alone, as the
    // AbstractList contract allows.
    return this.doSet(index, e);
  }

  @Override
  public boolean add(AE2ElveNor e) {
    this.modCount += 1;
    this.doAdd(e);
    return true;
  }

  @Override
  public void add(int index, AE2ElveNor e) {
    this.modCount += 1;
    this.doAdd(index, e);
  }

  @Override
  public AE2ElveNor remove(int index) {
    this.modCount += 1;
    return this.doRemove(index);
  }

}
