/*
 * Names how an asset behaves at its end (unknown, loop or stop) with the native ints 0, 1 and 2,
 * and swigToEnum maps those ints back to constants.
 */
package com.kwai.FaceMagic.AE2;

public enum AssetEndType {
  kAssetEndType_Unknown(0),
  kAssetEndType_Loop(1),
  kAssetEndType_Stop(2);

  public final int swigValue() {
    return swigValue;
  }

  public static AssetEndType swigToEnum(int swigValue) {
    AssetEndType[] swigValues = AssetEndType.class.getEnumConstants();
    // Each explicit value equals its ordinal, so lookups of 0 to 2 hit this index check.
    // swigToEnum(5) falls through the scan and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AssetEndType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AssetEndType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AssetEndType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AssetEndType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AssetEndType(AssetEndType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  public final int swigValue;

  public static class SwigNext {
    public static int next = 0;
  }
}
