/*
 * Holds a native pointer and an ownership flag. delete, which finalize also runs, frees the native
 * layer only when the flag is set, then sets the pointer to zero so that later calls do nothing.
 */
package com.kwai.FaceMagic.AE2;

public class AE2AVLayer {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public AE2AVLayer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2AVLayer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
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
        AE2JNI.delete_AE2AVLayer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }


  public void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

}
