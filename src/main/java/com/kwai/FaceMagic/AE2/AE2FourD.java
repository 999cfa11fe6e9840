/*
 * Wraps a native four-component float value (x, y, z, w) that the JNI layer reads and writes
 * through swigCPtr. Each getter and setter passes the pointer and this wrapper to the matching
 * AE2JNI call. The object keeps its own pointer here and hands an upcast pointer to AE2Value, with
 * a separate ownership flag at each level.
 */
package com.kwai.FaceMagic.AE2;

public class AE2FourD extends AE2Value {
  public transient long swigCPtr;

  public AE2FourD() {
    this(AE2JNI.new_AE2FourD__SWIG_0(), true);
  }

  public float w() {
    return AE2JNI.AE2FourD_w(swigCPtr, this);
  }

  public float x() {
    return AE2JNI.AE2FourD_x(swigCPtr, this);
  }

  public float y() {
    return AE2JNI.AE2FourD_y(swigCPtr, this);
  }

  public float z() {
    return AE2JNI.AE2FourD_z(swigCPtr, this);
  }

  public transient boolean swigCMemOwnDerived;

  /**
   * The base class always gets the upcast pointer with ownership true, while cMemoryOwn only
   * decides whether delete here frees the derived native object.
   */
  public AE2FourD(long cPtr, boolean cMemoryOwn) {
    super(AE2JNI.AE2FourD_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2FourD obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Ownership is cleared and swigCPtr zeroed, so a later call such as the one from finalize skips
   * the native free; the base class's delete runs afterwards in every case.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        AE2JNI.delete_AE2FourD(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public AE2FourD(AE2FourD other) {
    this(AE2JNI.new_AE2FourD__SWIG_2(getCPtr(other), other), true);
  }

  public void setX(float x_) {
    AE2JNI.AE2FourD_setX(swigCPtr, this, x_);
  }

  public void setY(float y_) {
    AE2JNI.AE2FourD_setY(swigCPtr, this, y_);
  }

  public void setZ(float z_) {
    AE2JNI.AE2FourD_setZ(swigCPtr, this, z_);
  }

  public void setW(float w_) {
    AE2JNI.AE2FourD_setW(swigCPtr, this, w_);
  }

  /**
   * Passes the flag on to the base class too, so both ownership levels change together.
   */
  @Override
  public void swigSetCMemOwn(boolean own) {
    this.swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }


  public AE2FourD(float x, float y, float z, float w) {
    this(AE2JNI.new_AE2FourD__SWIG_1(x, y, z, w), true);
  }

}
