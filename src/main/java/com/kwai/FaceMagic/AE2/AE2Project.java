/*
 * Wraps a native project, exposing timeline frame values, output size, frame rate, validity, asset
 * lookup and a lock. Every getter and setter forwards the handle to AE2JNI and holds nothing in
 * Java. AE2Parser returns projects as owning wrappers, and swigSetCMemOwn lets a caller hand that
 * ownership away.
 */
package com.kwai.FaceMagic.AE2;

public class AE2Project {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  public AE2Project(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2Project obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2Project(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public double currentFrame() {
    return AE2JNI.AE2Project_currentFrame(swigCPtr, this);
  }

  public double inFrame() {
    return AE2JNI.AE2Project_inFrame(swigCPtr, this);
  }

  public double outFrame() {
    return AE2JNI.AE2Project_outFrame(swigCPtr, this);
  }

  public int width() {
    return AE2JNI.AE2Project_width(swigCPtr, this);
  }

  public int height() {
    return AE2JNI.AE2Project_height(swigCPtr, this);
  }

  public double frameRate() {
    return AE2JNI.AE2Project_frameRate(swigCPtr, this);
  }

  public double appliedStretch() {
    return AE2JNI.AE2Project_appliedStretch(swigCPtr, this);
  }

  public boolean isActive() {
    return AE2JNI.AE2Project_isActive(swigCPtr, this);
  }

  public boolean isValid() {
    return AE2JNI.AE2Project_isValid(swigCPtr, this);
  }

  /**
   * Looks up an asset by id: a zero result from the native call yields null, otherwise an owning
   * AE2Asset wrapper.
   */
  public AE2Asset getAssetWithId(String assetId) {
    long cPtr = AE2JNI.AE2Project_getAssetWithId(swigCPtr, this, assetId);
    return (cPtr == 0) ? null : new AE2Asset(cPtr, true);
  }

  public long imageAssetsMem() {
    return AE2JNI.AE2Project_imageAssetsMem(swigCPtr, this);
  }

  public AE2Project() {
    this(AE2JNI.new_AE2Project(), true);
  }

  /**
   * Uses a separate native entry from currentFrame(); this class does not tie the two together.
   */
  public double getCurrentFrame() {
    return AE2JNI.AE2Project_getCurrentFrame(swigCPtr, this);
  }

  public void setCurrentFrame(double value) {
    AE2JNI.AE2Project_setCurrentFrame(swigCPtr, this, value);
  }

  public void setInFrame(double value) {
    AE2JNI.AE2Project_setInFrame(swigCPtr, this, value);
  }

  public void setOutFrame(double value) {
    AE2JNI.AE2Project_setOutFrame(swigCPtr, this, value);
  }

  public void setWidth(int value) {
    AE2JNI.AE2Project_setWidth(swigCPtr, this, value);
  }

  public void setHeight(int value) {
    AE2JNI.AE2Project_setHeight(swigCPtr, this, value);
  }

  public void setFrameRate(double value) {
    AE2JNI.AE2Project_setFrameRate(swigCPtr, this, value);
  }

  /**
   * Returns a non-owning map view, built anew on each call and never null; deleting it leaves the
   * project's assets alone.
   */
  public AE2StringAssetMap assets() {
    return new AE2StringAssetMap(AE2JNI.AE2Project_assets(swigCPtr, this), false);
  }

  /**
   * Pair each lock() with an unlock(); tryLock() reports through its result whether the lock was
   * taken.
   */
  public void lock() {
    AE2JNI.AE2Project_lock(swigCPtr, this);
  }

  public void unlock() {
    AE2JNI.AE2Project_unlock(swigCPtr, this);
  }

  public boolean tryLock() {
    return AE2JNI.AE2Project_tryLock(swigCPtr, this);
  }

  /**
   * Setting false stops delete() and finalize from releasing the native project, so another holder
   * can free it; setting true makes this wrapper release it.
   */
  public void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

}
