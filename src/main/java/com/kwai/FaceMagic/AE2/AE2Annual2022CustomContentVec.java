package com.kwai.FaceMagic.AE2;

/**
 * Presents a sequence of AE2Annual2022CustomContent kept behind a long handle as a random-access
 * java.util.List; size, get, set, add and remove all forward to AE2JNI with swigCPtr and this. A
 * wrapper built from a handle passed in keeps whatever ownership the caller gives, while the other
 * constructors own the handle they create. add, remove and removeRange increment modCount first so
 * AbstractList iterators fail fast; set does not, since it leaves the size unchanged.
 */
public class AE2Annual2022CustomContentVec extends java.util.AbstractList<AE2Annual2022CustomContent> implements java.util.RandomAccess {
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

  public AE2Annual2022CustomContentVec(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public AE2Annual2022CustomContentVec() {
    this(AE2JNI.new_AE2Annual2022CustomContentVec__SWIG_0(), true);
  }

  public long capacity() {
    return AE2JNI.AE2Annual2022CustomContentVec_capacity(swigCPtr, this);
  }

  public void clear() {
    AE2JNI.AE2Annual2022CustomContentVec_clear(swigCPtr, this);
  }

  public final int doSize() {
    return AE2JNI.AE2Annual2022CustomContentVec_doSize(swigCPtr, this);
  }

  public boolean isEmpty() {
    return AE2JNI.AE2Annual2022CustomContentVec_isEmpty(swigCPtr, this);
  }

  /**
   * The flag is reset before the free call and the handle zeroed, so an explicit delete followed
   * by finalize() never frees it twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2Annual2022CustomContentVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2Annual2022CustomContentVec(AE2Annual2022CustomContentVec other) {
    // Builds a new handle from other's; a null other passes handle 0.
    this(AE2JNI.new_AE2Annual2022CustomContentVec__SWIG_1(getCPtr(other), other), true);
  }

  public static long getCPtr(AE2Annual2022CustomContentVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean add(AE2Annual2022CustomContent x) {
    modCount++;
    doAdd(x);
    return true;
  }

  public final void doAdd(AE2Annual2022CustomContent x) {
    AE2JNI.AE2Annual2022CustomContentVec_doAdd__SWIG_0(swigCPtr, this, AE2Annual2022CustomContent.getCPtr(x), x);
  }

  public final AE2Annual2022CustomContent doGet(int index) {
    // Gives a non-owning view of the element still stored in the list, so deleting it neither
    // removes nor frees the element.
    return new AE2Annual2022CustomContent(AE2JNI.AE2Annual2022CustomContentVec_doGet(swigCPtr, this, index), false);
  }

  public final AE2Annual2022CustomContent doRemove(int index) {
    return new AE2Annual2022CustomContent(AE2JNI.AE2Annual2022CustomContentVec_doRemove(swigCPtr, this, index), true);
  }

  public AE2Annual2022CustomContent get(int index)
  {
    return doGet(index);
  }

  public AE2Annual2022CustomContent remove(int index)
  {
    modCount++;
    return doRemove(index);
  }

  public void reserve(long n) {
    AE2JNI.AE2Annual2022CustomContentVec_reserve(swigCPtr, this, n);
  }

  public AE2Annual2022CustomContentVec(java.lang.Iterable<AE2Annual2022CustomContent> list) {
    this();
    for (AE2Annual2022CustomContent v : list)
      add(v);
  }

  public AE2Annual2022CustomContentVec(AE2Annual2022CustomContent[] initialElements) {
    this();
    // Asks for room for all elements before adding them one by one in array order.
    reserve(initialElements.length);

    for (AE2Annual2022CustomContent element : initialElements) {
      add(element);
    }
  }

  public AE2Annual2022CustomContentVec(int count, AE2Annual2022CustomContent value) {
    // Creates count entries from value in one call; a null value is sent as handle 0.
    this(AE2JNI.new_AE2Annual2022CustomContentVec__SWIG_2(count, AE2Annual2022CustomContent.getCPtr(value), value), true);
  }

  public void add(int index, AE2Annual2022CustomContent x) {
    modCount++;
    doAdd(index, x);
  }

  public final void doAdd(int index, AE2Annual2022CustomContent x) {
    AE2JNI.AE2Annual2022CustomContentVec_doAdd__SWIG_1(swigCPtr, this, index, AE2Annual2022CustomContent.getCPtr(x), x);
  }

  public final void doRemoveRange(int fromIndex, int toIndex) {
    AE2JNI.AE2Annual2022CustomContentVec_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public final AE2Annual2022CustomContent doSet(int index, AE2Annual2022CustomContent val) {
    // The returned element wrapper owns its handle, so the caller's delete or its finalization
    // frees it.
    return new AE2Annual2022CustomContent(AE2JNI.AE2Annual2022CustomContentVec_doSet(swigCPtr, this, index, AE2Annual2022CustomContent.getCPtr(val), val), true);
  }

  /**
   * AbstractList's subList views call this for their own clear(), after modCount is bumped here.
   */
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public AE2Annual2022CustomContent set(int index, AE2Annual2022CustomContent val) {
    return doSet(index, val);
  }

}
