/*
 * Exposes a String-to-AE2Asset mapping held behind the handle swigCPtr as a java.util.Map. put,
 * get and remove look a key up with find, which returns a fresh owning Iterator, and compare it
 * with end() through isNot to tell a hit from a miss. put falls back to putUnchecked when the key
 * is absent. entrySet walks from begin to end with getNextUnchecked and wraps each position in an
 * entry whose reads and writes reach the map. Iterator follows the same ownership and delete rules
 * as the map for each position handle.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Set;

public class AE2StringAssetMap extends AbstractMap<String, AE2Asset> {
    public transient boolean swigCMemOwn;
    public transient long swigCPtr;

    public AE2StringAssetMap(long paramLong, boolean paramBoolean) {
        this.swigCMemOwn = paramBoolean;
        this.swigCPtr = paramLong;
    }

    /**
     * Returns 0 for null, so copying from a null map hands AE2JNI a zero handle.
     */
    public static long getCPtr(AE2StringAssetMap paramStringAssetMap) {
        long l;
        if (paramStringAssetMap == null) {
            l = 0L;
            return l;
        }
        return paramStringAssetMap.swigCPtr;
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
        return AE2JNI.AE2StringAssetMap_isEmpty(swigCPtr, this);
    }

    @Override
    public void clear() {
        AE2JNI.AE2StringAssetMap_clear(swigCPtr, this);
    }

    /**
     * Finding first makes an existing key update through the iterator and return its previous
     * asset, while a new key goes to putUnchecked and yields null, as Map.put requires.
     */
    public AE2Asset put(String key, AE2Asset value) {
        Iterator it = find(key);
        if (it.isNot(end())) {
            AE2Asset oldValue;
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

    /**
     * null comes back for a missing key, for a non-String key, and when the stored asset handle is
     * 0, so the result alone cannot tell these cases apart.
     */
    public AE2Asset get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        String itemKey = (String)key;
        Iterator it = find(itemKey);
        if (it.isNot(end())) {
            return it.getValue();
        } else {
            return null;
        }
    }

    public AE2Asset remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        String itemKey = (String)key;
        Iterator it = find(itemKey);
        if (it.isNot(end())) {
            AE2Asset oldValue = it.getValue();
            // The old value is read before removeUnchecked so the caller still receives the asset
            // that was stored under the key.
            removeUnchecked(it);
            return oldValue;
        } else {
            return null;
        }
    }

    @Override
    public Set<Entry<String, AE2Asset>> entrySet() {
        // A new snapshot is built on each call: adding to or removing from this set leaves the map
        // unchanged, but setValue on an entry writes through to the map.
        Set<Entry<String, AE2Asset>> entrySet = new HashSet<Entry<String, AE2Asset>>();
        Iterator it = begin();
        Iterator endIt = end();
        while (it.isNot(endIt)) {
            // Entries keep identity equals and hashCode, so the HashSet keeps one entry per
            // position visited.
            entrySet.add(new Entry<String, AE2Asset>() {
                private Iterator iterator;

                public Entry<String, AE2Asset> init(Iterator iterator) {
                    this.iterator = iterator;
                    return this;
                }

                @Override
                public String getKey() {
                    return iterator.getKey();
                }

                @Override
                public AE2Asset getValue() {
                    return iterator.getValue();
                }

                @Override
                public AE2Asset setValue(AE2Asset value) {
                    AE2Asset oldValue = iterator.getValue();
                    iterator.setValue(value);
                    return oldValue;
                }

            }.init(it));
            // Each step makes a new owning Iterator; the previous one stays referenced by the
            // entry built from it.
            it = it.getNextUnchecked();
        }
        return entrySet;
    }

    public final int sizeImpl() {
        return AE2JNI.AE2StringAssetMap_sizeImpl(swigCPtr, this);
    }

    public final Iterator begin() {
        return new Iterator(AE2JNI.AE2StringAssetMap_begin(swigCPtr, this), true);
    }

    public final Iterator end() {
        return new Iterator(AE2JNI.AE2StringAssetMap_end(swigCPtr, this), true);
    }

    public final boolean containsImpl(String key) {
        return AE2JNI.AE2StringAssetMap_containsImpl(swigCPtr, this, key);
    }

    public final Iterator find(String key) {
        return new Iterator(AE2JNI.AE2StringAssetMap_find(swigCPtr, this, key), true);
    }

    /**
     * Expects a position from find that isNot end, which remove checks before calling it.
     */
    public final void removeUnchecked(Iterator position) {
        AE2JNI.AE2StringAssetMap_removeUnchecked(swigCPtr, this, Iterator.getCPtr(position), position);
    }

    public AE2StringAssetMap() {
        this(AE2JNI.new_AE2StringAssetMap__SWIG_0(), true);
    }

    /**
     * Inserts without looking for an existing key; put calls it only after find missed.
     */
    public final void putUnchecked(String key, AE2Asset value) {
        AE2JNI.AE2StringAssetMap_putUnchecked(swigCPtr, this, key, AE2Asset.getCPtr(value), value);
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                // Cleared before the release so a second delete or the finalizer cannot free the
                // map twice.
                this.swigCMemOwn = false;
                AE2JNI.delete_AE2StringAssetMap(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    public AE2StringAssetMap(AE2StringAssetMap other) {
        this(AE2JNI.new_AE2StringAssetMap__SWIG_1(getCPtr(other), other), true);
    }

    public static class Iterator {
        public transient boolean swigCMemOwn;
        public transient long swigCPtr;

        public Iterator(long paramLong, boolean paramBoolean) {
            this.swigCMemOwn = paramBoolean;
            this.swigCPtr = paramLong;
        }

        public static long getCPtr(Iterator paramIterator) {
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

        public boolean isNot(Iterator paramIterator) {
            return AE2JNI.AE2StringAssetMap_Iterator_isNot(this.swigCPtr, this, getCPtr(paramIterator), paramIterator);
        }

        public String getKey() {
            return AE2JNI.AE2StringAssetMap_Iterator_getKey(this.swigCPtr, this);
        }

        public AE2Asset getValue() {
            // A 0 handle stands for no asset and becomes null; any other handle is wrapped as an
            // owning AE2Asset.
            long asset = AE2JNI.AE2StringAssetMap_Iterator_getValue(this.swigCPtr, this);
            if (asset == 0L) {
                return null;
            } else {
                return new AE2Asset(asset, true);
            }
        }

        public void setValue(AE2Asset paramAE2Asset) {
            AE2JNI.AE2StringAssetMap_Iterator_setValue(this.swigCPtr, this, AE2Asset.getCPtr(paramAE2Asset), paramAE2Asset);
        }

        public Iterator getNextUnchecked() {
            // Advances without comparing against end, so callers test isNot(end) first, as
            // entrySet does.
            return new Iterator(AE2JNI.AE2StringAssetMap_Iterator_getNextUnchecked(this.swigCPtr, this), true);
        }

        public synchronized void delete() {
            if (this.swigCPtr != 0L) {
                if (this.swigCMemOwn) {
                    this.swigCMemOwn = false;
                    AE2JNI.delete_AE2StringAssetMap_Iterator(this.swigCPtr);
                }
                this.swigCPtr = 0L;
            }
        }
    }
}
