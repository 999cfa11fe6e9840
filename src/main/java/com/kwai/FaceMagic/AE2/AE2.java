/*
 * Exposes static helpers that forward to native functions through AE2JNI. They cover fixed-size
 * native arrays of AE2Color, AE2TwoD, AE2ThreeD, AE2FourD and AE2OneD, comparisons with EPS for
 * float and double, and a name lookup for an asset type. An array is made by its new_ method, read
 * and written by index with getitem and setitem, and released by the matching delete_ method. Each
 * array call passes both the raw pointer from getCPtr and the wrapper object itself, so the
 * wrapper stays reachable for the length of the native call.
 */
package com.kwai.FaceMagic.AE2;

public class AE2 implements AE2Constants {
  /**
   * A zero pointer from the native allocator becomes null. Any other pointer is wrapped with the
   * ownership flag set.
   */
  public static AE2Color new_AE2ColorArray(int nelements) {
    long cPtr = AE2JNI.new_AE2ColorArray(nelements);
    return (cPtr == 0) ? null : new AE2Color(cPtr, true);
  }

  /**
   * Only the native array is released here; the fields of the Java wrapper passed in are left as
   * they were.
   */
  public static void delete_AE2ColorArray(AE2Color ary) {
    AE2JNI.delete_AE2ColorArray(AE2Color.getCPtr(ary), ary);
  }

  /**
   * The index is not range-checked on the Java side, and the element comes back in a new wrapper
   * with the ownership flag set.
   */
  public static AE2Color AE2ColorArray_getitem(AE2Color ary, int index) {
    return new AE2Color(AE2JNI.AE2ColorArray_getitem(AE2Color.getCPtr(ary), ary, index), true);
  }

  /**
   * A null value reaches the native side as pointer 0, because getCPtr maps null to 0.
   */
  public static void AE2ColorArray_setitem(AE2Color ary, int index, AE2Color value) {
    AE2JNI.AE2ColorArray_setitem(AE2Color.getCPtr(ary), ary, index, AE2Color.getCPtr(value), value);
  }

  /**
   * The same pattern as the color array, repeated for each of the other element types below.
   */
  public static AE2TwoD new_AE2TwoDArray(int nelements) {
    long cPtr = AE2JNI.new_AE2TwoDArray(nelements);
    return (cPtr == 0) ? null : new AE2TwoD(cPtr, true);
  }

  public static void delete_AE2TwoDArray(AE2TwoD ary) {
    AE2JNI.delete_AE2TwoDArray(AE2TwoD.getCPtr(ary), ary);
  }

  public static AE2TwoD AE2TwoDArray_getitem(AE2TwoD ary, int index) {
    return new AE2TwoD(AE2JNI.AE2TwoDArray_getitem(AE2TwoD.getCPtr(ary), ary, index), true);
  }

  public static void AE2TwoDArray_setitem(AE2TwoD ary, int index, AE2TwoD value) {
    AE2JNI.AE2TwoDArray_setitem(AE2TwoD.getCPtr(ary), ary, index, AE2TwoD.getCPtr(value), value);
  }

  public static AE2ThreeD new_AE2ThreeDArray(int nelements) {
    long cPtr = AE2JNI.new_AE2ThreeDArray(nelements);
    return (cPtr == 0) ? null : new AE2ThreeD(cPtr, true);
  }

  public static void delete_AE2ThreeDArray(AE2ThreeD ary) {
    AE2JNI.delete_AE2ThreeDArray(AE2ThreeD.getCPtr(ary), ary);
  }

  public static AE2ThreeD AE2ThreeDArray_getitem(AE2ThreeD ary, int index) {
    return new AE2ThreeD(AE2JNI.AE2ThreeDArray_getitem(AE2ThreeD.getCPtr(ary), ary, index), true);
  }

  public static void AE2ThreeDArray_setitem(AE2ThreeD ary, int index, AE2ThreeD value) {
    AE2JNI.AE2ThreeDArray_setitem(AE2ThreeD.getCPtr(ary), ary, index, AE2ThreeD.getCPtr(value), value);
  }

  public static AE2FourD new_AE2FourDArray(int nelements) {
    long cPtr = AE2JNI.new_AE2FourDArray(nelements);
    return (cPtr == 0) ? null : new AE2FourD(cPtr, true);
  }

  public static void delete_AE2FourDArray(AE2FourD ary) {
    AE2JNI.delete_AE2FourDArray(AE2FourD.getCPtr(ary), ary);
  }

  public static AE2FourD AE2FourDArray_getitem(AE2FourD ary, int index) {
    return new AE2FourD(AE2JNI.AE2FourDArray_getitem(AE2FourD.getCPtr(ary), ary, index), true);
  }

  public static void AE2FourDArray_setitem(AE2FourD ary, int index, AE2FourD value) {
    AE2JNI.AE2FourDArray_setitem(AE2FourD.getCPtr(ary), ary, index, AE2FourD.getCPtr(value), value);
  }

