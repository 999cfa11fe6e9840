/*
 * Exposes a String-to-int mapping held behind the handle swigCPtr as a java.util.Map<String,
 * Integer>, boxing and unboxing at the boundary. put, get and remove look a key up with find,
 * which returns a fresh owning Iterator, and compare it with end() via isNot. put falls back to
 * putUnchecked on a miss. entrySet walks from begin to end with getNextUnchecked and builds
 * entries that read and write through their iterators. Map and Iterator each release their handle
 * in delete only when swigCMemOwn is set.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Set;

public class AE2StringIntMap extends AbstractMap<String, Integer> {
    public transient boolean swigCMemOwn;
    public transient long swigCPtr;

    public AE2StringIntMap(long paramLong, boolean paramBoolean) {
        this.swigCMemOwn = paramBoolean;
        this.swigCPtr = paramLong;
    }

    /**
     * Returns 0 for null, so copying from a null map hands AE2JNI a zero handle.
     */
    public static long getCPtr(AE2StringIntMap paramStringIntMap) {
        long l;
        if (paramStringIntMap == null) {
            l = 0L;
            return l;
        }
        return paramStringIntMap.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    @Override
    public int size() {
        return sizeImpl();
    }

    @Override
    public boolean isEmpty() {
        return AE2JNI.AE2StringIntMap_isEmpty(this.swigCPtr, this);
    }

    @Override
    public void clear() {
        AE2JNI.AE2StringIntMap_clear(this.swigCPtr, this);
    }

    @Override
    public Integer put(String key, Integer value) {
        // Both branches unbox value into an int, so a null value throws NullPointerException;
        // put("a", 7) on a map holding a=3 stores 7 and returns 3, and on an empty map it stores 7
        // and returns null.
        AE2StringIntMap.Iterator it = find(key);
        if (it.isNot(end())) {
            Integer oldValue;
            oldValue = it.getValue();
            it.setValue(value);
            return oldValue;
        } else {
            putUnchecked(key, value);
            return null;
        }
    }

    @Override
    public boolean containsKey(Object key) {
        // A non-String key, null included, reports absent without calling AE2JNI.
        if (!(key instanceof String)) {
            return false;
        }
        String itemKey = (String)key;
        return containsImpl(itemKey);
    }

    @Override
    public Integer get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        String itemKey = (String)key;
        AE2StringIntMap.Iterator it = find(itemKey);
        if (it.isNot(end())) {
            return it.getValue();
        } else {
            return null;
        }
    }

    @Override
    public Integer remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        String itemKey = (String)key;
        AE2StringIntMap.Iterator it = find(itemKey);
        if (it.isNot(end())) {
            Integer oldValue;
            // Read before removeUnchecked so the caller still receives the value that was stored
            // under the key.
            oldValue = it.getValue();
            removeUnchecked(it);
            return oldValue;
        } else {
            return null;
        }
    }

    @Override
    public Set<Entry<String, Integer>> entrySet() {
        // A new snapshot is built on each call: adding to or removing from this set leaves the map
        // unchanged, but setValue on an entry writes through to the map.
        Set<Entry<String, Integer>> entrySet = new HashSet<Entry<String, Integer>>();
        AE2StringIntMap.Iterator it = begin();
        AE2StringIntMap.Iterator endIt = end();
        while (it.isNot(endIt)) {
            // Entries keep identity equals and hashCode, so the HashSet keeps one entry per
            // position visited.
            entrySet.add(new Entry<String, Integer>() {
                private AE2StringIntMap.Iterator iterator;

                public Entry<String, Integer> init(AE2StringIntMap.Iterator iterator) {
                    this.iterator = iterator;
                    return this;
                }

                @Override
                public String getKey() {
                    return iterator.getKey();
                }

                @Override
                public Integer getValue() {
                    return iterator.getValue();
                }

                @Override
                public Integer setValue(Integer value) {
                    // The old value is read first; the following setValue then unboxes, so
                    // entry.setValue(null) throws NullPointerException.
                    Integer oldValue = iterator.getValue();
                    iterator.setValue(value);
                    return oldValue;
                }

            }.init(it));
            // Each step makes a new owning Iterator; the previous one stays referenced by its
            // entry.
            it = it.getNextUnchecked();
        }
        return entrySet;
    }

    public final int sizeImpl() {
        return AE2JNI.AE2StringIntMap_sizeImpl(this.swigCPtr, this);
    }

    public final AE2StringIntMap.Iterator begin() {
        return new AE2StringIntMap.Iterator(AE2JNI.AE2StringIntMap_begin(this.swigCPtr, this), true);
    }

    public final AE2StringIntMap.Iterator end() {
        return new AE2StringIntMap.Iterator(AE2JNI.AE2StringIntMap_end(this.swigCPtr, this), true);
    }

    public final boolean containsImpl(String key) {
        return AE2JNI.AE2StringIntMap_containsImpl(this.swigCPtr, this, key);
    }

    public final AE2StringIntMap.Iterator find(String key) {
        return new AE2StringIntMap.Iterator(AE2JNI.AE2StringIntMap_find(this.swigCPtr, this, key), true);
    }

    /**
     * Expects a position from find that isNot end, which remove checks before calling it.
     */
    public final void removeUnchecked(AE2StringIntMap.Iterator position) {
        AE2JNI.AE2StringIntMap_removeUnchecked(this.swigCPtr, this, AE2StringIntMap.Iterator.getCPtr(position), position);
    }

    public AE2StringIntMap() {
        this(AE2JNI.new_AE2StringIntMap__SWIG_0(), true);
    }

    /**
     * Inserts without looking for an existing key; put calls it only after find missed, and its
     * Integer argument is unboxed here.
     */
    public final void putUnchecked(String key, int value) {
        AE2JNI.AE2StringIntMap_putUnchecked(this.swigCPtr, this, key, value);
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                // Cleared before the release so a second delete or the finalizer cannot free the
                // map twice.
                this.swigCMemOwn = false;
                AE2JNI.delete_AE2StringIntMap(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    public AE2StringIntMap(AE2StringIntMap other) {
        this(AE2JNI.new_AE2StringIntMap__SWIG_1(getCPtr(other), other), true);
    }

    public static class Iterator {
        public transient boolean swigCMemOwn;
        public transient long swigCPtr;

        public Iterator(long paramLong, boolean paramBoolean) {
            this.swigCMemOwn = paramBoolean;
            this.swigCPtr = paramLong;
        }

        public static long getCPtr(AE2StringIntMap.Iterator paramIterator) {
            long l;
            if (paramIterator == null) {
                l = 0L;
                return l;
            }
            return paramIterator.swigCPtr;
        }

        public void finalize() {
            delete();
        }

        public boolean isNot(AE2StringIntMap.Iterator paramIterator) {
            return AE2JNI.AE2StringIntMap_Iterator_isNot(this.swigCPtr, this, getCPtr(paramIterator), paramIterator);
        }

        public String getKey() {
            return AE2JNI.AE2StringIntMap_Iterator_getKey(this.swigCPtr, this);
        }

        public int getValue() {
            return AE2JNI.AE2StringIntMap_Iterator_getValue(this.swigCPtr, this);
        }

        public void setValue(int paramInt) {
            AE2JNI.AE2StringIntMap_Iterator_setValue(this.swigCPtr, this, paramInt);
        }

        public AE2StringIntMap.Iterator getNextUnchecked() {
            // Advances without comparing against end, so callers test isNot(end) first, as
            // entrySet does.
            return new AE2StringIntMap.Iterator(AE2JNI.AE2StringIntMap_Iterator_getNextUnchecked(this.swigCPtr, this), true);
        }

        public synchronized void delete() {
            if (this.swigCPtr != 0L) {
                if (this.swigCMemOwn) {
                    this.swigCMemOwn = false;
                    AE2JNI.delete_AE2StringIntMap_Iterator(this.swigCPtr);
                }
                this.swigCPtr = 0L;
            }
        }

    }
}
