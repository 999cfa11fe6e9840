/*
 * Exposes a native vector of AE2RepostAsset as a java.util List, so callers can index, iterate and
 * edit it with the standard collection API. Each List method inherited from AbstractList forwards
 * to a final do* method, which passes the stored pointer to AE2JNI. The owner flag decides whether
 * delete() hands the pointer to the native delete call. The no-argument, copy and fill
 * constructors set it to true, and the raw-pointer constructor takes it from the caller.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2RepostAssetVec extends AbstractList<AE2RepostAsset> implements RandomAccess {
  /**
   * Address of the native vector. It becomes 0 after delete(), and every later call then passes 0
   * to AE2JNI.
   */
  public transient long swigCPtr;
  /**
   * When true, delete() passes the pointer to the native delete call. When false, this wrapper
   * never does.
   */
  public transient boolean swigCMemOwn;

  public AE2RepostAssetVec(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for a null wrapper, so native calls receive a zero pointer instead of throwing here.
   */
  public static long getCPtr(AE2RepostAssetVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Synchronized and repeatable: the owner flag is cleared before the native delete and the
   * pointer is zeroed after it. A second call, or finalize after an explicit delete, therefore
   * does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2RepostAssetVec(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public AE2RepostAsset get(int index) {
    return doGet(index);
  }

  @Override
  public AE2RepostAsset set(int index, AE2RepostAsset val) {
    return doSet(index, val);
  }

  @Override
  public boolean add(AE2RepostAsset val) {
    // Bumping modCount lets iterators from AbstractList fail fast if the size changes during
    // iteration. set leaves it alone because it changes no size.
    modCount++;
    doAdd(val);
    return true;
  }

  @Override
  public void add(int index, AE2RepostAsset val) {
    modCount++;
    doAdd(index, val);
  }

  @Override
  public AE2RepostAsset remove(int index) {
    modCount++;
    return doRemove(index);
  }

  /**
   * Public here although AbstractList declares it protected. subList(a, b).clear() reaches the
   * native side through this method.
   */
  @Override
  public void removeRange(int fromIndex, int toIndex) {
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
    AE2JNI.AE2RepostAssetVec_clear(swigCPtr, this);
  }

  public final int doSize() {
    return AE2JNI.AE2RepostAssetVec_doSize(swigCPtr, this);
  }

  public AE2RepostAssetVec(Iterable<AE2RepostAsset> other) {
    // Starts from an empty owned vector and appends each element in iteration order, with no
    // reserve because an Iterable has no known length.
    this();
    for (AE2RepostAsset value : other) {
      add(value);
    }
  }

  public AE2RepostAssetVec(AE2RepostAsset[] other) {
    this();
    int len = other.length;
    // Reserving the array length first lets the native vector allocate once before the appends.
    // Length 0 leaves it empty, and a null array throws at other.length.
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
    return AE2JNI.AE2RepostAssetVec_isEmpty(swigCPtr, this);
  }

/**
 * Reserves storage.
 * @param _capacity the number of elements to reserve room for
 */
  public void reserve(long _capacity) {
    AE2JNI.AE2RepostAssetVec_reserve(swigCPtr, this, _capacity);
  }

/**
 * Get the current capacity.
 * @return current capacity
 */
  public long capacity() {
    return AE2JNI.AE2RepostAssetVec_capacity(swigCPtr, this);
  }

  public AE2RepostAssetVec() {
    this(AE2JNI.new_AE2RepostAssetVec__SWIG_0(), true);
  }

  public AE2RepostAssetVec(AE2RepostAssetVec other) {
    this(AE2JNI.new_AE2RepostAssetVec__SWIG_1(AE2RepostAssetVec.getCPtr(other), other), true);
  }

  public AE2RepostAssetVec(int count, AE2RepostAsset value) {
    this(AE2JNI.new_AE2RepostAssetVec__SWIG_2(count, AE2RepostAsset.getCPtr(value), value), true);
  }

  public final void doAdd(AE2RepostAsset x) {
    AE2JNI.AE2RepostAssetVec_doAdd__SWIG_0(swigCPtr, this, AE2RepostAsset.getCPtr(x), x);
  }

  public final void doAdd(int index, AE2RepostAsset x) {
    AE2JNI.AE2RepostAssetVec_doAdd__SWIG_1(swigCPtr, this, index, AE2RepostAsset.getCPtr(x), x);
  }

  public final AE2RepostAsset doGet(int index) {
    // The element wrapper is created non-owning, so deleting or finalizing it never passes the
    // element's pointer to the native delete.
    return new AE2RepostAsset(AE2JNI.AE2RepostAssetVec_doGet(swigCPtr, this, index), false);
  }

  public final AE2RepostAsset doRemove(int index) {
    // The removed element comes back as an owning wrapper, so its pointer goes to the native
    // delete when that wrapper is deleted or finalized.
    return new AE2RepostAsset(AE2JNI.AE2RepostAssetVec_doRemove(swigCPtr, this, index), true);
  }

  public final void doRemoveRange(int from, int to) {
    AE2JNI.AE2RepostAssetVec_doRemoveRange(swigCPtr, this, from, to);
  }

  public final AE2RepostAsset doSet(int index, AE2RepostAsset val) {
    // Returns the element that was replaced, as an owning wrapper, just as doRemove does.
    return new AE2RepostAsset(AE2JNI.AE2RepostAssetVec_doSet(swigCPtr, this, index, AE2RepostAsset.getCPtr(val), val), true);
  }

}
