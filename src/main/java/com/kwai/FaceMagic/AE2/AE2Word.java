/*
 * Presents a native vector of AE2EffectTemplate.Word as a java.util List. Each read and write
 * forwards swigCPtr to AE2JNI, and AbstractList builds iteration, search and equality on get, set,
 * add, remove and size. Whether delete frees the native vector depends on swigCMemOwn. finalize
 * calls delete too, so the list must not be touched after delete.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2Word extends AbstractList<AE2EffectTemplate.Word> implements RandomAccess {
  public transient long swigCPtr;
  /**
   * True when delete must free the native vector; every constructor here except the raw-pointer
   * one sets it.
   */
  public transient boolean swigCMemOwn;

  public AE2Word(long cPtr, boolean cMemoryOwn) {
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

  public AE2Word() {
    this(AE2JNI.new_AE2Word__SWIG_0(), true);
  }

  public long capacity() {
    return AE2JNI.AE2Word_capacity(swigCPtr, this);
  }

  public void clear() {
    AE2JNI.AE2Word_clear(swigCPtr, this);
  }

  public final int doSize() {
    return AE2JNI.AE2Word_doSize(swigCPtr, this);
  }

  public boolean isEmpty() {
    return AE2JNI.AE2Word_isEmpty(swigCPtr, this);
  }

  /**
   * Repeat calls do nothing, since the pointer is zeroed on the first. The native free runs only
   * if ownership was still held, and ownership is cleared just before the free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2Word(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2Word(AE2Word other) {
    this(AE2JNI.new_AE2Word__SWIG_1(AE2Word.getCPtr(other), other), true);
  }

  public static long getCPtr(AE2Word obj) {
    // A null vector is passed on as address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public boolean add(AE2EffectTemplate.Word e) {
    // modCount is raised so that AbstractList iterators fail fast after this append.
    modCount++;
    doAdd(e);
    return true;
  }

  public final void doAdd(AE2EffectTemplate.Word x) {
    AE2JNI.AE2Word_doAdd__SWIG_0(swigCPtr, this, AE2EffectTemplate.Word.getCPtr(x), x);
  }

  public final AE2EffectTemplate.Word doGet(int index) {
    // Built with ownership false, so this Word wrapper never frees the element it points at.
    return new AE2EffectTemplate.Word(AE2JNI.AE2Word_doGet(swigCPtr, this, index), false);
  }

  public final AE2EffectTemplate.Word doRemove(int index) {
    // The removed Word comes back owning its pointer, so its delete or finalize frees it.
    return new AE2EffectTemplate.Word(AE2JNI.AE2Word_doRemove(swigCPtr, this, index), true);
  }

  @Override
  public AE2EffectTemplate.Word get(int index) {
    return doGet(index);
  }

  @Override
  public AE2EffectTemplate.Word remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public void reserve(long n) {
    AE2JNI.AE2Word_reserve(swigCPtr, this, n);
  }

  public AE2Word(Iterable<AE2EffectTemplate.Word> collection) {
    this();
    for (AE2EffectTemplate.Word item : collection) {
      add(item);
    }
  }

  public AE2Word(AE2EffectTemplate.Word[] initialElements) {
    this();
    // Reserving once for the whole array avoids regrowing the native storage on each append; ten
    // words mean one reserve(10) and ten add calls.
    reserve(initialElements.length);
    for (AE2EffectTemplate.Word item : initialElements) {
      add(item);
    }
  }

  public AE2Word(int n, AE2EffectTemplate.Word value) {
    // Creates the vector in a single native call from n and the value's pointer; a null value
    // passes address 0.
    this(AE2JNI.new_AE2Word__SWIG_2(n, AE2EffectTemplate.Word.getCPtr(value), value), true);
  }

  @Override
  public void add(int index, AE2EffectTemplate.Word e) {
    modCount++;
    doAdd(index, e);
  }

  public final void doAdd(int index, AE2EffectTemplate.Word x) {
    AE2JNI.AE2Word_doAdd__SWIG_1(swigCPtr, this, index, AE2EffectTemplate.Word.getCPtr(x), x);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2Word_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public final AE2EffectTemplate.Word doSet(int index, AE2EffectTemplate.Word e) {
    // The returned Word owns the pointer the native set hands back and frees it in its own delete.
    return new AE2EffectTemplate.Word(AE2JNI.AE2Word_doSet(swigCPtr, this, index, AE2EffectTemplate.Word.getCPtr(e), e), true);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    // Removes fromIndex inclusive up to toIndex exclusive, as the List contract defines.
    // AbstractList's subList views call this to clear a range.
    doRemoveRange(fromIndex, toIndex);
  }

  @Override
  public AE2EffectTemplate.Word set(int index, AE2EffectTemplate.Word e) {
    return doSet(index, e);
  }

}
