/*
 * Java mirror of a native integer enumeration with two values; swigToEnum maps an integer back to
 * its constant and throws for any value it lacks.
 */
package com.kwai.FaceMagic.AE2;

public enum RepostType {
  LongPicture(0),
  Atlas(1);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the value as an array index first, then scans all constants. Example: 1 indexes Atlas,
   * whose value matches, so it is returned at once; 5 is out of range, the scan finds nothing and
   * IllegalArgumentException is thrown.
   */
  public static RepostType swigToEnum(int swigValue) {
    RepostType[] swigValues = RepostType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RepostType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RepostType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RepostType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RepostType(int swigValue) {
    this.swigValue = swigValue;
    // Keeps the shared counter one past the latest explicit value, so after LongPicture(0) and
    // Atlas(1) it holds 2 for any constructor given no value.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RepostType(RepostType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  public final int swigValue;

  public static class SwigNext {
    public static int next = 0;
  }
}
