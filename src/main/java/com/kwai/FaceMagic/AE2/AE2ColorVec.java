/*
 * Presents a native vector of AE2Color as a java.util.List with random access. Structural List
 * methods increment modCount and then call final do* methods, each of which makes one AE2JNI call
 * with swigCPtr. Every element returned by doGet, doRemove or doSet is wrapped with ownership
 * true. delete releases the vector once when owned and then zeroes swigCPtr.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2ColorVec extends AbstractList<AE2Color> implements RandomAccess {
  /**
   * Native vector address; set to 0 by delete.
   */
  public transient long swigCPtr;
  /**
   * Whether delete must free the vector; true for every allocating constructor here.
   */
  public transient boolean swigCMemOwn;

  @Override
public void finalize() {
    delete();
  }
  @Override
public int size() {
    return doSize();
  }

  public AE2ColorVec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2ColorVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public AE2ColorVec() {
    this(AE2JNI.new_AE2ColorVec__SWIG_0(), true);
  }

  public long capacity() {
    return AE2JNI.AE2ColorVec_capacity(swigCPtr, this);
  }

  @Override
public void clear() {
    AE2JNI.AE2ColorVec_clear(swigCPtr, this);
  }

  public final int doSize() {
    return AE2JNI.AE2ColorVec_doSize(swigCPtr, this);
  }

  @Override
public boolean isEmpty() {
    return AE2JNI.AE2ColorVec_isEmpty(swigCPtr, this);
  }

  /**
   * Ownership is cleared before the native free, so repeated or concurrent calls free the vector
   * at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2ColorVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2ColorVec(AE2ColorVec other) {
    this(AE2JNI.new_AE2ColorVec__SWIG_1(AE2ColorVec.getCPtr(other), other), true);
  }

  /**
   * Counts as a structural change for fail-fast iteration; it always returns true.
   */
  @Override
public boolean add(AE2Color value) {
    modCount++;
    doAdd(value);
    return true;
  }

  public final void doAdd(AE2Color value) {
    AE2JNI.AE2ColorVec_doAdd__SWIG_0(swigCPtr, this, AE2Color.getCPtr(value), value);
  }

  /**
   * Unlike the Chord and DuetGroup lists in this document, get hands back an owning wrapper
   * (true), so the returned AE2Color frees its native object when deleted.
   */
  public final AE2Color doGet(int index) {
    return new AE2Color(AE2JNI.AE2ColorVec_doGet(swigCPtr, this, index), true);
  }

  /**
   * Returned as an owning wrapper, so the caller's AE2Color frees its native object on delete or
   * finalize.
   */
  public final AE2Color doRemove(int index) {
    return new AE2Color(AE2JNI.AE2ColorVec_doRemove(swigCPtr, this, index), true);
  }

  @Override
public AE2Color get(int index) {
    return doGet(index);
  }

  @Override
public AE2Color remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public void reserve(long n) {
    AE2JNI.AE2ColorVec_reserve(swigCPtr, this, n);
  }

  public AE2ColorVec(Iterable<AE2Color> initialElements) {
    this();
    for (AE2Color element : initialElements) {
      add(element);
    }
  }

  /**
   * Calls reserve with the array length before the adds; the Iterable constructor cannot do this
   * because it has no size.
   */
  public AE2ColorVec(AE2Color[] initialElements) {
    this();
    reserve(initialElements.length);
    for (AE2Color element : initialElements) {
      add(element);
    }
  }

  /**
   * Fills count slots with value in a single native call.
   */
  public AE2ColorVec(int count, AE2Color value) {
    this(AE2JNI.new_AE2ColorVec__SWIG_2(count, AE2Color.getCPtr(value), value), true);
  }

  @Override
public void add(int index, AE2Color value) {
    modCount++;
    doAdd(index, value);
  }

  public final void doAdd(int index, AE2Color value) {
    AE2JNI.AE2ColorVec_doAdd__SWIG_1(swigCPtr, this, index, AE2Color.getCPtr(value), value);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2ColorVec_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  /**
   * Ownership true, matching doGet and doRemove in this class.
   */
  public final AE2Color doSet(int index, AE2Color value) {
    return new AE2Color(AE2JNI.AE2ColorVec_doSet(swigCPtr, this, index, AE2Color.getCPtr(value), value), true);
  }

  /**
   * subList(...).clear() from AbstractList reaches this override, so a range is dropped in one
   * native call instead of one call per element.
   */
  @Override
public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  /**
   * set is not structural, so modCount stays unchanged.
   */
  @Override
public AE2Color set(int index, AE2Color value) {
    return doSet(index, value);
  }

}
