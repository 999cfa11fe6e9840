/*
 * Wraps a native record of album photo template settings: a data string, a tag, a replace count,
 * and leading, trailing and raw duration doubles. Each getter and setter reads or writes one field
 * of the native object through AE2JNI using swigCPtr. Nothing is cached on the Java side, so
 * changes show in every wrapper that shares the pointer.
 */
package com.kwai.FaceMagic.AE2;

public class AlbumPhotoTemplate {
  public transient long swigCPtr;
  /**
   * Set by the no-argument constructor; decides whether delete frees the native record.
   */
  public transient boolean swigCMemOwn;

  public AlbumPhotoTemplate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public AlbumPhotoTemplate() {
    this(AE2JNI.new_AlbumPhotoTemplate(), true);
  }

  public String getData() {
    return AE2JNI.AlbumPhotoTemplate_data_get(swigCPtr, this);
  }

  public double getLeading() {
    return AE2JNI.AlbumPhotoTemplate_leading_get(swigCPtr, this);
  }

  public double getRawDuration() {
    return AE2JNI.AlbumPhotoTemplate_rawDuration_get(swigCPtr, this);
  }

  public int getReplaceCount() {
    return AE2JNI.AlbumPhotoTemplate_replaceCount_get(swigCPtr, this);
  }

  public String getTag() {
    return AE2JNI.AlbumPhotoTemplate_tag_get(swigCPtr, this);
  }

  public double getTrailing() {
    return AE2JNI.AlbumPhotoTemplate_trailing_get(swigCPtr, this);
  }

  /**
   * Zeroes the pointer on the first call and frees the record only if owned, so later calls do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AlbumPhotoTemplate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static long getCPtr(AlbumPhotoTemplate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void setData(String data) {
    // The string goes to the native setter on each call, and getData reads it back from the native
    // side again.
    AE2JNI.AlbumPhotoTemplate_data_set(swigCPtr, this, data);
  }

  public void setLeading(double leading) {
    AE2JNI.AlbumPhotoTemplate_leading_set(swigCPtr, this, leading);
  }

  public void setRawDuration(double rawDuration) {
    AE2JNI.AlbumPhotoTemplate_rawDuration_set(swigCPtr, this, rawDuration);
  }

  public void setReplaceCount(int replaceCount) {
    AE2JNI.AlbumPhotoTemplate_replaceCount_set(swigCPtr, this, replaceCount);
  }

  public void setTag(String tag) {
    AE2JNI.AlbumPhotoTemplate_tag_set(swigCPtr, this, tag);
  }

  public void setTrailing(double trailing) {
    AE2JNI.AlbumPhotoTemplate_trailing_set(swigCPtr, this, trailing);
  }

}
