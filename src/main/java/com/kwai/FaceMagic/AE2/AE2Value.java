/*
 * Wraps a native value whose kind can be tested with the is... predicates or read as an
 * AE2ValueType from type(). Each call passes swigCPtr to AE2JNI. Subclasses such as AE2TwoD pass
 * this class an upcast pointer and release it through super.delete.
 */
package com.kwai.FaceMagic.AE2;

public class AE2Value {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2Value(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public AE2Value() {
    this(AE2JNI.new_AE2Value(), true);
  }

  public boolean isColor() {
    return AE2JNI.AE2Value_isColor(swigCPtr, this);
  }

  public boolean isCurves() {
    return AE2JNI.AE2Value_isCurves(swigCPtr, this);
  }

  public boolean isDoc() {
    return AE2JNI.AE2Value_isDoc(swigCPtr, this);
  }

  public boolean isFourD() {
    return AE2JNI.AE2Value_isFourD(swigCPtr, this);
  }

  public boolean isOneD() {
    return AE2JNI.AE2Value_isOneD(swigCPtr, this);
  }

  public boolean isShape() {
    return AE2JNI.AE2Value_isShape(swigCPtr, this);
  }

  public boolean isString() {
    return AE2JNI.AE2Value_isString(swigCPtr, this);
  }

  public boolean isThreeD() {
    return AE2JNI.AE2Value_isThreeD(swigCPtr, this);
  }

  public boolean isTwoD() {
    return AE2JNI.AE2Value_isTwoD(swigCPtr, this);
  }

  public boolean isValid() {
    return AE2JNI.AE2Value_isValid(swigCPtr, this);
  }

  public AE2ValueType type() {
    // The native int kind goes through AE2ValueType.swigToEnum, which throws
    // IllegalArgumentException for a number with no matching constant.
    return AE2ValueType.swigToEnum(AE2JNI.AE2Value_type(swigCPtr, this));
  }

  /**
   * Clears the pointer on the first call and frees the native value only if still owned, so later
   * calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2Value(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static long getCPtr(AE2Value obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Only flips the flag; a later delete frees the native value only if own is true by then.
   */
  public void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

}
