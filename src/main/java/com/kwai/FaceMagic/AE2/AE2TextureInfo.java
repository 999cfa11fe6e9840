/*
 * Java handle to a native texture description holding an integer texture id, width, height and two
 * flip flags. Every getter and setter goes straight through AE2JNI to the native fields. Nothing
 * is cached in Java, so a change made through one wrapper is seen by every wrapper of the same
 * pointer.
 */
package com.kwai.FaceMagic.AE2;

public class AE2TextureInfo {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  /**
   * Lets other wrappers, such as the map iterator, adopt a native pointer; cMemoryOwn decides
   * whether delete frees it.
   */
  public AE2TextureInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2TextureInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete and the pointer is zeroed after it, so a
        // later delete or finalize does nothing.
        swigCMemOwn = false;
        AE2JNI.delete_AE2TextureInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getTexId() {
    return AE2JNI.AE2TextureInfo_texId_get(swigCPtr, this);
  }

  public void setTexId(int value) {
    AE2JNI.AE2TextureInfo_texId_set(swigCPtr, this, value);
  }

  public int getWidth() {
    return AE2JNI.AE2TextureInfo_width_get(swigCPtr, this);
  }

  public void setWidth(int value) {
    AE2JNI.AE2TextureInfo_width_set(swigCPtr, this, value);
  }

  public int getHeight() {
    return AE2JNI.AE2TextureInfo_height_get(swigCPtr, this);
  }

  public void setHeight(int value) {
    AE2JNI.AE2TextureInfo_height_set(swigCPtr, this, value);
  }

  public boolean getFlipX() {
    return AE2JNI.AE2TextureInfo_flipX_get(swigCPtr, this);
  }

  public void setFlipX(boolean value) {
    AE2JNI.AE2TextureInfo_flipX_set(swigCPtr, this, value);
  }

  public boolean getFlipY() {
    return AE2JNI.AE2TextureInfo_flipY_get(swigCPtr, this);
  }

  public void setFlipY(boolean value) {
    AE2JNI.AE2TextureInfo_flipY_set(swigCPtr, this, value);
  }

  public AE2TextureInfo() {
    // Allocates a new native struct that this wrapper owns.
    this(AE2JNI.new_AE2TextureInfo(), true);
  }

}
