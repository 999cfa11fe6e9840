/*
 * Exposes a String-to-String mapping held behind the handle swigCPtr as a java.util.Map. put, get
 * and remove look a key up with find, which returns a fresh owning Iterator, and compare it with
 * end() through isNot to tell a hit from a miss. put inserts through putUnchecked only after a
 * miss. entrySet walks from begin to end with getNextUnchecked and wraps each position in an entry
 * whose reads and writes reach the map. The map and each Iterator release their handle in delete
 * only when swigCMemOwn is set, then zero it.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Set;

public class AE2StringStringMap extends AbstractMap<String, String> {
    public transient boolean swigCMemOwn;
    public transient long swigCPtr;

    public AE2StringStringMap(long paramLong, boolean paramBoolean) {
        this.swigCMemOwn = paramBoolean;
        this.swigCPtr = paramLong;
    }

    /**
     * Returns 0 for null, so copying from a null map hands AE2JNI a zero handle.
     */
    public static long getCPtr(AE2StringStringMap paramStringStringMap) {
        long l;
        if (paramStringStringMap == null) {
            l = 0L;
            return l;
        }
        return paramStringStringMap.swigCPtr;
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
        return AE2JNI.AE2StringStringMap_isEmpty(this.swigCPtr, this);
    }

    @Override
    public void clear() {
        AE2JNI.AE2StringStringMap_clear(this.swigCPtr, this);
    }

    @Override
    public String put(String key, String value) {
        AE2StringStringMap.Iterator it = find(key);
        if (it.isNot(end())) {
            String oldValue;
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
    public String get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        String itemKey = (String)key;
        AE2StringStringMap.Iterator it = find(itemKey);
        if (it.isNot(end())) {
            return it.getValue();
        } else {
            return null;
        }
    }

    @Override
    public String remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        String itemKey = (String)key;
        AE2StringStringMap.Iterator it = find(itemKey);
        if (it.isNot(end())) {
            String oldValue;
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
    public Set<Entry<String, String>> entrySet() {
        // A new snapshot is built on each call: adding to or removing from this set leaves the map
        // unchanged, but setValue on an entry writes through to the map.
        Set<Entry<String, String>> entrySet = new HashSet<Entry<String, String>>();
        AE2StringStringMap.Iterator it = begin();
        AE2StringStringMap.Iterator endIt = end();
        while (it.isNot(endIt)) {
            // Entries keep identity equals and hashCode, so the HashSet keeps one entry per
            // position visited.
            entrySet.add(new Entry<String, String>() {
                private AE2StringStringMap.Iterator iterator;

                public Entry<String, String> init(AE2StringStringMap.Iterator iterator) {
                    this.iterator = iterator;
                    return this;
                }

                @Override
                public String getKey() {
                    return iterator.getKey();
                }

                @Override
                public String getValue() {
                    return iterator.getValue();
                }

                @Override
                public String setValue(String value) {
                    // Returns the value seen just before the write, matching Map.Entry.setValue.
                    String oldValue = iterator.getValue();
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
        return AE2JNI.AE2StringStringMap_sizeImpl(this.swigCPtr, this);
    }

    public final AE2StringStringMap.Iterator begin() {
        return new AE2StringStringMap.Iterator(AE2JNI.AE2StringStringMap_begin(this.swigCPtr, this), true);
    }

    public final AE2StringStringMap.Iterator end() {
        return new Iterator(AE2JNI.AE2StringStringMap_end(this.swigCPtr, this), true);
    }

    public final boolean containsImpl(String key) {
        return AE2JNI.AE2StringStringMap_containsImpl(this.swigCPtr, this, key);
    }

    public final AE2StringStringMap.Iterator find(String key) {
        return new Iterator(AE2JNI.AE2StringStringMap_find(this.swigCPtr, this, key), true);
    }

    /**
     * Expects a position from find that isNot end, which remove checks before calling it.
     */
    public final void removeUnchecked(AE2StringStringMap.Iterator position) {
        AE2JNI.AE2StringStringMap_removeUnchecked(this.swigCPtr, this, Iterator.getCPtr(position), position);
    }

    public AE2StringStringMap() {
        this(AE2JNI.new_AE2StringStringMap__SWIG_0(), true);
    }

    public final void putUnchecked(String key, String value) {
        // Inserts without looking for an existing key; put calls it only after find missed.
        AE2JNI.AE2StringStringMap_putUnchecked(this.swigCPtr, this, key, value);
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                // Cleared before the release so a second delete or the finalizer cannot free the
                // map twice.
                this.swigCMemOwn = false;
                AE2JNI.delete_AE2StringStringMap(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    public AE2StringStringMap(AE2StringStringMap other) {
        this(AE2JNI.new_AE2StringStringMap__SWIG_1(getCPtr(other), other), true);
    }

    public static class Iterator {
        public transient boolean swigCMemOwn;
        public transient long swigCPtr;

        public Iterator(long paramLong, boolean paramBoolean) {
            this.swigCMemOwn = paramBoolean;
            this.swigCPtr = paramLong;
        }

        public static long getCPtr(AE2StringStringMap.Iterator paramIterator) {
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

        public boolean isNot(AE2StringStringMap.Iterator paramIterator) {
            return AE2JNI.AE2StringStringMap_Iterator_isNot(this.swigCPtr, this, getCPtr(paramIterator), paramIterator);
        }

        public String getKey() {
            return AE2JNI.AE2StringStringMap_Iterator_getKey(this.swigCPtr, this);
        }

        public String getValue() {
            return AE2JNI.AE2StringStringMap_Iterator_getValue(this.swigCPtr, this);
        }

        public void setValue(String paramString) {
            AE2JNI.AE2StringStringMap_Iterator_setValue(this.swigCPtr, this, paramString);
        }

        public AE2StringStringMap.Iterator getNextUnchecked() {
            // Advances without comparing against end, so callers test isNot(end) first, as
            // entrySet does.
            return new Iterator(AE2JNI.AE2StringStringMap_Iterator_getNextUnchecked(this.swigCPtr, this), true);
        }

        public synchronized void delete() {
            if (this.swigCPtr != 0L) {
                if (this.swigCMemOwn) {
                    this.swigCMemOwn = false;
                    AE2JNI.delete_AE2StringStringMap_Iterator(this.swigCPtr);
                }
                this.swigCPtr = 0L;
            }
        }
    }
}
