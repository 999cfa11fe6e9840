/*
 * Wraps a native logger object whose lifetime follows swigCMemOwn, and which swigSetCMemOwn lets a
 * caller give up. The nested Version enum numbers its constants in declaration order through its
 * own SwigNext counter. Version_Default is 0, Version_1 to Version_28 are 1 to 28 and Version_Max
 * is 29, for 30 values in all.
 */
package com.kwai.FaceMagic.AE2;

public class AE2Logger {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2Logger(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2Logger obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clearing the flag before delete or finalize leaves the native logger alive for whichever side
   * now owns it.
   */
  public void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2Logger(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public enum Version {
    Version_Default,
    Version_1,
    Version_2,
    Version_3,
    Version_4,
    Version_5,
    Version_6,
    Version_7,
    Version_8,
    Version_9,
    Version_10,
    Version_11,
    Version_12,
    Version_13,
    Version_14,
    Version_15,
    Version_16,
    Version_17,
    Version_18,
    Version_19,
    Version_20,
    Version_21,
    Version_22,
    Version_23,
    Version_24,
    Version_25,
    Version_26,
    Version_27,
    Version_28,
    Version_Max;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * swigToEnum(29) hits the index fast path and returns Version_Max. Values such as 30 or -1
     * fail both the index check and the scan, so an IllegalArgumentException is thrown.
     */
    public static Version swigToEnum(int swigValue) {
      Version[] swigValues = Version.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Version swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Version.class + " with value " + swigValue);
    }

    private Version() {
      this.swigValue = SwigNext.next++;
    }

    private Version(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Version(Version swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    public final int swigValue;

    /**
     * Nested because an enum constructor may not read the enum's own non-constant static fields.
     */
    public static class SwigNext {
      public static int next = 0;
    }
  }

  public AE2Logger() {
    this(AE2JNI.new_AE2Logger(), true);
  }

}
