/*
 * Wraps the native parser entry points that turn a resource description into an AE2Project, along
 * with the two nested resource records they read. A caller fills a Resource through its setters
 * (JSON file or data, asset directory, font path, key values, script and external asset vectors,
 * text-layer flag) and passes it to parseProjectFromResource. A ScriptResource plus an already
 * parsed project feeds parseExternalAssetsFromResource. Each wrapper here holds a native handle in
 * swigCPtr and an ownership flag in swigCMemOwn, and every property call forwards that handle to
 * AE2JNI, so no field value is kept on the Java side.
 */
package com.kwai.FaceMagic.AE2;

public class AE2Parser {
  /**
   * Native handle; it becomes 0 after delete(), and it is 0 from the start if the wrapper was
   * built around a zero pointer.
   */
  public transient long swigCPtr;
  /**
   * True when this wrapper is responsible for releasing the native object; delete() calls the
   * native release only while it is set.
   */
  public transient boolean swigCMemOwn;
  public AE2Parser(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null-tolerant handle accessor used when passing wrappers to AE2JNI: a null argument becomes
   * handle 0.
   */
  public static long getCPtr(AE2Parser obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Finalization funnels into delete(), so an owned object that was never released is freed when
   * the wrapper is collected; after an explicit delete() this does nothing.
   */
  public void finalize() {
    delete();
  }

  /**
   * Synchronized so that a finalizer and an explicit call cannot both release the object. The own
   * flag is cleared before the native delete and the handle is zeroed afterwards, so repeated
   * calls do nothing; a non-owning wrapper only forgets its handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AE2JNI.delete_AE2Parser(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes the resource's handle and the wrapper itself to AE2JNI. A zero result means no project
   * was produced and yields null; otherwise the returned AE2Project owns its native object, and
   * the caller must delete it or leave it to finalization.
   */
  public static AE2Project parseProjectFromResource(Resource res) {
    long cPtr = AE2JNI.AE2Parser_parseProjectFromResource(Resource.getCPtr(res), res);
    return (cPtr == 0) ? null : new AE2Project(cPtr, true);
  }

  public AE2Parser() {
    this(AE2JNI.new_AE2Parser(), true);
  }

  /**
   * Input record for parseProjectFromResource; every field lives in the native struct and is read
   * and written through AE2JNI on each call.
   */
  public static class Resource {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;
    public Resource(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(Resource obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          AE2JNI.delete_AE2Parser_Resource(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setJsonFile(String value) {
      AE2JNI.AE2Parser_Resource_jsonFile_set(swigCPtr, this, value);
    }

    public String getJsonFile() {
      return AE2JNI.AE2Parser_Resource_jsonFile_get(swigCPtr, this);
    }

    public void setJsonData(String value) {
      AE2JNI.AE2Parser_Resource_jsonData_set(swigCPtr, this, value);
    }

    public String getJsonData() {
      return AE2JNI.AE2Parser_Resource_jsonData_get(swigCPtr, this);
    }

    public void setAssetDir(String value) {
      AE2JNI.AE2Parser_Resource_assetDir_set(swigCPtr, this, value);
    }

    public String getAssetDir() {
      return AE2JNI.AE2Parser_Resource_assetDir_get(swigCPtr, this);
    }

    public void setFontPath(String value) {
      AE2JNI.AE2Parser_Resource_fontPath_set(swigCPtr, this, value);
    }

    public String getFontPath() {
      return AE2JNI.AE2Parser_Resource_fontPath_get(swigCPtr, this);
    }

    public void setKeyStr(String value) {
      AE2JNI.AE2Parser_Resource_keyStr_set(swigCPtr, this, value);
    }

    public String getKeyStr() {
      return AE2JNI.AE2Parser_Resource_keyStr_get(swigCPtr, this);
    }

    public void setKeyInt(int value) {
      AE2JNI.AE2Parser_Resource_keyInt_set(swigCPtr, this, value);
    }

    public int getKeyInt() {
      return AE2JNI.AE2Parser_Resource_keyInt_get(swigCPtr, this);
    }

    /**
     * Hands the vector's handle (0 for null) to the native field; the Java vector wrapper's own
     * ownership flag is left unchanged here.
     */
    public void setExternalAssetRes(AE2ScriptResVec value) {
      AE2JNI.AE2Parser_Resource_externalAssetRes_set(swigCPtr, this, AE2ScriptResVec.getCPtr(value), value);
    }

    /**
     * Returns a non-owning view of the native field: deleting it does not release the vector, and
     * a zero handle gives null. Each call makes a new wrapper.
     */
    public AE2ScriptResVec getExternalAssetRes() {
      long cPtr = AE2JNI.AE2Parser_Resource_externalAssetRes_get(swigCPtr, this);
      return (cPtr == 0) ? null : new AE2ScriptResVec(cPtr, false);
    }

    public void setScriptRes(AE2ScriptResVec value) {
      AE2JNI.AE2Parser_Resource_scriptRes_set(swigCPtr, this, AE2ScriptResVec.getCPtr(value), value);
    }

    /**
     * Same non-owning view as getExternalAssetRes, here for the script resources.
     */
    public AE2ScriptResVec getScriptRes() {
      long cPtr = AE2JNI.AE2Parser_Resource_scriptRes_get(swigCPtr, this);
      return (cPtr == 0) ? null : new AE2ScriptResVec(cPtr, false);
    }

    public void setReplaceTextLayer(boolean value) {
      AE2JNI.AE2Parser_Resource_replaceTextLayer_set(swigCPtr, this, value);
    }

    public boolean getReplaceTextLayer() {
      return AE2JNI.AE2Parser_Resource_replaceTextLayer_get(swigCPtr, this);
    }

    /**
     * Allocates a fresh native record owned by this wrapper.
     */
    public Resource() {
      this(AE2JNI.new_AE2Parser_Resource(), true);
    }

  }

  /**
   * Input for parseExternalAssetsFromResource, holding an assets directory and an index file name
   * in native fields.
   */
  public static class ScriptResource {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;
    public ScriptResource(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(ScriptResource obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          AE2JNI.delete_AE2Parser_ScriptResource(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void setAssetsDir(String value) {
      AE2JNI.AE2Parser_ScriptResource_assetsDir_set(swigCPtr, this, value);
    }

    public String getAssetsDir() {
      return AE2JNI.AE2Parser_ScriptResource_assetsDir_get(swigCPtr, this);
    }

    public void setIndexFileName(String value) {
      AE2JNI.AE2Parser_ScriptResource_indexFileName_set(swigCPtr, this, value);
    }

    public String getIndexFileName() {
      return AE2JNI.AE2Parser_ScriptResource_indexFileName_get(swigCPtr, this);
    }

    public ScriptResource() {
      this(AE2JNI.new_AE2Parser_ScriptResource(), true);
    }

  }

  /**
   * Unlike the project parsers, this wraps the result without a zero check, so the returned vector
   * is never null and owns whatever the native call returned. Null arguments are passed as handle
   * 0.
   */
  public static AE2AssetPtrVec parseExternalAssetsFromResource(ScriptResource res, AE2Project proj) {
    return new AE2AssetPtrVec(AE2JNI.AE2Parser_parseExternalAssetsFromResource(ScriptResource.getCPtr(res), res, AE2Project.getCPtr(proj), proj), true);
  }

  /**
   * Parses straight from a file path and an asset directory without building a Resource; it
   * returns null on a zero handle and an owning project otherwise.
   */
  public static AE2Project parseProjectFromFile(String filename, String assetsDir) {
    long cPtr = AE2JNI.AE2Parser_parseProjectFromFile(filename, assetsDir);
    return (cPtr == 0) ? null : new AE2Project(cPtr, true);
  }

}
