/*
 * Wraps a native album photo record. Every getter and setter reads or writes the native fields
 * directly through AE2JNI on each call, and nothing is cached in Java, so values set through one
 * wrapper are seen through any other wrapper of the same pointer. The no-argument constructor
 * allocates a new native record that this wrapper owns, and delete or finalize frees it.
 */
package com.kwai.FaceMagic.AE2;

public class AE2AlbumPhoto {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2AlbumPhoto(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2AlbumPhoto obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native delete, and the pointer is zeroed either way, so a
   * second delete, or finalize running after an explicit delete, does not free the native record
   * again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2AlbumPhoto(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAssetTag(String value) {
    AE2JNI.AE2AlbumPhoto_assetTag_set(swigCPtr, this, value);
  }

  public String getAssetTag() {
    return AE2JNI.AE2AlbumPhoto_assetTag_get(swigCPtr, this);
  }

  public void setCustomImagePath(String value) {
    AE2JNI.AE2AlbumPhoto_customImagePath_set(swigCPtr, this, value);
  }

  public String getCustomImagePath() {
    return AE2JNI.AE2AlbumPhoto_customImagePath_get(swigCPtr, this);
  }

  public void setDuraiton(double value) {
    AE2JNI.AE2AlbumPhoto_duraiton_set(swigCPtr, this, value);
  }

  public double getDuraiton() {
    return AE2JNI.AE2AlbumPhoto_duraiton_get(swigCPtr, this);
  }

  public void setGroupId(int value) {
    AE2JNI.AE2AlbumPhoto_groupId_set(swigCPtr, this, value);
  }

  public int getGroupId() {
    return AE2JNI.AE2AlbumPhoto_groupId_get(swigCPtr, this);
  }

  public void setPaths(AE2StringVec value) {
    // A null value reaches the native side as pointer 0, because getCPtr maps null to 0.
    AE2JNI.AE2AlbumPhoto_paths_set(swigCPtr, this, AE2StringVec.getCPtr(value), value);
  }

  public AE2StringVec getPaths() {
    // Returns a non-owning view of the native field, or null for a zero pointer. Calling delete on
    // the view only sets its pointer to zero, and changes made through it act on this photo's own
    // list.
    long cPtr = AE2JNI.AE2AlbumPhoto_paths_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AE2StringVec(cPtr, false);
  }

  public void setTextMarker(String value) {
    AE2JNI.AE2AlbumPhoto_textMarker_set(swigCPtr, this, value);
  }

  public String getTextMarker() {
    return AE2JNI.AE2AlbumPhoto_textMarker_get(swigCPtr, this);
  }

  public AE2AlbumPhoto() {
    this(AE2JNI.new_AE2AlbumPhoto(), true);
  }

}
