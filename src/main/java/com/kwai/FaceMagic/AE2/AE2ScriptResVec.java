/*
 * Presents a native vector of AE2Parser.ScriptResource as a random-access java.util List. Every
 * List operation ends in a final do* method that passes the stored pointer to AE2JNI. Structural
 * changes bump modCount for AbstractList's fail-fast iterators. Ownership of the native vector
 * follows the flag given at construction.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2ScriptResVec extends AbstractList<AE2Parser.ScriptResource> implements RandomAccess {
  /**
   * Native vector address, set to 0 by delete(). Calls made afterwards pass 0 to AE2JNI.
   */
  public transient long swigCPtr;
  /**
   * Decides whether delete() hands the pointer to the native delete call.
   */
  public transient boolean swigCMemOwn;

  public AE2ScriptResVec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields 0, so native calls get a zero pointer rather than a Java exception here.
   */
  public static long getCPtr(AE2ScriptResVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Synchronized. Because the flag is cleared before the native delete and the pointer zeroed
   * after, only the first call with a non-zero pointer and a set flag reaches the native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2ScriptResVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public AE2Parser.ScriptResource get(int index) {
    return doGet(index);
  }

  @Override
  public AE2Parser.ScriptResource set(int index, AE2Parser.ScriptResource val) {
    // Replacing an element is not a structural change, so modCount is left unchanged.
    return doSet(index, val);
  }

  @Override
  public boolean add(AE2Parser.ScriptResource val) {
    // Each add or remove bumps modCount before the native call, so an iterator opened earlier
    // throws ConcurrentModificationException on its next step.
    modCount++;
    doAdd(val);
    return true;
  }

  @Override
  public void add(int index, AE2Parser.ScriptResource val) {
    modCount++;
    doAdd(index, val);
  }

  @Override
  public AE2Parser.ScriptResource remove(int index) {
    modCount++;
    return doRemove(index);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    // Made public, though AbstractList declares it protected. subList(a, b).clear() calls it to
    // remove the range natively.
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
    // Forwards straight to the native clear, without bumping modCount.
    AE2JNI.AE2ScriptResVec_clear(swigCPtr, this);
  }

  public final int doSize() {
    return AE2JNI.AE2ScriptResVec_doSize(swigCPtr, this);
  }

  public AE2ScriptResVec(Iterable<AE2Parser.ScriptResource> other) {
    // Creates an empty owned vector, then appends each resource in iteration order without
    // reserving first.
    this();
    for (AE2Parser.ScriptResource value : other) {
      add(value);
    }
  }

  public AE2ScriptResVec(AE2Parser.ScriptResource[] other) {
    this();
    int len = other.length;
    // Reserves the full array length so the native vector can allocate once. An empty array gives
    // an empty vector, and a null array throws at other.length.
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
    return AE2JNI.AE2ScriptResVec_isEmpty(swigCPtr, this);
  }

/**
 * Reserves storage.
 * @param _capacity the number of elements to reserve room for
 */
  public void reserve(long _capacity) {
    AE2JNI.AE2ScriptResVec_reserve(swigCPtr, this, _capacity);
  }

/**
 * Get the current capacity.
 * @return current capacity
 */
  public long capacity() {
    return AE2JNI.AE2ScriptResVec_capacity(swigCPtr, this);
  }

  public AE2ScriptResVec() {
    this(AE2JNI.new_AE2ScriptResVec__SWIG_0(), true);
  }

  public AE2ScriptResVec(AE2ScriptResVec other) {
    this(AE2JNI.new_AE2ScriptResVec__SWIG_1(AE2ScriptResVec.getCPtr(other), other), true);
  }

  public AE2ScriptResVec(int count, AE2Parser.ScriptResource value) {
    // Fills a new owned vector with count entries built from value. A null value is sent as a zero
    // pointer.
    this(AE2JNI.new_AE2ScriptResVec__SWIG_2(count, AE2Parser.ScriptResource.getCPtr(value), value), true);
  }

  public final void doAdd(AE2Parser.ScriptResource x) {
    AE2JNI.AE2ScriptResVec_doAdd__SWIG_0(swigCPtr, this, AE2Parser.ScriptResource.getCPtr(x), x);
  }

  public final void doAdd(int index, AE2Parser.ScriptResource x) {
    AE2JNI.AE2ScriptResVec_doAdd__SWIG_1(swigCPtr, this, index, AE2Parser.ScriptResource.getCPtr(x), x);
  }

  public final AE2Parser.ScriptResource doGet(int index) {
    // The returned ScriptResource does not own its pointer, so deleting or finalizing it never
    // reaches the native delete.
    return new AE2Parser.ScriptResource(AE2JNI.AE2ScriptResVec_doGet(swigCPtr, this, index), false);
  }

  public final AE2Parser.ScriptResource doRemove(int index) {
    // The removed resource is returned owning its pointer, which is then passed to the native
    // delete on delete() or finalize.
    return new AE2Parser.ScriptResource(AE2JNI.AE2ScriptResVec_doRemove(swigCPtr, this, index), true);
  }

  public final void doRemoveRange(int from, int to) {
    AE2JNI.AE2ScriptResVec_doRemoveRange(swigCPtr, this, from, to);
  }

  public final AE2Parser.ScriptResource doSet(int index, AE2Parser.ScriptResource val) {
    // Returns the replaced resource as an owning wrapper, like doRemove.
    return new AE2Parser.ScriptResource(AE2JNI.AE2ScriptResVec_doSet(swigCPtr, this, index, AE2Parser.ScriptResource.getCPtr(val), val), true);
  }

}
