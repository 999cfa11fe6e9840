/*
 * Java handle to a native three-component float value (x, y, z) that also acts as an AE2Value. It
 * holds two native references, each with its own ownership flag: the base class gets an upcast
 * pointer from AE2JNI, and swigCPtr keeps the derived one. Accessors use the derived pointer.
 */
package com.kwai.FaceMagic.AE2;

public class AE2ThreeD extends AE2Value {
  public transient long swigCPtr;
  public transient boolean swigCMemOwnDerived;

  public AE2ThreeD(long cPtr, boolean cMemoryOwn) {
    // The base always owns the upcast pointer, whatever cMemoryOwn says; only the derived pointer
    // follows the argument.
    super(AE2JNI.AE2ThreeD_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2ThreeD obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        AE2JNI.delete_AE2ThreeD(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The derived pointer is released first, then the base class releases its upcast pointer.
    super.delete();
  }

  public void setX(float value) {
    AE2JNI.AE2ThreeD_setX(swigCPtr, this, value);
  }

  public float x() {
    return AE2JNI.AE2ThreeD_x(swigCPtr, this);
  }

  public void setY(float value) {
    AE2JNI.AE2ThreeD_setY(swigCPtr, this, value);
  }

  public float y() {
    return AE2JNI.AE2ThreeD_y(swigCPtr, this);
  }

  public void setZ(float value) {
    AE2JNI.AE2ThreeD_setZ(swigCPtr, this, value);
  }

  public float z() {
    return AE2JNI.AE2ThreeD_z(swigCPtr, this);
  }

  public AE2ThreeD() {
    this(AE2JNI.new_AE2ThreeD__SWIG_0(), true);
  }

  @SuppressWarnings("unchecked")
  public AE2ThreeD(float x, float y, float z) {
    this(AE2JNI.new_AE2ThreeD__SWIG_1(x, y, z), true);
  }

  @SuppressWarnings("unchecked")
  public AE2ThreeD(AE2ThreeD rhs) {
    this(AE2JNI.new_AE2ThreeD__SWIG_2(AE2ThreeD.getCPtr(rhs), rhs), true);
  }

  public void swigSetCMemOwn(boolean own) {
    // Both ownership flags change together, so giving ownership away stops both native deletes.
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

}
