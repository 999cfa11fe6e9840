/*
 * Wraps a native RGBA colour whose four float channels are read and written through AE2JNI, each
 * call passing swigCPtr. Two native pointers are kept. The AE2Value base receives an upcast
 * pointer that it always owns, while swigCPtr and swigCMemOwnDerived track this class's own
 * pointer.
 */
package com.kwai.FaceMagic.AE2;

public class AE2Color extends AE2Value {
  public transient long swigCPtr;
  public transient boolean swigCMemOwnDerived;

  public AE2Color(long cPtr, boolean cMemoryOwn) {
    // super must run first, so the upcast happens before the fields are set; the base gets
    // ownership true whatever cMemoryOwn is.
    super(AE2JNI.AE2Color_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2Color obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Keeps the derived and base ownership flags in step, so both frees are enabled or skipped
   * together.
   */
  @Override
  public void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  @Override
public void finalize() {
    delete();
  }

  /**
   * Frees the derived pointer only if it is owned, then continues to super.delete, so the base
   * pointer is released as well.
   */
  @Override
public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        AE2JNI.delete_AE2Color(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public AE2Color() {
    this(AE2JNI.new_AE2Color__SWIG_0(), true);
  }

  public AE2Color(float r, float g, float b, float a) {
    this(AE2JNI.new_AE2Color__SWIG_1(r, g, b, a), true);
  }

  public AE2Color(AE2Color other) {
    this(AE2JNI.new_AE2Color__SWIG_2(AE2Color.getCPtr(other), other), true);
  }

  public float r() {
    return AE2JNI.AE2Color_r(swigCPtr, this);
  }

  public float g() {
    return AE2JNI.AE2Color_g(swigCPtr, this);
  }

  public float b() {
    return AE2JNI.AE2Color_b(swigCPtr, this);
  }

  public float a() {
    return AE2JNI.AE2Color_a(swigCPtr, this);
  }

  public void setR(float value) {
    AE2JNI.AE2Color_setR(swigCPtr, this, value);
  }

  public void setG(float value) {
    AE2JNI.AE2Color_setG(swigCPtr, this, value);
  }

  public void setB(float value) {
    AE2JNI.AE2Color_setB(swigCPtr, this, value);
  }

  public void setA(float value) {
    AE2JNI.AE2Color_setA(swigCPtr, this, value);
  }

}
