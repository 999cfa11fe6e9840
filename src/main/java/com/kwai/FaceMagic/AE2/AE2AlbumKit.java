/*
 * Wraps a native album kit built from an AE2Parser.Resource. It gives access to the kit's project,
 * a validity check, the asset list and single assets by index, and it accepts a vector of album
 * photos. Instance methods pass swigCPtr along with this to AE2JNI, so they rely on a pointer that
 * is still live; delete sets that pointer to zero.
 */
package com.kwai.FaceMagic.AE2;

public class AE2AlbumKit {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2AlbumKit(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2AlbumKit obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2AlbumKit(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2Project proj() {
    long cPtr = AE2JNI.AE2AlbumKit_proj(swigCPtr, this);
    // A zero pointer becomes null. Any other project is wrapped with the ownership flag set.
    return (cPtr == 0) ? null : new AE2Project(cPtr, true);
  }

  public boolean isValidAlbumProj() {
    return AE2JNI.AE2AlbumKit_isValidAlbumProj(swigCPtr, this);
  }

  public int assetsSize() {
    return AE2JNI.AE2AlbumKit_assetsSize(swigCPtr, this);
  }

  public AE2ElveNorVec assets() {
    // Built with the ownership flag false, so calling delete on the returned vector only sets its
    // pointer to zero and leaves the native list in place.
    return new AE2ElveNorVec(AE2JNI.AE2AlbumKit_assets(swigCPtr, this), false);
  }

  public AE2ElveNor asset(int index) {
    // No range check on index here, and the result is wrapped as owned.
    return new AE2ElveNor(AE2JNI.AE2AlbumKit_asset(swigCPtr, this, index), true);
  }

  public AE2AlbumKit(AE2Parser.Resource res) {
    this(AE2JNI.new_AE2AlbumKit(AE2Parser.Resource.getCPtr(res), res), true);
  }

  public boolean setAlbumPhotos(AE2AlbumPhotoVec albumPhotos) {
    return AE2JNI.AE2AlbumKit_setAlbumPhotos(swigCPtr, this, AE2AlbumPhotoVec.getCPtr(albumPhotos), albumPhotos);
  }

  public void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

}
