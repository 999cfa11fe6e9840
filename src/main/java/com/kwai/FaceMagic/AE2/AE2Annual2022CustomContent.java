/*
 * Holds a name string and a path string on an object behind a long handle, reading and writing
 * both through AE2JNI calls. delete(), also run from finalize(), frees the handle only when
 * swigCMemOwn is true and then sets it to 0, so repeat calls do nothing.
 */
package com.kwai.FaceMagic.AE2;

public class AE2Annual2022CustomContent {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public AE2Annual2022CustomContent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AE2Annual2022CustomContent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2Annual2022CustomContent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setName(String value) {
    AE2JNI.AE2Annual2022CustomContent_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return AE2JNI.AE2Annual2022CustomContent_name_get(swigCPtr, this);
  }

  public void setPath(String value) {
    AE2JNI.AE2Annual2022CustomContent_path_set(swigCPtr, this, value);
  }

  public String getPath() {
    return AE2JNI.AE2Annual2022CustomContent_path_get(swigCPtr, this);
  }

  public AE2Annual2022CustomContent() {
    // The no-argument constructor always owns the object it creates.
    this(AE2JNI.new_AE2Annual2022CustomContent(), true);
  }

}
