/*
 * Exposes a native string-to-texture-info map as a java.util.Map, with every operation forwarded
 * to AE2JNI using the native address in swigCPtr. Lookups, puts and removals all start from a
 * native Iterator obtained by find and compared against end() with isNot, so key matching happens
 * on the native side. The nested Iterator and Entry types carry that native cursor into Java:
 * entrySet walks from begin() to end(), and each Entry reads and writes through its own iterator
 * instead of a stored key or value. delete releases the native map, and finalize calls it too.
 */
package com.kwai.FaceMagic.AE2;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AE2StringTextureInfoMap extends AbstractMap<String,AE2TextureInfo> {
  /**
   * Native address of the wrapped map, passed to every AE2JNI call; it becomes zero after delete.
   */
  public transient long swigCPtr;
  /**
   * True when delete must free the native map; the allocating constructors pass true.
   */
  public transient boolean swigCMemOwn;

  public AE2StringTextureInfoMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2StringTextureInfoMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete and the pointer is zeroed after it, so a
        // second delete, such as finalize after an explicit call, does nothing.
        swigCMemOwn = false;
        AE2JNI.delete_AE2StringTextureInfoMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("unchecked")
  public AE2StringTextureInfoMap(AE2StringTextureInfoMap other) {
    // Copy constructor: the native side builds a new map from other's pointer (0 if other is
    // null), and this wrapper owns it.
    this(AE2JNI.new_AE2StringTextureInfoMap__SWIG_1(AE2StringTextureInfoMap.getCPtr(other), other), true);
  }

  public int size() {
    return sizeImpl();
  }

  public boolean isEmpty() {
    return AE2JNI.AE2StringTextureInfoMap_isEmpty(swigCPtr, this);
  }

  @SuppressWarnings("unchecked")
  public boolean containsKey(Object key) {
    // Keys that are not Strings, null included, are reported absent without a native call.
    if (!(key instanceof String)) return false;
    return containsImpl((String) key);
  }

  @SuppressWarnings("unchecked")
  public Set<Map.Entry<String, AE2TextureInfo>> entrySet() {
    Set<Map.Entry<String, AE2TextureInfo>> set = new HashSet<Map.Entry<String, AE2TextureInfo>>();
    // Each step makes a new owned Iterator through getNextUnchecked, and each Entry keeps the
    // iterator it was given. Entry does not override equals or hashCode, so the HashSet holds
    // entries by identity.
    Iterator cur = begin();
    Iterator end = end();
    while (cur.isNot(end)) {
      set.add(new Entry().init(cur));
      cur = cur.getNextUnchecked();
    }
    return set;
  }

  @SuppressWarnings("unchecked")
  public AE2TextureInfo get(Object key) {
    if (!(key instanceof String)) return null;
    Iterator it = find((String) key);
    // getValue always returns a new wrapper, so a null result here means only a missing or
    // non-String key.
    if(it.isNot(end()))
      return it.getValue();
    else
      return null;
  }

  @SuppressWarnings("unchecked")
  public AE2TextureInfo remove(Object key) {
    if (!(key instanceof String)) return null;
    Iterator it = find((String) key);
    if (it.isNot(end())) {
      // The value wrapper is taken before removeUnchecked erases the native element the iterator
      // points at.
      AE2TextureInfo returnVal = it.getValue();
      removeUnchecked(it);
      return returnVal;
    } else {
      return null;
    }
  }

  public void clear() {
    AE2JNI.AE2StringTextureInfoMap_clear(swigCPtr, this);
  }

  @SuppressWarnings("unchecked")
  public AE2TextureInfo put(String key, AE2TextureInfo value) {
    // An existing key is overwritten in place through the iterator and its old value is returned.
    // A new key goes through putUnchecked and yields null, as Map.put requires.
    Iterator it = find(key);
    if (it.isNot(end())) {
      AE2TextureInfo returnVal = it.getValue();
      it.setValue(value);
      return returnVal;
    } else {
      putUnchecked(key, value);
      return null;
    }
  }

  public AE2StringTextureInfoMap() {
    this(AE2JNI.new_AE2StringTextureInfoMap__SWIG_0(), true);
  }

  public final int sizeImpl() {
    return AE2JNI.AE2StringTextureInfoMap_sizeImpl(swigCPtr, this);
  }

  public final Iterator begin() {
    return new Iterator(AE2JNI.AE2StringTextureInfoMap_begin(swigCPtr, this), true);
  }

  public final Iterator end() {
    return new Iterator(AE2JNI.AE2StringTextureInfoMap_end(swigCPtr, this), true);
  }

  public final Iterator find(String key) {
    return new Iterator(AE2JNI.AE2StringTextureInfoMap_find(swigCPtr, this, key), true);
  }

  public final boolean containsImpl(String key) {
    return AE2JNI.AE2StringTextureInfoMap_containsImpl(swigCPtr, this, key);
  }

  public final void removeUnchecked(Iterator it) {
    AE2JNI.AE2StringTextureInfoMap_removeUnchecked(swigCPtr, this, Iterator.getCPtr(it), it);
  }

  public final void putUnchecked(String key, AE2TextureInfo value) {
    AE2JNI.AE2StringTextureInfoMap_putUnchecked(swigCPtr, this, key, AE2TextureInfo.getCPtr(value), value);
  }

  /**
   * Map.Entry view backed by a native iterator; iter stays null until init is called, so init must
   * come before any getter.
   */
  private final class  Entry implements Map.Entry<String, AE2TextureInfo> {
    private Iterator iter;
    protected Entry() {
    }

    public Map.Entry<String, AE2TextureInfo> init(Iterator iter) {
      this.iter = iter;
      return this;
    }

    public String getKey() {
      return iter.getKey();
    }

    public AE2TextureInfo getValue() {
      return iter.getValue();
    }

    /**
     * The previous value is read as a fresh wrapper before the new one is written through the
     * iterator.
     */
    public AE2TextureInfo setValue(AE2TextureInfo value) {
      AE2TextureInfo old = iter.getValue();
      iter.setValue(value);
      return old;
    }
  }

  @SuppressWarnings("all")
  public static class Iterator {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public Iterator(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(Iterator obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          AE2JNI.delete_AE2StringTextureInfoMap_Iterator(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public boolean isNot(Iterator other) {
      return AE2JNI.AE2StringTextureInfoMap_Iterator_isNot(swigCPtr, this, Iterator.getCPtr(other), other);
    }

    public Iterator getNextUnchecked() {
      // Returns a new owned Iterator for the next position; callers such as entrySet must first
      // confirm with isNot that this one is not end().
      return new Iterator(AE2JNI.AE2StringTextureInfoMap_Iterator_getNextUnchecked(swigCPtr, this), true);
    }

    public String getKey() {
      return AE2JNI.AE2StringTextureInfoMap_Iterator_getKey(swigCPtr, this);
    }

    public AE2TextureInfo getValue() {
      // Each call wraps the native value pointer in a new AE2TextureInfo that owns it, so repeated
      // calls give distinct Java objects.
      return new AE2TextureInfo(AE2JNI.AE2StringTextureInfoMap_Iterator_getValue(swigCPtr, this), true);
    }

    public void setValue(AE2TextureInfo value) {
      AE2JNI.AE2StringTextureInfoMap_Iterator_setValue(swigCPtr, this, AE2TextureInfo.getCPtr(value), value);
    }

  }

}
