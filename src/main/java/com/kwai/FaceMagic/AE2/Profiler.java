/*
 * Java handles to native profiling objects reached through AE2JNI. Each Profiler and ResourceScore
 * holds a raw pointer and an ownership flag, and its query, accessor and add methods pass that
 * pointer together with the wrapper itself to AE2JNI. getCurrentResourceScore, getResourceScore
 * and profile take an AE2Project, pass its pointer (zero for null) and wrap the returned pointer
 * as owned, so delete or finalize frees it. ResourceScore exposes per-field getters and setters, a
 * natively computed total and an add that combines two scores. Once delete has run the pointer is
 * zero, and later calls hand zero to native code.
 */
package com.kwai.FaceMagic.AE2;

public class Profiler {
  /**
   * When true, delete frees the native object; wrappers built by the static factories start with
   * it set, and swigSetCMemOwn can clear it so that some other owner frees the memory instead.
   */
  public transient boolean swigCMemOwn;

  /**
   * Native address, or zero once delete has run.
   */
  public transient long swigCPtr;

  public Profiler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets a nullable Profiler be passed to native calls, with null becoming address zero.
   */
  public static long getCPtr(Profiler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static float getResourceScoreVersion() {
    return AE2JNI.Profiler_getResourceScoreVersion();
  }

  /**
   * Garbage collection falls back to delete, which frees the native object only if this wrapper
   * still owns it.
   */
  @Override
  public void finalize() {
    delete();
  }

  public long avAssetCount() {
    return AE2JNI.Profiler_avAssetCount(swigCPtr, this);
  }

  public long effectCount() {
    return AE2JNI.Profiler_effectCount(swigCPtr, this);
  }

  public long layerCount() {
    return AE2JNI.Profiler_layerCount(swigCPtr, this);
  }

  public long maskCount() {
    return AE2JNI.Profiler_maskCount(swigCPtr, this);
  }

  public long maxRenderAssetCount() {
    return AE2JNI.Profiler_maxRenderAssetCount(swigCPtr, this);
  }

  public long maxRenderEffectCount() {
    return AE2JNI.Profiler_maxRenderEffectCount(swigCPtr, this);
  }

  public long maxRenderLayerCount() {
    return AE2JNI.Profiler_maxRenderLayerCount(swigCPtr, this);
  }

  public long maxRenderMaskCount() {
    return AE2JNI.Profiler_maxRenderMaskCount(swigCPtr, this);
  }

  /**
   * Clearing the flag before the native delete and zeroing the pointer afterwards make a second
   * call, including the one from finalize, a no-op; synchronized keeps two threads from freeing
   * the same address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_Profiler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static ResourceScore getCurrentResourceScore(AE2Project project) {
    return new ResourceScore(AE2JNI.Profiler_getCurrentResourceScore(AE2Project.getCPtr(project), project), true);
  }

  public static ResourceScore getResourceScore(AE2Project project) {
    return new ResourceScore(AE2JNI.Profiler_getResourceScore(AE2Project.getCPtr(project), project), true);
  }

  /**
   * The returned wrapper owns the native profiler, so the caller frees it with delete, or finalize
   * does so later.
   */
  public static Profiler profile(AE2Project project) {
    return new Profiler(AE2JNI.Profiler_profile(AE2Project.getCPtr(project), project), true);
  }

  public void swigSetCMemOwn(boolean own) {
	    swigCMemOwn = own;
	  }
  public static class ResourceScore {
	  public transient boolean swigCMemOwn;

	  public transient long swigCPtr;

	  /**
	   * Wraps an existing native score; cMemoryOwn decides whether delete frees it.
	   */
	  public ResourceScore(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  public static long getCPtr(ResourceScore obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  @Override
	  public void finalize() {
	    delete();
	  }

	  /**
	   * Allocates a fresh native score that this wrapper owns.
	   */
	  public ResourceScore() {
	    this(AE2JNI.new_Profiler_ResourceScore(), true);
	  }

	  public void setDetailLog(String value) {
	    AE2JNI.Profiler_ResourceScore_detailLog_set(swigCPtr, this, value);
	  }

	  public String getDetailLog() {
	    return AE2JNI.Profiler_ResourceScore_detailLog_get(swigCPtr, this);
	  }

	  public void setEffectScore(float value) {
	    AE2JNI.Profiler_ResourceScore_effectScore_set(swigCPtr, this, value);
	  }

	  public float getEffectScore() {
	    return AE2JNI.Profiler_ResourceScore_effectScore_get(swigCPtr, this);
	  }

	  public void setFrame(double value) {
	    AE2JNI.Profiler_ResourceScore_frame_set(swigCPtr, this, value);
	  }

	  public double getFrame() {
	    return AE2JNI.Profiler_ResourceScore_frame_get(swigCPtr, this);
	  }

	  public void setLayerName(String value) {
	    AE2JNI.Profiler_ResourceScore_layerName_set(swigCPtr, this, value);
	  }

	  public String getLayerName() {
	    return AE2JNI.Profiler_ResourceScore_layerName_get(swigCPtr, this);
	  }

	  public void setLayerSingleScore(float value) {
	    AE2JNI.Profiler_ResourceScore_layerSingleScore_set(swigCPtr, this, value);
	  }

	  public float getLayerSingleScore() {
	    return AE2JNI.Profiler_ResourceScore_layerSingleScore_get(swigCPtr, this);
	  }

	  public void setLayerSize(String value) {
	    AE2JNI.Profiler_ResourceScore_layerSize_set(swigCPtr, this, value);
	  }

	  public String getLayerSize() {
	    return AE2JNI.Profiler_ResourceScore_layerSize_get(swigCPtr, this);
	  }

	  public void setMaskScore(float value) {
	    AE2JNI.Profiler_ResourceScore_maskScore_set(swigCPtr, this, value);
	  }

	  public float getMaskScore() {
	    return AE2JNI.Profiler_ResourceScore_maskScore_get(swigCPtr, this);
	  }

	  public void setMatteScore(float value) {
	    AE2JNI.Profiler_ResourceScore_matteScore_set(swigCPtr, this, value);
	  }

	  public float getMatteScore() {
	    return AE2JNI.Profiler_ResourceScore_matteScore_get(swigCPtr, this);
	  }

	  /**
	   * Computed by native code from the stored fields; the Java side holds only the pointer, not
	   * the values.
	   */
	  public float total() {
	    return AE2JNI.Profiler_ResourceScore_total(swigCPtr, this);
	  }

	  /**
	   * Same release rule as Profiler.delete: owned memory is freed once, then the pointer is
	   * zeroed.
	   */
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        AE2JNI.delete_Profiler_ResourceScore(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  /**
	   * This score's pointer goes first and other's second; a null other is sent as address zero.
	   */
	  public void add(ResourceScore other) {
	    AE2JNI.Profiler_ResourceScore_add(swigCPtr, this, ResourceScore.getCPtr(other), other);
	  }

	}
}
