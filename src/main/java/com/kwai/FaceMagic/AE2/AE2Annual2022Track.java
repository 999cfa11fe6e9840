/*
 * Describes one track as an asset tag string, a duration float, a list of custom contents and a
 * list of photos. Each field is stored behind the object's long handle and reached through AE2JNI
 * getter and setter pairs. The two list getters return non-owning wrappers, or null for a 0
 * handle, so the track keeps ownership of the lists it holds.
 */
package com.kwai.FaceMagic.AE2;

public class AE2Annual2022Track {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public AE2Annual2022Track(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2Annual2022Track obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees only when owned, then zeroes the handle so that finalize() after an explicit delete does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2Annual2022Track(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAssetTag(String value) {
    AE2JNI.AE2Annual2022Track_assetTag_set(swigCPtr, this, value);
  }

  public String getAssetTag() {
    return AE2JNI.AE2Annual2022Track_assetTag_get(swigCPtr, this);
  }

  public void setContents(AE2Annual2022CustomContentVec value) {
    // A null value is passed as handle 0.
    AE2JNI.AE2Annual2022Track_contents_set(swigCPtr, this, AE2Annual2022CustomContentVec.getCPtr(value), value);
  }

  public AE2Annual2022CustomContentVec getContents() {
    long cPtr = AE2JNI.AE2Annual2022Track_contents_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AE2Annual2022CustomContentVec(cPtr, false);
  }

  public void setDuration(float value) {
    AE2JNI.AE2Annual2022Track_duration_set(swigCPtr, this, value);
  }

  public float getDuration() {
    return AE2JNI.AE2Annual2022Track_duration_get(swigCPtr, this);
  }

  public void setPhotos(AE2MVFilmingPhotoVec value) {
    AE2JNI.AE2Annual2022Track_photos_set(swigCPtr, this, AE2MVFilmingPhotoVec.getCPtr(value), value);
  }

  public AE2MVFilmingPhotoVec getPhotos() {
    long cPtr = AE2JNI.AE2Annual2022Track_photos_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AE2MVFilmingPhotoVec(cPtr, false);
  }

  public AE2Annual2022Track() {
    this(AE2JNI.new_AE2Annual2022Track(), true);
  }

}
