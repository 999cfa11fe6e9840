/*
 * Maps asset kinds to the fixed integer codes used on the native side, and converts both ways with
 * swigValue and swigToEnum.
 */
package com.kwai.FaceMagic.AE2;

public enum AE2AssetType {
  kAssetType_Unknown(0),
  kAssetType_Image(1),
  kAssetType_ImageSeq(2),
  kAssetType_Video(3),
  kAssetType_Comp(4),
  kAssetType_PlaceHolder(5),
  kAssetType_Lut(6),
  kAssetType_CompAnim(7),
  kAssetType_Font(8),
  kAssetType_Color(9),
  kAssetType_Text(10),
  kAssetType_ColorGrad(11),
  kAssetType_TextAnimComp(12),
  kAssetType_LyricAnimComp(13),
  kAssetType_Audio(14),
  kAssetType_Sprite(15);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * First tries the fast path, which works when a code equals its declaration position, as with 0
   * to 15 here: code 3 finds kAssetType_Video at index 3 directly. Otherwise it scans every
   * constant and throws IllegalArgumentException when none matches, for example with 16 or -1.
   */
  public static AE2AssetType swigToEnum(int swigValue) {
    AE2AssetType[] swigValues = AE2AssetType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AE2AssetType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AE2AssetType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AE2AssetType() {
    this.swigValue = SwigNext.next++;
  }

  private AE2AssetType(int swigValue) {
    this.swigValue = swigValue;
    // Records the next code for any later constant that is declared without an explicit value.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AE2AssetType(AE2AssetType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  public final int swigValue;

  /**
   * Holds the running counter between constructor calls, because an enum constructor cannot read
   * the enum's own non-constant static fields.
   */
  public static class SwigNext {
    public static int next;
  }
}
