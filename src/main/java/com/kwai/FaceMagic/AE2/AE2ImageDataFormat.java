/*
 * Maps image data format constants to the ints used on the native side. Constants declared without
 * arguments number themselves from SwigNext.next in declaration order. Unknown is therefore 0,
 * NV21 1, NV12 2, I420 3, RGBA 4 and VIDEOTOOLBOX 5.
 */
package com.kwai.FaceMagic.AE2;

public enum AE2ImageDataFormat {
  kImageDataFormat_Unknown,
  kImageDataFormat_NV21,
  kImageDataFormat_NV12,
  kImageDataFormat_I420,
  kImageDataFormat_RGBA,
  kImageDataFormat_VIDEOTOOLBOX;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the value as an array index first, so 4 returns kImageDataFormat_RGBA directly. It falls
   * back to a linear scan for custom numbering and throws IllegalArgumentException for values such
   * as -1 or 6.
   */
  public static AE2ImageDataFormat swigToEnum(int swigValue) {
    AE2ImageDataFormat[] swigValues = AE2ImageDataFormat.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AE2ImageDataFormat swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AE2ImageDataFormat.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AE2ImageDataFormat() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AE2ImageDataFormat(int swigValue) {
    this.swigValue = swigValue;
    // Sets the counter so that later argument-less constants continue from value+1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AE2ImageDataFormat(AE2ImageDataFormat swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  public final int swigValue;

  /**
   * The counter lives in a nested class because Java forbids enum constructors from reading the
   * enum's own non-constant static fields.
   */
  public static class SwigNext {
    public static int next = 0;
  }
}
