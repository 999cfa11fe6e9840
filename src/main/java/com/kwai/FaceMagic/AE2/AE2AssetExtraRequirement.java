/*
 * Wraps a native record of boolean requirement flags, plus a few int and string settings, that an
 * asset may carry. Every property is a get and set pair that forwards the native handle to a
 * matching AE2JNI call, so values live only in native memory. Instances made with the no-argument
 * constructor own their native object. Those returned from AE2Asset.getExtraRequirement do not own
 * it, and delete on them only clears the handle.
 */
package com.kwai.FaceMagic.AE2;

public class AE2AssetExtraRequirement {
  /**
   * Native address; after delete it is 0, and the accessors then pass 0 to native code.
   */
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public AE2AssetExtraRequirement(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(AE2AssetExtraRequirement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Frees the native record only when it is owned, and zeroes the handle either way, so repeated
   * calls and finalization do nothing further.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2AssetExtraRequirement(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a new native record that this wrapper owns and frees on delete.
   */
  public AE2AssetExtraRequirement() {
    this(AE2JNI.new_AE2AssetExtraRequirement(), true);
  }

  /**
   * The int is passed through as is; Java enforces no range on it.
   */
  public void setClipBodyType(int value) {
    AE2JNI.AE2AssetExtraRequirement_clipBodyType_set(swigCPtr, this, value);
  }

  public int getClipBodyType() {
    return AE2JNI.AE2AssetExtraRequirement_clipBodyType_get(swigCPtr, this);
  }

  public void setRequireClipBody(boolean value) {
    AE2JNI.AE2AssetExtraRequirement_requireClipBody_set(swigCPtr, this, value);
  }

  public boolean getRequireClipBody() {
    return AE2JNI.AE2AssetExtraRequirement_requireClipBody_get(swigCPtr, this);
  }

  public void setRequireClipFace(boolean value) {
    AE2JNI.AE2AssetExtraRequirement_requireClipFace_set(swigCPtr, this, value);
  }

  public boolean getRequireClipFace() {
    return AE2JNI.AE2AssetExtraRequirement_requireClipFace_get(swigCPtr, this);
  }

  public void setRequireClipHead(boolean value) {
    AE2JNI.AE2AssetExtraRequirement_requireClipHead_set(swigCPtr, this, value);
  }

  public boolean getRequireClipHead() {
    return AE2JNI.AE2AssetExtraRequirement_requireClipHead_get(swigCPtr, this);
  }

  public void setRequireFace(boolean value) {
    AE2JNI.AE2AssetExtraRequirement_requireFace_set(swigCPtr, this, value);
  }

  public boolean getRequireFace() {
    return AE2JNI.AE2AssetExtraRequirement_requireFace_get(swigCPtr, this);
  }

  public void setRequireFacialReco(boolean value) {
    AE2JNI.AE2AssetExtraRequirement_requireFacialReco_set(swigCPtr, this, value);
  }

  public boolean getRequireFacialReco() {
    return AE2JNI.AE2AssetExtraRequirement_requireFacialReco_get(swigCPtr, this);
  }

  public void setRequireInpainting(boolean value) {
    AE2JNI.AE2AssetExtraRequirement_requireInpainting_set(swigCPtr, this, value);
  }

  public boolean getRequireInpainting() {
    return AE2JNI.AE2AssetExtraRequirement_requireInpainting_get(swigCPtr, this);
  }

  public void setRequireSelectFrameTime(boolean value) {
    AE2JNI.AE2AssetExtraRequirement_requireSelectFrameTime_set(swigCPtr, this, value);
  }

  public boolean getRequireSelectFrameTime() {
    return AE2JNI.AE2AssetExtraRequirement_requireSelectFrameTime_get(swigCPtr, this);
  }

  public void setRequireServerProcessing(boolean value) {
    AE2JNI.AE2AssetExtraRequirement_requireServerProcessing_set(swigCPtr, this, value);
  }

  public boolean getRequireServerProcessing() {
    return AE2JNI.AE2AssetExtraRequirement_requireServerProcessing_get(swigCPtr, this);
  }

  /**
   * Stored as a raw int, with no conversion or validation in Java.
   */
  public void setSelectFrameTime(int value) {
    AE2JNI.AE2AssetExtraRequirement_selectFrameTime_set(swigCPtr, this, value);
  }

  public int getSelectFrameTime() {
    return AE2JNI.AE2AssetExtraRequirement_selectFrameTime_get(swigCPtr, this);
  }

  /**
   * Passed straight to native code; Java makes no null or format check.
   */
  public void setServiceReturnMediaType(String value) {
    AE2JNI.AE2AssetExtraRequirement_serviceReturnMediaType_set(swigCPtr, this, value);
  }

  public String getServiceReturnMediaType() {
    return AE2JNI.AE2AssetExtraRequirement_serviceReturnMediaType_get(swigCPtr, this);
  }

  public void setServiceType(String value) {
    AE2JNI.AE2AssetExtraRequirement_serviceType_set(swigCPtr, this, value);
  }

  public String getServiceType() {
    return AE2JNI.AE2AssetExtraRequirement_serviceType_get(swigCPtr, this);
  }

}
