/*
 * Presents a native vector of AE2EffectTemplate.LyricConfig as a java.util List using the same
 * forwarding pattern as the other vector wrappers. Each AbstractList override calls a final do*
 * method, and that method makes one AE2JNI call on swigCPtr. add, remove and removeRange increment
 * modCount so AbstractList iterators can detect changes during iteration. Wrappers returned by
 * doRemove and doSet are created with ownership true, but doGet creates them with ownership false.
 * clear and isEmpty go straight to native calls rather than to AbstractList's default behavior
 * built on removeRange and size.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2LyricConfig extends AbstractList<AE2EffectTemplate.LyricConfig>
    implements RandomAccess {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2LyricConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2LyricConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Frees the native vector only when owned, then zeroes the pointer so a repeated delete or the
   * later finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2LyricConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes count and value's native pointer to the native constructor; a null value is sent as
   * pointer 0 by getCPtr.
   */
  public AE2LyricConfig(int count, AE2EffectTemplate.LyricConfig value) {
    this(AE2JNI.new_AE2LyricConfig__SWIG_2(count, AE2EffectTemplate.LyricConfig.getCPtr(value), value), true);
  }

  @Override
  public boolean add(AE2EffectTemplate.LyricConfig object) {
    modCount++;
    doAdd(object);
    return true;
  }

  @Override
  public AE2EffectTemplate.LyricConfig remove(int index) {
    modCount++;
    return doRemove(index);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  @Override
  public AE2EffectTemplate.LyricConfig set(int index, AE2EffectTemplate.LyricConfig object) {
    return doSet(index, object);
  }

  @Override
  public int size() {
    return doSize();
  }

  @Override
  public void add(int index, AE2EffectTemplate.LyricConfig object) {
    modCount++;
    doAdd(index, object);
  }

  @Override
  public AE2EffectTemplate.LyricConfig get(int index) {
    return doGet(index);
  }

  /**
   * Adds elements one at a time without reserving first, since the Iterable gives no size up
   * front.
   */
  public AE2LyricConfig(Iterable<AE2EffectTemplate.LyricConfig> iterable) {
    this();
    for (AE2EffectTemplate.LyricConfig o : iterable) {
      add(o);
    }
  }

  public AE2LyricConfig(AE2EffectTemplate.LyricConfig[] array) {
    this();
    // Reserves the array's length first, for example 3 slots for a 3-element array, so every add
    // in the loop fits in the space already reserved.
    reserve(array.length);
    for (AE2EffectTemplate.LyricConfig o : array) {
      add(o);
    }
  }

  public AE2LyricConfig() {
    this(AE2JNI.new_AE2LyricConfig__SWIG_0(), true);
  }

  public AE2LyricConfig(AE2LyricConfig other) {
    this(AE2JNI.new_AE2LyricConfig__SWIG_1(getCPtr(other), other), true);
  }

  public long capacity() {
    return AE2JNI.AE2LyricConfig_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    AE2JNI.AE2LyricConfig_reserve(swigCPtr, this, n);
  }

  @Override
  public boolean isEmpty() {
    return AE2JNI.AE2LyricConfig_isEmpty(swigCPtr, this);
  }

  /**
   * Calls the native clear directly instead of AbstractList's default, which would go through
   * removeRange.
   */
  @Override
  public void clear() {
    AE2JNI.AE2LyricConfig_clear(swigCPtr, this);
  }

  public final void doAdd(AE2EffectTemplate.LyricConfig x) {
    AE2JNI.AE2LyricConfig_doAdd__SWIG_0(swigCPtr, this, AE2EffectTemplate.LyricConfig.getCPtr(x), x);
  }

  /**
   * Inserts at index; the element is passed as its native pointer together with the Java object.
   */
  public final void doAdd(int index, AE2EffectTemplate.LyricConfig x) {
    AE2JNI.AE2LyricConfig_doAdd__SWIG_1(swigCPtr, this, index, AE2EffectTemplate.LyricConfig.getCPtr(x), x);
  }

  public final AE2EffectTemplate.LyricConfig doRemove(int index) {
    return new AE2EffectTemplate.LyricConfig(AE2JNI.AE2LyricConfig_doRemove(swigCPtr, this, index), true);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2LyricConfig_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  /**
   * Unlike doRemove and doSet, this passes ownership false, so the wrapper that get returns does
   * not claim the native element it points to.
   */
  public final AE2EffectTemplate.LyricConfig doGet(int index) {
    return new AE2EffectTemplate.LyricConfig(AE2JNI.AE2LyricConfig_doGet(swigCPtr, this, index), false);
  }

  /**
   * The returned wrapper is marked as owning whatever pointer the native set call returns.
   */
  public final AE2EffectTemplate.LyricConfig doSet(int index, AE2EffectTemplate.LyricConfig val) {
    return new AE2EffectTemplate.LyricConfig(AE2JNI.AE2LyricConfig_doSet(swigCPtr, this, index, AE2EffectTemplate.LyricConfig.getCPtr(val), val), true);
  }

  public final int doSize() {
    return AE2JNI.AE2LyricConfig_doSize(swigCPtr, this);
  }

}
