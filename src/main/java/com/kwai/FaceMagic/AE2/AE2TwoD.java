/*
 * Wraps a native two-component float value that is a kind of AE2Value, with x and y read and
 * written through AE2JNI on swigCPtr.
 */
package com.kwai.FaceMagic.AE2;

public class AE2TwoD extends AE2Value {
  public transient long swigCPtr;
  public transient boolean swigCMemOwnDerived;

  public AE2TwoD(long cPtr, boolean cMemoryOwn) {
    // The base class gets a separately upcast pointer and is always told it owns it. This class
    // tracks its own pointer and ownership in swigCPtr and swigCMemOwnDerived.
    super(AE2JNI.AE2TwoD_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public AE2TwoD() {
    this(AE2JNI.new_AE2TwoD__SWIG_0(), true);
  }

  public float x() {
    return AE2JNI.AE2TwoD_x(swigCPtr, this);
  }

  public float y() {
    return AE2JNI.AE2TwoD_y(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        AE2JNI.delete_AE2TwoD(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base wrapper's pointer is released after the derived one each time delete runs.
    super.delete();
  }

  public AE2TwoD(AE2TwoD other) {
    this(AE2JNI.new_AE2TwoD__SWIG_2(AE2TwoD.getCPtr(other), other), true);
  }

  public static long getCPtr(AE2TwoD obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void setX(float value) {
    AE2JNI.AE2TwoD_setX(swigCPtr, this, value);
  }

  public void setY(float value) {
    AE2JNI.AE2TwoD_setY(swigCPtr, this, value);
  }

  public void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    // The ownership change reaches both the derived flag and the base flag.
    super.swigSetCMemOwn(own);
  }

  public AE2TwoD(float x, float y) {
    this(AE2JNI.new_AE2TwoD__SWIG_1(x, y), true);
  }

}
