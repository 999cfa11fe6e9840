/*
 * Exposes a native vector of AE2EffectTemplate.DuetGroup as a java.util.List, with elements kept
 * in native memory. List mutators increment modCount for structural changes and then call final
 * do* helpers. Each helper makes one AE2JNI call using swigCPtr and this. get returns non-owning
 * views, while remove and set return owning wrappers. delete releases the vector once when owned
 * and then zeroes swigCPtr.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2DuetGroup extends AbstractList<AE2EffectTemplate.DuetGroup> implements RandomAccess {
  /**
   * Native vector address; set to 0 by delete.
   */
  public transient long swigCPtr;
  /**
   * Whether this wrapper frees the vector; every allocating constructor sets it to true.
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

  public AE2DuetGroup(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so callers can pass an optional wrapper directly into AE2JNI.
   */
  public static long getCPtr(AE2DuetGroup obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public AE2DuetGroup() {
    this(AE2JNI.new_AE2DuetGroup__SWIG_0(), true);
  }

  public long capacity() {
    return AE2JNI.AE2DuetGroup_capacity(swigCPtr, this);
  }

  @Override
public void clear() {
    AE2JNI.AE2DuetGroup_clear(swigCPtr, this);
  }

  public final int doSize() {
    return AE2JNI.AE2DuetGroup_doSize(swigCPtr, this);
  }

  @Override
public boolean isEmpty() {
    return AE2JNI.AE2DuetGroup_isEmpty(swigCPtr, this);
  }

  /**
   * Clearing ownership before the free, under the lock, means a second delete or the finalizer can
   * never release the vector twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2DuetGroup(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a new native vector from other's contents, and this wrapper owns it.
   */
  public AE2DuetGroup(AE2DuetGroup other) {
    this(AE2JNI.new_AE2DuetGroup__SWIG_1(AE2DuetGroup.getCPtr(other), other), true);
  }

  /**
   * Bumps modCount so active iterators throw ConcurrentModificationException; it always returns
   * true.
   */
  @Override
public boolean add(AE2EffectTemplate.DuetGroup value) {
    modCount++;
    doAdd(value);
    return true;
  }

  public final void doAdd(AE2EffectTemplate.DuetGroup value) {
    AE2JNI.AE2DuetGroup_doAdd__SWIG_0(swigCPtr, this, AE2EffectTemplate.DuetGroup.getCPtr(value), value);
  }

  /**
   * Ownership false: the wrapper refers to the element inside the vector and never frees it.
   */
  public final AE2EffectTemplate.DuetGroup doGet(int index) {
    return new AE2EffectTemplate.DuetGroup(AE2JNI.AE2DuetGroup_doGet(swigCPtr, this, index), false);
  }

  /**
   * Ownership true, so the wrapper that removes the element is responsible for freeing it.
   */
  public final AE2EffectTemplate.DuetGroup doRemove(int index) {
    return new AE2EffectTemplate.DuetGroup(AE2JNI.AE2DuetGroup_doRemove(swigCPtr, this, index), true);
  }

  @Override
public AE2EffectTemplate.DuetGroup get(int index) {
    return doGet(index);
  }

  @Override
public AE2EffectTemplate.DuetGroup remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public void reserve(long n) {
    AE2JNI.AE2DuetGroup_reserve(swigCPtr, this, n);
  }

  /**
   * Appends one element at a time through add, so modCount rises once per element during
   * construction.
   */
  public AE2DuetGroup(Iterable<AE2EffectTemplate.DuetGroup> initialElements) {
    this();
    for (AE2EffectTemplate.DuetGroup element : initialElements) {
      add(element);
    }
  }

  /**
   * Calls reserve with the array length first; otherwise this is the same as the Iterable
   * constructor.
   */
  public AE2DuetGroup(AE2EffectTemplate.DuetGroup[] initialElements) {
    this();
    reserve(initialElements.length);
    for (AE2EffectTemplate.DuetGroup element : initialElements) {
      add(element);
    }
  }

  /**
   * Creates count copies of value natively in a single call.
   */
  public AE2DuetGroup(int count, AE2EffectTemplate.DuetGroup value) {
    this(AE2JNI.new_AE2DuetGroup__SWIG_2(count, AE2EffectTemplate.DuetGroup.getCPtr(value), value), true);
  }

  /**
   * A structural insert, so modCount is bumped before the native call shifts later elements.
   */
  @Override
public void add(int index, AE2EffectTemplate.DuetGroup value) {
    modCount++;
    doAdd(index, value);
  }

  public final void doAdd(int index, AE2EffectTemplate.DuetGroup value) {
    AE2JNI.AE2DuetGroup_doAdd__SWIG_1(swigCPtr, this, index, AE2EffectTemplate.DuetGroup.getCPtr(value), value);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2DuetGroup_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public final AE2EffectTemplate.DuetGroup doSet(int index, AE2EffectTemplate.DuetGroup value) {
    return new AE2EffectTemplate.DuetGroup(AE2JNI.AE2DuetGroup_doSet(swigCPtr, this, index,
        AE2EffectTemplate.DuetGroup.getCPtr(value), value), true);
  }

  /**
   * Reached by subList(...).clear() from AbstractList; it removes [fromIndex, toIndex) in one
   * native call, for example (2, 5) drops three elements.
   */
  @Override
public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  /**
   * set is not a structural change, so modCount is untouched; the result comes from doSet with
   * ownership true.
   */
  @Override
public AE2EffectTemplate.DuetGroup set(int index, AE2EffectTemplate.DuetGroup value) {
    return doSet(index, value);
  }

}
