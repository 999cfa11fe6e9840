/*
 * Wraps a native asset record behind a long handle so Java code can read and write its fields
 * through static calls on AE2JNI. Each accessor passes the handle and this object to one native
 * function, and nothing is cached in Java. Native memory is released by delete, called directly or
 * from finalize, and only when this wrapper owns it. Nested values such as the extra requirement
 * and visible time ranges come back as non-owning wrappers around the returned native pointers.
 */
package com.kwai.FaceMagic.AE2;

public class AE2Asset {
  /**
   * Address of the native object; it is 0 once delete has run, and every accessor forwards it
   * unchanged.
   */
  public transient long swigCPtr;
  /**
   * True when this wrapper must free the native object; a wrapper built with false never frees it.
   */
  public transient boolean swigCMemOwn;
  
  /**
   * Adopts an existing native pointer; pass true only when delete should release it.
   */
  public AE2Asset(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Lets callers pass a possibly null wrapper to native code, because null maps to 0 instead of
   * throwing.
   */
  public static long getCPtr(AE2Asset obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Hands ownership to the native side or takes it back; after setting false, delete only drops
   * the handle.
   */
  public void swigSetCMemOwn(boolean value) {
    swigCMemOwn = value;
  }

  /**
   * Can run more than once: the handle is zeroed on the first call, so later calls and the
   * finalizer do nothing. The flag is cleared before the native delete, so this wrapper cannot
   * free the same pointer twice, and synchronized stops an explicit call and the finalizer from
   * racing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2Asset(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Creates a new native asset of the given type that this wrapper owns; a null type throws
   * NullPointerException before any native call.
   */
  public AE2Asset(AE2AssetType assetType) {
    this(AE2JNI.new_AE2Asset(assetType.swigValue()), true);
  }

  /**
   * Copies fields from baseAsset into this asset on the native side; a null baseAsset is sent as
   * handle 0.
   */
  public void copyFrom(AE2Asset baseAsset) {
    AE2JNI.AE2Asset_copyFrom(swigCPtr, this, AE2Asset.getCPtr(baseAsset), baseAsset);
  }

  public void setAdaptTime(boolean value) {
    AE2JNI.AE2Asset_adaptTime_set(swigCPtr, this, value);
  }

  public boolean getAdaptTime() {
    return AE2JNI.AE2Asset_adaptTime_get(swigCPtr, this);
  }

  public void setBNeedFaceDect(boolean value) {
    AE2JNI.AE2Asset_bNeedFaceDect_set(swigCPtr, this, value);
  }

  public boolean getBNeedFaceDect() {
    return AE2JNI.AE2Asset_bNeedFaceDect_get(swigCPtr, this);
  }

  public boolean isCompAsset() {
    return AE2JNI.AE2Asset_isCompAsset(swigCPtr, this);
  }

  /**
   * Stores the enum's integer code, so a null value throws NullPointerException.
   */
  public void setEndType(AssetEndType value) {
    AE2JNI.AE2Asset_endType_set(swigCPtr, this, value.swigValue());
  }

  public AssetEndType getEndType() {
    return AssetEndType.swigToEnum(AE2JNI.AE2Asset_endType_get(swigCPtr, this));
  }

  public void setExtraRequirement(AE2AssetExtraRequirement value) {
    AE2JNI.AE2Asset_extraRequirement_set(swigCPtr, this, AE2AssetExtraRequirement.getCPtr(value), value);
  }

  /**
   * Returns null when the native pointer is 0, and otherwise a wrapper made with ownership false,
   * so deleting that wrapper leaves the native object in place.
   */
  public AE2AssetExtraRequirement getExtraRequirement() {
    long cPtr = AE2JNI.AE2Asset_extraRequirement_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AE2AssetExtraRequirement(cPtr, false);
  }

  public void setHeight(int value) {
    AE2JNI.AE2Asset_height_set(swigCPtr, this, value);
  }

  public int getHeight() {
    return AE2JNI.AE2Asset_height_get(swigCPtr, this);
  }

  public void setIsTranslucent(boolean value) {
    AE2JNI.AE2Asset_isTranslucent_set(swigCPtr, this, value);
  }

  public boolean getIsTranslucent() {
    return AE2JNI.AE2Asset_isTranslucent_get(swigCPtr, this);
  }

  public void setLandmark(String value) {
    AE2JNI.AE2Asset_landmark_set(swigCPtr, this, value);
  }

  public String getLandmark() {
    return AE2JNI.AE2Asset_landmark_get(swigCPtr, this);
  }

  public void setMetadata(String value) {
    AE2JNI.AE2Asset_metadata_set(swigCPtr, this, value);
  }

  public String getMetadata() {
    return AE2JNI.AE2Asset_metadata_get(swigCPtr, this);
  }

  public void setName(String value) {
    AE2JNI.AE2Asset_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return AE2JNI.AE2Asset_name_get(swigCPtr, this);
  }

  public void setPath(String value) {
    AE2JNI.AE2Asset_path_set(swigCPtr, this, value);
  }

  public String getPath() {
    return AE2JNI.AE2Asset_path_get(swigCPtr, this);
  }

  public void setRefCount(int value) {
    AE2JNI.AE2Asset_refCount_set(swigCPtr, this, value);
  }

  public int getRefCount() {
    return AE2JNI.AE2Asset_refCount_get(swigCPtr, this);
  }

  public void setRefId(String value) {
    AE2JNI.AE2Asset_refId_set(swigCPtr, this, value);
  }

  public String getRefId() {
    return AE2JNI.AE2Asset_refId_get(swigCPtr, this);
  }

  public void setReplaceable(boolean value) {
    AE2JNI.AE2Asset_replaceable_set(swigCPtr, this, value);
  }

  public boolean getReplaceable() {
    return AE2JNI.AE2Asset_replaceable_get(swigCPtr, this);
  }

  public void setResDir(String value) {
    AE2JNI.AE2Asset_resDir_set(swigCPtr, this, value);
  }

  public String getResDir() {
    return AE2JNI.AE2Asset_resDir_get(swigCPtr, this);
  }

  public void setType(AE2AssetType value) {
    AE2JNI.AE2Asset_type_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Maps the stored code back through AE2AssetType.swigToEnum, which throws
   * IllegalArgumentException for a code with no constant.
   */
  public AE2AssetType getType() {
    return AE2AssetType.swigToEnum(AE2JNI.AE2Asset_type_get(swigCPtr, this));
  }

  public void setUseExternalDecoder(boolean value) {
    AE2JNI.AE2Asset_useExternalDecoder_set(swigCPtr, this, value);
  }

  public boolean getUseExternalDecoder() {
    return AE2JNI.AE2Asset_useExternalDecoder_get(swigCPtr, this);
  }

  public void setVisibleTime(AE2TimeRangeVec value) {
    AE2JNI.AE2Asset_visibleTime_set(swigCPtr, this, AE2TimeRangeVec.getCPtr(value), value);
  }

  public AE2TimeRangeVec getVisibleTime() {
    long cPtr = AE2JNI.AE2Asset_visibleTime_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AE2TimeRangeVec(cPtr, false);
  }

  public void setWidth(int value) {
    AE2JNI.AE2Asset_width_set(swigCPtr, this, value);
  }

  public int getWidth() {
    return AE2JNI.AE2Asset_width_get(swigCPtr, this);
  }

}