  public static AE2OneD new_AE2OneDArray(int nelements) {
    long cPtr = AE2JNI.new_AE2OneDArray(nelements);
    return (cPtr == 0) ? null : new AE2OneD(cPtr, true);
  }

  public static void delete_AE2OneDArray(AE2OneD ary) {
    AE2JNI.delete_AE2OneDArray(AE2OneD.getCPtr(ary), ary);
  }

  public static AE2OneD AE2OneDArray_getitem(AE2OneD ary, int index) {
    return new AE2OneD(AE2JNI.AE2OneDArray_getitem(AE2OneD.getCPtr(ary), ary, index), true);
  }

  public static void AE2OneDArray_setitem(AE2OneD ary, int index, AE2OneD value) {
    AE2JNI.AE2OneDArray_setitem(AE2OneD.getCPtr(ary), ary, index, AE2OneD.getCPtr(value), value);
  }

  /**
   * The float overloads use the native entries ending in _SWIG_0. A call with int arguments, such
   * as isEqualWithEPS(1, 2), resolves to this float version because float is more specific than
   * double. Making either argument a double, as in isEqualWithEPS(1.0f, 2.0), selects the double
   * version further down.
   */
  public static boolean isEqualWithEPS(float l, float r) {
    return AE2JNI.isEqualWithEPS__SWIG_0(l, r);
  }

  public static boolean isLessWithEPS(float l, float r) {
    return AE2JNI.isLessWithEPS__SWIG_0(l, r);
  }

  public static boolean isLessEqualWithEPS(float l, float r) {
    return AE2JNI.isLessEqualWithEPS__SWIG_0(l, r);
  }

  public static boolean isGreaterWithEPS(float l, float r) {
    return AE2JNI.isGreaterWithEPS__SWIG_0(l, r);
  }

  public static boolean isGreaterEqualWithEPS(float l, float r) {
    return AE2JNI.isGreaterEqualWithEPS__SWIG_0(l, r);
  }

  /**
   * Both closedness flags are handed straight to the native check, with no handling on the Java
   * side.
   */
  public static boolean isInsideWithEPS(float value, float lowerLimit, float upLimit, boolean leftClosed, boolean rightClosed) {
    return AE2JNI.isInsideWithEPS__SWIG_0(value, lowerLimit, upLimit, leftClosed, rightClosed);
  }

  /**
   * The omitted rightClosed is not filled in here. This overload calls its own native entry,
   * _SWIG_1, so any value used for the missing flag is set natively, and the same holds for the
   * three-argument form.
   */
  public static boolean isInsideWithEPS(float value, float lowerLimit, float upLimit, boolean leftClosed) {
    return AE2JNI.isInsideWithEPS__SWIG_1(value, lowerLimit, upLimit, leftClosed);
  }

  public static boolean isInsideWithEPS(float value, float lowerLimit, float upLimit) {
    return AE2JNI.isInsideWithEPS__SWIG_2(value, lowerLimit, upLimit);
  }

  /**
   * The double overloads mirror the float ones, using the _SWIG_1 comparison entries and _SWIG_3
   * to _SWIG_5 for isInsideWithEPS.
   */
  public static boolean isEqualWithEPS(double l, double r) {
    return AE2JNI.isEqualWithEPS__SWIG_1(l, r);
  }

  public static boolean isLessWithEPS(double l, double r) {
    return AE2JNI.isLessWithEPS__SWIG_1(l, r);
  }

  public static boolean isLessEqualWithEPS(double l, double r) {
    return AE2JNI.isLessEqualWithEPS__SWIG_1(l, r);
  }

  public static boolean isGreaterWithEPS(double l, double r) {
    return AE2JNI.isGreaterWithEPS__SWIG_1(l, r);
  }

  public static boolean isGreaterEqualWithEPS(double l, double r) {
    return AE2JNI.isGreaterEqualWithEPS__SWIG_1(l, r);
  }

  public static boolean isInsideWithEPS(double value, double lowerLimit, double upLimit, boolean leftClosed, boolean rightClosed) {
    return AE2JNI.isInsideWithEPS__SWIG_3(value, lowerLimit, upLimit, leftClosed, rightClosed);
  }

  public static boolean isInsideWithEPS(double value, double lowerLimit, double upLimit, boolean leftClosed) {
    return AE2JNI.isInsideWithEPS__SWIG_4(value, lowerLimit, upLimit, leftClosed);
  }

  public static boolean isInsideWithEPS(double value, double lowerLimit, double upLimit) {
    return AE2JNI.isInsideWithEPS__SWIG_5(value, lowerLimit, upLimit);
  }

  public static String getAssetTypeName(AE2AssetType type) {
    // swigValue() turns the enum into the int that crosses JNI. A null type throws
    // NullPointerException before any native call is made.
    return AE2JNI.getAssetTypeName(type.swigValue());
  }

}
