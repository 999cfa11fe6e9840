/*
 * Wraps a native renderer through which callers swap textures and attach extra data for assets
 * found by refId, and clear its caches. Every method forwards the native handle, owned or
 * borrowed, to one AE2JNI call.
 */
package com.kwai.FaceMagic.AE2;

public class AE2AssetRenderer {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public AE2AssetRenderer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(AE2AssetRenderer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public void swigSetCMemOwn(boolean value) {
    swigCMemOwn = value;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2AssetRenderer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2AssetRenderer() {
    this(AE2JNI.new_AE2AssetRenderer(), true);
  }

  /**
   * The shorter overload passes only refId and the texture id; the retain and _flipy arguments of
   * the longer overload are not sent at all.
   */
  public boolean replaceTextureWithId(String refId, int textureId) {
    return AE2JNI.AE2AssetRenderer_replaceTextureWithId__SWIG_0(swigCPtr, this, refId, textureId);
  }

  public boolean replaceTextureWithId(String refId, int textureId, int retain, int _flipy) {
    return AE2JNI.AE2AssetRenderer_replaceTextureWithId__SWIG_1(swigCPtr, this, refId, textureId, retain, _flipy);
  }

  public void invalidate() {
    AE2JNI.AE2AssetRenderer_invalidate(swigCPtr, this);
  }

  public void invalidateFrameCache() {
    AE2JNI.AE2AssetRenderer_invalidateFrameCache(swigCPtr, this);
  }

  public void invalidatePreComp() {
    AE2JNI.AE2AssetRenderer_invalidatePreComp(swigCPtr, this);
  }

  public void invalidateReplacedCache() {
    AE2JNI.AE2AssetRenderer_invalidateReplacedCache(swigCPtr, this);
  }

  public void invalidateDisplayModeCache() {
    AE2JNI.AE2AssetRenderer_invalidateDisplayModeCache(swigCPtr, this);
  }

  /**
   * Returns the native call's boolean result; a null extraData is sent as handle 0.
   */
  public boolean setAssetExtraData(String refId, AE2AssetExtraData extraData) {
    return AE2JNI.AE2AssetRenderer_setAssetExtraData(swigCPtr, this, refId, AE2AssetExtraData.getCPtr(extraData), extraData);
  }

  public AE2AssetExtraData getAssetExtraData(String refId) {
    // The wrapper never owns the native data, so deleting it frees nothing. Unlike the getters in
    // AE2Asset, a 0 pointer is not turned into null here.
    return new AE2AssetExtraData(AE2JNI.AE2AssetRenderer_getAssetExtraData(swigCPtr, this, refId), false);
  }

  public void setShouldLoadReplaceableAssets(boolean flag) {
    AE2JNI.AE2AssetRenderer_setShouldLoadReplaceableAssets(swigCPtr, this, flag);
  }

}
