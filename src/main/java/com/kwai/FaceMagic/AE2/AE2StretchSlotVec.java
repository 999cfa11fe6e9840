/*
 * Presents a vector of StretchSlot elements, held behind the handle swigCPtr, as a java.util.List
 * by routing every operation through an AE2JNI call that takes that handle. The List methods get,
 * set, add, remove, removeRange and size each delegate to a matching do-prefixed method. The
 * structural ones first bump modCount, so AbstractList iterators fail fast after a change. delete,
 * also reached from finalize, releases the storage only when swigCMemOwn is set and zeroes the
 * handle either way.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractList;
import java.util.RandomAccess;

public class AE2StretchSlotVec extends AbstractList<AE2CommonUtils.StretchSlot>
        implements RandomAccess {
    /**
     * Handle passed as the first argument to every AE2JNI call; it becomes 0 after delete.
     */
    public transient long swigCPtr;
    /**
     * When true, delete releases the storage behind swigCPtr; the allocating constructors set it,
     * while wrapping an existing handle may pass false.
     */
    public transient boolean swigCMemOwn;

    public AE2StretchSlotVec(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * Yields 0 for null, so a missing vector reaches AE2JNI as a zero handle instead of throwing.
     */
    public static long getCPtr(AE2StretchSlotVec obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                // Cleared before the release so a later delete or finalize cannot free the same
                // storage twice.
                swigCMemOwn = false;
                AE2JNI.delete_AE2StretchSlotVec(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public AE2StretchSlotVec(Iterable<AE2CommonUtils.StretchSlot> elements) {
        this();
        for (AE2CommonUtils.StretchSlot element : elements) {
            this.add(element);
        }
    }

    public AE2StretchSlotVec(AE2CommonUtils.StretchSlot[] initialElements) {
        this();
        // Reserving the array length first lets the adds below fill capacity without regrowing; an
        // empty array reserves 0 and adds nothing.
        reserve(initialElements.length);

        for (AE2CommonUtils.StretchSlot element : initialElements) {
            this.add(element);
        }
    }

    public void reserve(long n) {
        AE2JNI.AE2StretchSlotVec_reserve(swigCPtr, this, n);
    }

    public final int doSize() {
        return AE2JNI.AE2StretchSlotVec_doSize(swigCPtr, this);
    }

    public AE2StretchSlotVec(AE2StretchSlotVec other) {
        this(AE2JNI.new_AE2StretchSlotVec__SWIG_1(getCPtr(other), other), true);
    }

    public long capacity() {
        return AE2JNI.AE2StretchSlotVec_capacity(swigCPtr, this);
    }

    public void clear() {
        AE2JNI.AE2StretchSlotVec_clear(swigCPtr, this);
    }

    public AE2StretchSlotVec() {
        this(AE2JNI.new_AE2StretchSlotVec__SWIG_0(), true);
    }

    @Override
    public boolean isEmpty() {
        return AE2JNI.AE2StretchSlotVec_isEmpty(swigCPtr, this);
    }

    public boolean add(AE2CommonUtils.StretchSlot x) {
        // Counts as a structural change, so an iterator opened before this add throws
        // ConcurrentModificationException on its next step.
        modCount++;
        doAdd(x);
        return true;
    }

    public final void doAdd(AE2CommonUtils.StretchSlot x) {
        AE2JNI.AE2StretchSlotVec_doAdd__SWIG_0(swigCPtr, this, AE2CommonUtils.StretchSlot.getCPtr(x), x);
    }

    public final AE2CommonUtils.StretchSlot doGet(int index) {
        // Wrapped with ownership false, unlike doRemove and doSet which pass true, so the returned
        // slot is not treated as owning an element still held by the vector.
        return new AE2CommonUtils.StretchSlot(AE2JNI.AE2StretchSlotVec_doGet(swigCPtr, this, index), false);
    }

    public final AE2CommonUtils.StretchSlot doRemove(int index) {
        return new AE2CommonUtils.StretchSlot(AE2JNI.AE2StretchSlotVec_doRemove(swigCPtr, this, index), true);
    }

    @Override
    public AE2CommonUtils.StretchSlot get(int index) {
        return doGet(index);
    }

    @Override
    public AE2CommonUtils.StretchSlot remove(int index) {
        modCount++;
        return doRemove(index);
    }

    public AE2StretchSlotVec(int count, AE2CommonUtils.StretchSlot value) {
        this(AE2JNI.new_AE2StretchSlotVec__SWIG_2(count, AE2CommonUtils.StretchSlot.getCPtr(value), value), true);
    }

    public void add(int index, AE2CommonUtils.StretchSlot x) {
        modCount++;
        doAdd(index, x);
    }

    public final void doAdd(int index, AE2CommonUtils.StretchSlot x) {
        AE2JNI.AE2StretchSlotVec_doAdd__SWIG_1(swigCPtr, this, index, AE2CommonUtils.StretchSlot.getCPtr(x), x);
    }

    public final void doRemoveRange(int fromIndex, int toIndex) {
        AE2JNI.AE2StretchSlotVec_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
    }

    public final AE2CommonUtils.StretchSlot doSet(int index, AE2CommonUtils.StretchSlot e) {
        return new AE2CommonUtils.StretchSlot(AE2JNI.AE2StretchSlotVec_doSet(swigCPtr, this, index, AE2CommonUtils.StretchSlot.getCPtr(e), e), true);
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        // One modCount step covers the whole range; removing indices 2 to 5 counts as a single
        // change.
        modCount++;
        doRemoveRange(fromIndex, toIndex);
    }

    @Override
    public AE2CommonUtils.StretchSlot set(int index, AE2CommonUtils.StretchSlot element) {
        // Replaces in place without touching modCount, since AbstractList treats set as
        // non-structural.
        return doSet(index, element);
    }

    @Override
    public int size() {
        return doSize();
    }
}
