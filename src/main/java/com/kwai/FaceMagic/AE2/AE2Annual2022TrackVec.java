package com.kwai.FaceMagic.AE2;

/**
 * Stores AE2Annual2022Track entries behind a long handle and lets Java code treat them as a List,
 * with every operation forwarded to AE2JNI together with swigCPtr and this. Ownership of that
 * handle sits in swigCMemOwn: delete() frees it once when true, and finalize() calls delete() for
 * wrappers never deleted explicitly. The constructors that create a new handle own it, while the
 * (long, boolean) constructor adopts an existing one as told.
 */
public class AE2Annual2022TrackVec extends java.util.AbstractList<AE2Annual2022Track> implements java.util.RandomAccess {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public void finalize()
  {
    delete();
  }

  public int size()
  {
    return doSize();
  }

  public AE2Annual2022TrackVec(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public AE2Annual2022TrackVec() {
    this(AE2JNI.new_AE2Annual2022TrackVec__SWIG_0(), true);
  }

  public long capacity() {
    return AE2JNI.AE2Annual2022TrackVec_capacity(swigCPtr, this);
  }

  public void clear() {
    AE2JNI.AE2Annual2022TrackVec_clear(swigCPtr, this);
  }

  public final int doSize() {
    return AE2JNI.AE2Annual2022TrackVec_doSize(swigCPtr, this);
  }

  public boolean isEmpty() {
    return AE2JNI.AE2Annual2022TrackVec_isEmpty(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2Annual2022TrackVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2Annual2022TrackVec(AE2Annual2022TrackVec other) {
    this(AE2JNI.new_AE2Annual2022TrackVec__SWIG_1(getCPtr(other), other), true);
  }

  public static long getCPtr(AE2Annual2022TrackVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean add(AE2Annual2022Track x) {
    // modCount is bumped before the call so that any open AbstractList iterator throws
    // ConcurrentModificationException on its next step.
    modCount++;
    doAdd(x);
    return true;
  }

  public final void doAdd(AE2Annual2022Track x) {
    AE2JNI.AE2Annual2022TrackVec_doAdd__SWIG_0(swigCPtr, this, AE2Annual2022Track.getCPtr(x), x);
  }

  public final AE2Annual2022Track doGet(int index) {
    // The returned track does not own its handle, so the stored track stays alive.
    return new AE2Annual2022Track(AE2JNI.AE2Annual2022TrackVec_doGet(swigCPtr, this, index), false);
  }

  public final AE2Annual2022Track doRemove(int index) {
    // Ownership moves to the returned wrapper along with the removed track.
    return new AE2Annual2022Track(AE2JNI.AE2Annual2022TrackVec_doRemove(swigCPtr, this, index), true);
  }

  public AE2Annual2022Track get(int index)
  {
    return doGet(index);
  }

  public AE2Annual2022Track remove(int index)
  {
    modCount++;
    return doRemove(index);
  }

  public void reserve(long n) {
    AE2JNI.AE2Annual2022TrackVec_reserve(swigCPtr, this, n);
  }

  public AE2Annual2022TrackVec(java.lang.Iterable<AE2Annual2022Track> list) {
    this();
    // Adds in iteration order through add(), so modCount rises once per element.
    for (AE2Annual2022Track v : list)
      add(v);
  }

  public AE2Annual2022TrackVec(AE2Annual2022Track[] initialElements) {
    this();
    reserve(initialElements.length);

    for (AE2Annual2022Track element : initialElements) {
      add(element);
    }
  }

  public AE2Annual2022TrackVec(int count, AE2Annual2022Track value) {
    // Builds a list of count entries from value in one AE2JNI call.
    this(AE2JNI.new_AE2Annual2022TrackVec__SWIG_2(count, AE2Annual2022Track.getCPtr(value), value), true);
  }

  public void add(int index, AE2Annual2022Track x) {
    modCount++;
    doAdd(index, x);
  }

  public final void doAdd(int index, AE2Annual2022Track x) {
    AE2JNI.AE2Annual2022TrackVec_doAdd__SWIG_1(swigCPtr, this, index, AE2Annual2022Track.getCPtr(x), x);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2Annual2022TrackVec_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public final AE2Annual2022Track doSet(int index, AE2Annual2022Track val) {
    // The wrapper returned owns its handle; unlike add and remove, set leaves modCount unchanged.
    return new AE2Annual2022Track(AE2JNI.AE2Annual2022TrackVec_doSet(swigCPtr, this, index, AE2Annual2022Track.getCPtr(val), val), true);
  }

  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public AE2Annual2022Track set(int index, AE2Annual2022Track val) {
    return doSet(index, val);
  }

}
