/*
 * Presents a native vector of AE2EffectTemplate.PitchLine elements as a java.util.List. The public
 * List methods forward to the final do* methods, which call AE2JNI with this wrapper's handle. The
 * structural mutators also bump modCount, so AbstractList iterators over this list fail fast after
 * an add or remove. Size, emptiness and clearing are answered natively rather than through
 * AbstractList's defaults.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2PitchLine extends AbstractList<AE2EffectTemplate.PitchLine> implements RandomAccess {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  public AE2PitchLine(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2PitchLine obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2PitchLine(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Copy constructor: creates an owned native vector from other's handle; a null other is passed
   * as handle 0.
   */
  public AE2PitchLine(AE2PitchLine other) {
    this(AE2JNI.new_AE2PitchLine__SWIG_1(AE2PitchLine.getCPtr(other), other), true);
  }

  public long capacity() {
    return AE2JNI.AE2PitchLine_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    AE2JNI.AE2PitchLine_reserve(swigCPtr, this, n);
  }

  public AE2PitchLine() {
    this(AE2JNI.new_AE2PitchLine__SWIG_0(), true);
  }

  public boolean isEmpty() {
    return AE2JNI.AE2PitchLine_isEmpty(swigCPtr, this);
  }

  public void clear() {
    AE2JNI.AE2PitchLine_clear(swigCPtr, this);
  }

  /**
   * Appends one element at a time through add, so each element costs one native call and one
   * modCount step.
   */
  public AE2PitchLine(Iterable<AE2EffectTemplate.PitchLine> lines) {
    this();
    for (AE2EffectTemplate.PitchLine x : lines)
      add(x);
  }

  /**
   * Reserves capacity for lines.length before appending; for three lines that is reserve(3)
   * followed by three add calls. A null array throws NullPointerException at lines.length.
   */
  public AE2PitchLine(AE2EffectTemplate.PitchLine[] lines) {
    this();
    reserve(lines.length);
    for (AE2EffectTemplate.PitchLine x : lines)
      add(x);
  }

  public AE2EffectTemplate.PitchLine get(int index) {
    return doGet(index);
  }

  public AE2EffectTemplate.PitchLine set(int index, AE2EffectTemplate.PitchLine e) {
    return doSet(index, e);
  }

  /**
   * Always returns true, as List.add requires when the element was accepted.
   */
  public boolean add(AE2EffectTemplate.PitchLine e) {
    modCount++;
    doAdd(e);
    return true;
  }

  public void add(int index, AE2EffectTemplate.PitchLine e) {
    modCount++;
    doAdd(index, e);
  }

  public AE2EffectTemplate.PitchLine remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * Made public here and done in a single native call, instead of AbstractList's
   * element-by-element removal through a list iterator.
   */
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public int size() {
    return doSize();
  }

  public AE2PitchLine(int initialCapacity, AE2EffectTemplate.PitchLine value) {
    this(AE2JNI.new_AE2PitchLine__SWIG_2(initialCapacity, AE2EffectTemplate.PitchLine.getCPtr(value), value), true);
  }

  /**
   * Returns a non-owning wrapper over the element held by the vector, so deleting the wrapper
   * frees nothing.
   */
  public final AE2EffectTemplate.PitchLine doGet(int index) {
    return new AE2EffectTemplate.PitchLine(AE2JNI.AE2PitchLine_doGet(swigCPtr, this, index), false);
  }

  /**
   * Unlike doGet, the returned element wrapper owns its native object; it stands for the value
   * handed back by the native set.
   */
  public final AE2EffectTemplate.PitchLine doSet(int index, AE2EffectTemplate.PitchLine e) {
    return new AE2EffectTemplate.PitchLine(AE2JNI.AE2PitchLine_doSet(swigCPtr, this, index, AE2EffectTemplate.PitchLine.getCPtr(e), e), true);
  }

  public final void doAdd(AE2EffectTemplate.PitchLine e) {
    AE2JNI.AE2PitchLine_doAdd__SWIG_0(swigCPtr, this, AE2EffectTemplate.PitchLine.getCPtr(e), e);
  }

  public final void doAdd(int index, AE2EffectTemplate.PitchLine e) {
    AE2JNI.AE2PitchLine_doAdd__SWIG_1(swigCPtr, this, index, AE2EffectTemplate.PitchLine.getCPtr(e), e);
  }

  /**
   * The removed element comes back as an owning wrapper, so its native storage is released on
   * delete or finalization.
   */
  public final AE2EffectTemplate.PitchLine doRemove(int index) {
    return new AE2EffectTemplate.PitchLine(AE2JNI.AE2PitchLine_doRemove(swigCPtr, this, index), true);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2PitchLine_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public final int doSize() {
    return AE2JNI.AE2PitchLine_doSize(swigCPtr, this);
  }

}
