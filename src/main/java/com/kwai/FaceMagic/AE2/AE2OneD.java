/*
 * Wraps a native single-float value that is also an AE2Value, keeping its own pointer and
 * ownership flag beside those of the base class.
 */
package com.kwai.FaceMagic.AE2;

public class AE2OneD extends AE2Value {
  public transient boolean swigCMemOwnDerived;
  public transient long swigCPtr;

  public AE2OneD(long cPtr, boolean cMemoryOwn) {
    // The base class receives the upcast pointer with ownership true, while this class's flag
    // follows cMemoryOwn.
    super(AE2JNI.AE2OneD_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public AE2OneD() {
    this(AE2JNI.new_AE2OneD__SWIG_0(), true);
  }

  public float x() {
    return AE2JNI.AE2OneD_x(swigCPtr, this);
  }

  public static long getCPtr(AE2OneD obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        AE2JNI.delete_AE2OneD(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Releases the derived pointer first, then lets AE2Value release its own pointer.
    super.delete();
  }

  public AE2OneD(float initVal) {
    this(AE2JNI.new_AE2OneD__SWIG_1(initVal), true);
  }

  public void setX(float val) {
    AE2JNI.AE2OneD_setX(swigCPtr, this, val);
  }

  public void swigSetCMemOwn(boolean own) {
    // Both flags change together, so the two pointers share one ownership state.
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  public AE2OneD(final AE2OneD other) {
    this(AE2JNI.new_AE2OneD__SWIG_2(getCPtr(other), other), true);
  }

}
