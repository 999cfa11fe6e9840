/*
 * Holds the settings for a repost in a native struct. These are the type, the photo list,
 * animation time and curve, head and tail time, frame rate, roll speed and curve, project size and
 * minimum project time. Each setter and getter moves one field across AE2JNI using the stored
 * pointer. AE2RepostKit's constructor takes a filled instance.
 */
package com.kwai.FaceMagic.AE2;

public class AE2RepostParams {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2RepostParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2RepostParams obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Clears the owner flag before the native delete and zeroes the pointer after it, so repeated
   * calls are no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2RepostParams(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public AE2RepostParams() {
    this(AE2JNI.new_AE2RepostParams(), true);
  }

  public void setType(RepostType value) {
    // The enum crosses as its swigValue integer. A null value throws NullPointerException before
    // any native call.
    AE2JNI.AE2RepostParams_type_set(swigCPtr, this, value.swigValue());
  }

  public RepostType getType() {
    // Maps the native integer back to a RepostType through swigToEnum.
    return RepostType.swigToEnum(AE2JNI.AE2RepostParams_type_get(swigCPtr, this));
  }

  public void setPhotos(AE2RepostPhotoVec value) {
    // A null list is sent as a zero pointer.
    AE2JNI.AE2RepostParams_photos_set(swigCPtr, this, AE2RepostPhotoVec.getCPtr(value), value);
  }

  public AE2RepostPhotoVec getPhotos() {
	long cPtr = AE2JNI.AE2RepostParams_photos_get(swigCPtr, this);
	// Null when the native pointer is 0. Otherwise it is a non-owning wrapper, so calling delete()
	// on it never passes the pointer to the native delete.
	return (cPtr == 0) ? null : new AE2RepostPhotoVec(cPtr, false);
  }

  public void setAnimTime(float value) {
    AE2JNI.AE2RepostParams_animTime_set(swigCPtr, this, value);
  }

  public float getAnimTime() {
    return AE2JNI.AE2RepostParams_animTime_get(swigCPtr, this);
  }

  public void setAnimBezier(AE2FourD value) {
    AE2JNI.AE2RepostParams_animBezier_set(swigCPtr, this, AE2FourD.getCPtr(value), value);
  }

  public AE2FourD getAnimBezier() {
    // Unlike getPhotos, the returned AE2FourD owns its pointer and passes it to the native delete
    // when deleted or finalized. The rollBezier and projectSize getters behave the same way.
    return new AE2FourD(AE2JNI.AE2RepostParams_animBezier_get(swigCPtr, this), true);
  }

  public void setHeadTime(float value) {
    AE2JNI.AE2RepostParams_headTime_set(swigCPtr, this, value);
  }

  public float getHeadTime() {
    return AE2JNI.AE2RepostParams_headTime_get(swigCPtr, this);
  }

  public void setTailTime(float value) {
    AE2JNI.AE2RepostParams_tailTime_set(swigCPtr, this, value);
  }

  public float getTailTime() {
    return AE2JNI.AE2RepostParams_tailTime_get(swigCPtr, this);
  }

  public void setFrameRate(float value) {
    AE2JNI.AE2RepostParams_frameRate_set(swigCPtr, this, value);
  }

  public float getFrameRate() {
    return AE2JNI.AE2RepostParams_frameRate_get(swigCPtr, this);
  }

  public void setRollSpeed(float value) {
    AE2JNI.AE2RepostParams_rollSpeed_set(swigCPtr, this, value);
  }

  public float getRollSpeed() {
    return AE2JNI.AE2RepostParams_rollSpeed_get(swigCPtr, this);
  }

  public void setRollBezier(AE2FourD value) {
    AE2JNI.AE2RepostParams_rollBezier_set(swigCPtr, this, AE2FourD.getCPtr(value), value);
  }

  public AE2FourD getRollBezier() {
    return new AE2FourD(AE2JNI.AE2RepostParams_rollBezier_get(swigCPtr, this), true);
  }

  public void setProjectSize(AE2TwoD value) {
    AE2JNI.AE2RepostParams_projectSize_set(swigCPtr, this, AE2TwoD.getCPtr(value), value);
  }

  public AE2TwoD getProjectSize() {
    return new AE2TwoD(AE2JNI.AE2RepostParams_projectSize_get(swigCPtr, this), true);
  }

  public void setMinProjectTime(float value) {
    AE2JNI.AE2RepostParams_minProjectTime_set(swigCPtr, this, value);
  }

  public float getMinProjectTime() {
    return AE2JNI.AE2RepostParams_minProjectTime_get(swigCPtr, this);
  }

}
