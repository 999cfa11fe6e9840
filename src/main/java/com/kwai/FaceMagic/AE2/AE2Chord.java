/*
 * Exposes a native vector of AE2EffectTemplate.Chord values as a java.util.List, so callers use
 * ordinary list operations while the elements stay in native memory. The public List methods bump
 * modCount for structural changes and then delegate to final do* methods. Each do* method passes
 * swigCPtr together with this to one AE2JNI call. swigCPtr holds the native address, and
 * swigCMemOwn records whether this wrapper must free it. delete, called directly or from finalize,
 * frees the vector at most once and zeroes the pointer.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2Chord extends AbstractList<AE2EffectTemplate.Chord> implements RandomAccess {
  /**
   * Native address of the vector; set to 0 by delete.
   */
  public transient long swigCPtr;
  /**
   * True when this wrapper must free the native vector in delete; the allocating constructors pass
   * true, and the raw-pointer constructor lets the caller decide.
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

  public AE2Chord(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to 0, so a possibly null argument can go straight into an AE2JNI call.
   */
  public static long getCPtr(AE2Chord obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public AE2Chord() {
    this(AE2JNI.new_AE2Chord__SWIG_0(), true);
  }

  public long capacity() {
    return AE2JNI.AE2Chord_capacity(swigCPtr, this);
  }

  @Override
public void clear() {
    AE2JNI.AE2Chord_clear(swigCPtr, this);
  }

  public final int doSize() {
    return AE2JNI.AE2Chord_doSize(swigCPtr, this);
  }

  @Override
public boolean isEmpty() {
    return AE2JNI.AE2Chord_isEmpty(swigCPtr, this);
  }

  /**
   * Clears swigCMemOwn before the native free, under the lock, so a second call or a later
   * finalize cannot free the same vector twice; a non-owning wrapper only drops its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2Chord(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2Chord(AE2Chord other) {
    this(AE2JNI.new_AE2Chord__SWIG_1(AE2Chord.getCPtr(other), other), true);
  }

  /**
   * modCount++ marks a structural change so AbstractList iterators fail fast; it returns true, as
   * an appending add must under the List contract.
   */
  @Override
public boolean add(AE2EffectTemplate.Chord value) {
    modCount++;
    doAdd(value);
    return true;
  }

  public final void doAdd(AE2EffectTemplate.Chord value) {
    AE2JNI.AE2Chord_doAdd__SWIG_0(swigCPtr, this, AE2EffectTemplate.Chord.getCPtr(value), value);
  }

  /**
   * Wrapped with ownership false, so deleting or finalizing the returned Chord leaves the native
   * element alone.
   */
  public final AE2EffectTemplate.Chord doGet(int index) {
    return new AE2EffectTemplate.Chord(AE2JNI.AE2Chord_doGet(swigCPtr, this, index), false);
  }

  /**
   * The removed element comes back with ownership true, so the returned wrapper frees it on delete
   * or finalize.
   */
  public final AE2EffectTemplate.Chord doRemove(int index) {
    return new AE2EffectTemplate.Chord(AE2JNI.AE2Chord_doRemove(swigCPtr, this, index), true);
  }

  @Override
public AE2EffectTemplate.Chord get(int index) {
    return doGet(index);
  }

  @Override
public AE2EffectTemplate.Chord remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public void reserve(long n) {
    AE2JNI.AE2Chord_reserve(swigCPtr, this, n);
  }

  public AE2Chord(Iterable<AE2EffectTemplate.Chord> initialElements) {
    this();
    for (AE2EffectTemplate.Chord element : initialElements) {
      add(element);
    }
  }

  /**
   * Calls reserve with the array length before appending, which the Iterable constructor cannot do
   * because an Iterable has no size.
   */
  public AE2Chord(AE2EffectTemplate.Chord[] initialElements) {
    this();
    reserve(initialElements.length);
    for (AE2EffectTemplate.Chord element : initialElements) {
      add(element);
    }
  }

  /**
   * Builds the count copies of value in one native call instead of count add calls.
   */
  public AE2Chord(int count, AE2EffectTemplate.Chord value) {
    this(AE2JNI.new_AE2Chord__SWIG_2(count, AE2EffectTemplate.Chord.getCPtr(value), value), true);
  }

  @Override
public void add(int index, AE2EffectTemplate.Chord value) {
    modCount++;
    doAdd(index, value);
  }

  public final void doAdd(int index, AE2EffectTemplate.Chord value) {
    AE2JNI.AE2Chord_doAdd__SWIG_1(swigCPtr, this, index, AE2EffectTemplate.Chord.getCPtr(value), value);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2Chord_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  /**
   * The returned wrapper owns its native object (true), unlike the one from doGet.
   */
  public final AE2EffectTemplate.Chord doSet(int index, AE2EffectTemplate.Chord value) {
    return new AE2EffectTemplate.Chord(AE2JNI.AE2Chord_doSet(swigCPtr, this, index,
        AE2EffectTemplate.Chord.getCPtr(value), value), true);
  }

  @Override
public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  /**
   * Replacing an element is not a structural change, so modCount is left as it is.
   */
  @Override
public AE2EffectTemplate.Chord set(int index, AE2EffectTemplate.Chord value) {
    return doSet(index, value);
  }

}
