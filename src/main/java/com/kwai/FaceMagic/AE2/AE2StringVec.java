/*
 * Presents a native vector of strings as a random-access java.util.List, forwarding reads, writes
 * and size queries to AE2JNI through the address in swigCPtr. The public List methods delegate to
 * the final do* methods. The structural ones (add, remove, removeRange) bump modCount first, so
 * iterators inherited from AbstractList fail fast after a change. delete releases native memory,
 * and finalize calls it too.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.RandomAccess;

public class AE2StringVec extends AbstractList<String> implements RandomAccess {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2StringVec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2StringVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete and the pointer is zeroed after it, so
        // repeated delete calls do nothing.
        swigCMemOwn = false;
        AE2JNI.delete_AE2StringVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("unchecked")
  public AE2StringVec(AE2StringVec other) {
    this(AE2JNI.new_AE2StringVec__SWIG_1(AE2StringVec.getCPtr(other), other), true);
  }

  public int size() {
    return doSize();
  }

  public boolean isEmpty() {
    return AE2JNI.AE2StringVec_isEmpty(swigCPtr, this);
  }

  @SuppressWarnings("unchecked")
  public String get(int index) {
    return doGet(index);
  }

  @SuppressWarnings("unchecked")
  public String set(int index, String e) {
    // Replacing an element is not a structural change, so modCount is left alone.
    return doSet(index, e);
  }

  @SuppressWarnings("unchecked")
  public boolean add(String e) {
    // modCount is incremented before the native add, so an AbstractList iterator already in use
    // detects the change on its next step.
    ++modCount;
    doAdd(e);
    return true;
  }

  @SuppressWarnings("unchecked")
  public void add(int index, String e) {
    ++modCount;
    doAdd(index, e);
  }

  @SuppressWarnings("unchecked")
  public String remove(int index) {
    ++modCount;
    return doRemove(index);
  }

  public void clear() {
    AE2JNI.AE2StringVec_clear(swigCPtr, this);
  }

  @SuppressWarnings("unchecked")
  public AE2StringVec() {
    this(AE2JNI.new_AE2StringVec__SWIG_0(), true);
  }

  public long capacity() {
    return AE2JNI.AE2StringVec_capacity(swigCPtr, this);
  }

  @SuppressWarnings("unchecked")
  public AE2StringVec(Iterable<String> c) {
    this();
    // Elements are appended one by one through add, so each one bumps modCount. A null Iterable
    // throws NullPointerException before any add.
    for (Iterator<String> it = c.iterator(); it.hasNext(); add(it.next()));
  }

  @SuppressWarnings("unchecked")
  public AE2StringVec(String[] a) {
    this();
    // Capacity for a.length elements is requested before the appends; a null array throws
    // NullPointerException here.
    reserve(a.length);
    for (String e : a) {
      add(e);
    }
  }

  public void reserve(long n) {
    AE2JNI.AE2StringVec_reserve(swigCPtr, this, n);
  }

  /**
   * AbstractList calls this, for example from subList(...).clear(), to drop fromIndex inclusive to
   * toIndex exclusive in one native call.
   */
  @SuppressWarnings("unchecked")
  public void removeRange(int fromIndex, int toIndex) {
    ++modCount;
    doRemoveRange(fromIndex, toIndex);
  }

  @SuppressWarnings("unchecked")
  public AE2StringVec(int count, String value) {
    // Builds the native vector from count and value, and this wrapper owns it.
    this(AE2JNI.new_AE2StringVec__SWIG_2(count, value), true);
  }

  public final int doSize() {
    return AE2JNI.AE2StringVec_doSize(swigCPtr, this);
  }

  public final void doAdd(String e) {
    AE2JNI.AE2StringVec_doAdd__SWIG_0(swigCPtr, this, e);
  }

  public final void doAdd(int index, String e) {
    AE2JNI.AE2StringVec_doAdd__SWIG_1(swigCPtr, this, index, e);
  }

  public final String doRemove(int index) {
    return AE2JNI.AE2StringVec_doRemove(swigCPtr, this, index);
  }

  public final String doGet(int index) {
    return AE2JNI.AE2StringVec_doGet(swigCPtr, this, index);
  }

  public final String doSet(int index, String e) {
    return AE2JNI.AE2StringVec_doSet(swigCPtr, this, index, e);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2StringVec_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

}
