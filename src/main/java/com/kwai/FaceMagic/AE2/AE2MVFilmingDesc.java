/*
 * Wraps a native description record and exposes its fields as getter/setter pairs, each forwarding
 * swigCPtr through AE2JNI so the values are held on the native side. Resource path, server flag,
 * theme id, frame rate, project width and height, and seed are scalars. Photos and tracks are
 * vectors, and their getters wrap the native member without taking ownership. The record is
 * released through delete, called explicitly or by finalize, and only when this wrapper owns the
 * pointer.
 */
package com.kwai.FaceMagic.AE2;

public class AE2MVFilmingDesc {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public AE2MVFilmingDesc(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public AE2MVFilmingDesc() {
    this(AE2JNI.new_AE2MVFilmingDesc(), true);
  }

  public static long getCPtr(AE2MVFilmingDesc obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees an owned record once, then zeroes swigCPtr so that later calls and finalize skip the
   * free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2MVFilmingDesc(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setResourcePath(String value) {
    AE2JNI.AE2MVFilmingDesc_resourcePath_set(swigCPtr, this, value);
  }

  public String getResourcePath() {
    return AE2JNI.AE2MVFilmingDesc_resourcePath_get(swigCPtr, this);
  }

  public void setIsServer(boolean value) {
    AE2JNI.AE2MVFilmingDesc_isServer_set(swigCPtr, this, value);
  }

  public boolean getIsServer() {
    return AE2JNI.AE2MVFilmingDesc_isServer_get(swigCPtr, this);
  }

  public void setThemeId(String value) {
    AE2JNI.AE2MVFilmingDesc_themeId_set(swigCPtr, this, value);
  }

  public String getThemeId() {
    return AE2JNI.AE2MVFilmingDesc_themeId_get(swigCPtr, this);
  }

  public void setFrameRate(double value) {
    AE2JNI.AE2MVFilmingDesc_frameRate_set(swigCPtr, this, value);
  }

  public double getFrameRate() {
    return AE2JNI.AE2MVFilmingDesc_frameRate_get(swigCPtr, this);
  }

  public void setProjectWidth(int value) {
    AE2JNI.AE2MVFilmingDesc_projectWidth_set(swigCPtr, this, value);
  }

  public int getProjectWidth() {
    return AE2JNI.AE2MVFilmingDesc_projectWidth_get(swigCPtr, this);
  }

  public void setProjectHeight(int value) {
    AE2JNI.AE2MVFilmingDesc_projectHeight_set(swigCPtr, this, value);
  }

  public int getProjectHeight() {
    return AE2JNI.AE2MVFilmingDesc_projectHeight_get(swigCPtr, this);
  }

  public void setPhotos(AE2MVFilmingPhotoVec value) {
    // Passes the vector's native pointer, or 0 when value is null, to the native setter.
    AE2JNI.AE2MVFilmingDesc_photos_set(swigCPtr, this, AE2MVFilmingPhotoVec.getCPtr(value), value);
  }

  public AE2MVFilmingPhotoVec getPhotos() {
    long cPtr = AE2JNI.AE2MVFilmingDesc_photos_get(swigCPtr, this);
    // A pointer of 0 gives null; otherwise the returned vector has ownership false, so deleting it
    // leaves the native member in place.
    return (cPtr == 0) ? null : new AE2MVFilmingPhotoVec(cPtr, false);
  }

  public void setTracks(AE2Annual2022TrackVec value) {
    AE2JNI.AE2MVFilmingDesc_tracks_set(swigCPtr, this, AE2Annual2022TrackVec.getCPtr(value), value);
  }

  public AE2Annual2022TrackVec getTracks() {
    long cPtr = AE2JNI.AE2MVFilmingDesc_tracks_get(swigCPtr, this);
    // Follows the same rule as getPhotos: null for a 0 pointer, else a non-owning wrapper.
    return (cPtr == 0) ? null : new AE2Annual2022TrackVec(cPtr, false);
  }

  public void setSeed(long value) {
    AE2JNI.AE2MVFilmingDesc_seed_set(swigCPtr, this, value);
  }

  public long getSeed() {
    return AE2JNI.AE2MVFilmingDesc_seed_get(swigCPtr, this);
  }

}
