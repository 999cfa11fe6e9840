/*
 * Lists the kinds of value an AE2Value reports, and swigToEnum maps the native int back to a
 * constant.
 */
package com.kwai.FaceMagic.AE2;

public enum AE2ValueType {
  /**
   * Each constant uses the no-argument constructor, so values count up from 0. kValueType_NoValue
   * is 0 and kValueType_Curves is 9.
   */
  kValueType_NoValue,
  kValueType_ThreeD,
  kValueType_TwoD,
  kValueType_OneD,
  kValueType_Color,
  kValueType_Shape,
  kValueType_Doc,
  kValueType_String,
  kValueType_FourD,
  kValueType_Curves;

  public final int swigValue() {
    return swigValue;
  }

  public static AE2ValueType swigToEnum(int swigValue) {
    AE2ValueType[] swigValues = AE2ValueType.class.getEnumConstants();
    // Fast path for when the value equals the ordinal. swigToEnum(2) returns kValueType_TwoD at
    // once, while 10 fails the bound check, finds no match in the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AE2ValueType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AE2ValueType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AE2ValueType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AE2ValueType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AE2ValueType(AE2ValueType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  public final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  public static class SwigNext {
    public static int next = 0;
  }
}
