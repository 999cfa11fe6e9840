/*
 * Wraps a native per-asset data object and fills it from face data: copyFromData passes the float
 * buffer and face count of an AE2FaceData to nativeCopyFromData, together with this object's
 * handle.
 */
package com.kwai.FaceMagic.AE2;

import java.nio.FloatBuffer;

public class AE2AssetExtraData {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public AE2AssetExtraData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(AE2AssetExtraData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2AssetExtraData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2AssetExtraData() {
    this(AE2JNI.new_AE2AssetExtraData(), true);
  }

  /**
   * Declared on this class rather than on AE2JNI, so its JNI implementation is bound by this
   * class's name.
   */
  public native void nativeCopyFromData(long nativeHandle, FloatBuffer pointsAndPose, int faceCount);

  /**
   * A null data argument throws NullPointerException before the native call.
   */
  public void copyFromData(AE2FaceData data) {
    nativeCopyFromData(swigCPtr, data.pointsAndPose, data.faceCount);
  }
}
