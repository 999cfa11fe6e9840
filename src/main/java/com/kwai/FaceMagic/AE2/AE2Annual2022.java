/*
 * Wraps an AE2MVFilming subclass whose handle is kept twice: the base gets an upcast handle, and
 * swigCPtr holds the derived one with its own ownership flag, swigCMemOwnDerived. delete() frees
 * the derived handle if it is owned and then calls the base delete, and swigSetCMemOwn changes
 * both flags together.
 */
package com.kwai.FaceMagic.AE2;

public class AE2Annual2022 extends AE2MVFilming {
  public transient boolean swigCMemOwnDerived;
  public transient long swigCPtr;

  public AE2Annual2022(long cPtr, boolean cMemoryOwn) {
    super(AE2JNI.AE2Annual2022_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2Annual2022 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        AE2JNI.delete_AE2Annual2022(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public AE2Annual2022(AE2MVFilmingDesc desc) {
    this(AE2JNI.new_AE2Annual2022(AE2MVFilmingDesc.getCPtr(desc), desc), true);
  }

  public static AE2Annual2022 newInstance(AE2MVFilmingDesc desc) {
    long cPtr = AE2JNI.AE2Annual2022_newInstance(AE2MVFilmingDesc.getCPtr(desc), desc);
    // A 0 handle from the factory becomes null instead of a wrapper.
    return (cPtr == 0) ? null : new AE2Annual2022(cPtr, true);
  }

  public void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

}
