/*
 * Keeps the state the SWIG proxies read back in two process-wide tables keyed by handle number:
 * one map of named field values per struct handle, and one list per vector handle. A new_* call
 * takes the next number from a counter that starts at 1, so no handle is 0. The first field or
 * vector call on a handle creates its entry. A delete_* call drops both entries for that handle.
 * Each field key joins the struct name and the field name, so a getter reads back only what its
 * own setter stored, and a field never set reads as 0, false or an empty string.
 */
package com.kwai.FaceMagic.AE2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the FaceMagic AE2 native library's JNI entry (SWIG bindings): the native
 * effects engine is not loaded here. Handles made by the new_* calls are plain numbers; struct
 * fields set through the bindings and vector elements are kept on the Java side, so a value
 * reads back as written. Every other call does nothing and answers zero, false or empty, as
 * for an engine with nothing loaded.
 */
public class AE2JNI {
  private static final AtomicLong nextHandle = new AtomicLong(1);
  private static final Map<Long, Map<String, Object>> fields = new HashMap<>();
  private static final Map<Long, List<Object>> lists = new HashMap<>();

  private static long alloc() {
    return nextHandle.getAndIncrement();
  }

  private static synchronized void free(long handle) {
    fields.remove(handle);
    lists.remove(handle);
  }

  private static synchronized Map<String, Object> field(long handle) {
    Map<String, Object> map = fields.get(handle);
    if (map == null) {
      map = Collections.synchronizedMap(new HashMap<String, Object>());
      fields.put(handle, map);
    }
    return map;
  }

  private static synchronized List<Object> list(long handle) {
    List<Object> list = lists.get(handle);
    if (list == null) {
      list = Collections.synchronizedList(new ArrayList<Object>());
      lists.put(handle, list);
    }
    return list;
  }

  private static Object orDefault(Object value, Object def) {
    return value != null ? value : def;
  }

  public static long AE2AlbumKit_asset(long a0, Object a1, int a2) { return 0L; }
  public static long AE2AlbumKit_assets(long a0, Object a1) { return 0L; }
  public static int AE2AlbumKit_assetsSize(long a0, Object a1) { return 0; }
  public static boolean AE2AlbumKit_isValidAlbumProj(long a0, Object a1) { return false; }
  public static long AE2AlbumKit_proj(long a0, Object a1) { return 0L; }
  public static boolean AE2AlbumKit_setAlbumPhotos(long a0, Object a1, long a2, Object a3) { return false; }
  /**
   * A native std::vector reports a capacity at least as large as its size, and reserve can raise
   * it. Here capacity always equals the current size, and the reserve call for every vector type
   * does nothing, so code that reserves and then checks capacity sees no change. The same holds
   * for each other *_capacity and *_reserve pair below.
   */
  public static long AE2AlbumPhotoVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2AlbumPhotoVec_clear(long a0, Object a1) { list(a0).clear(); }
  /**
   * The vector stores the caller's handle number itself, not a copy of the object. A std::vector
   * that holds values would copy the element in. Here, later writes through the added handle show
   * up in the vector's element. If that handle is then passed to its delete_* call, the element's
   * fields fall back to their defaults. Every other doAdd and doSet on handle-valued vectors in
   * this class works the same way.
   */
  public static void AE2AlbumPhotoVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2AlbumPhotoVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2AlbumPhotoVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2AlbumPhotoVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2AlbumPhotoVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2AlbumPhotoVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2AlbumPhotoVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2AlbumPhotoVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2AlbumPhotoVec_reserve(long a0, Object a1, long a2) {}
  public static String AE2AlbumPhoto_assetTag_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2AlbumPhoto_assetTag"), ""); }
  public static void AE2AlbumPhoto_assetTag_set(long a0, Object a1, String a2) { field(a0).put("AE2AlbumPhoto_assetTag", a2); }
  public static String AE2AlbumPhoto_customImagePath_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2AlbumPhoto_customImagePath"), ""); }
  public static void AE2AlbumPhoto_customImagePath_set(long a0, Object a1, String a2) { field(a0).put("AE2AlbumPhoto_customImagePath", a2); }
  public static double AE2AlbumPhoto_duraiton_get(long a0, Object a1) { return (Double) orDefault(field(a0).get("AE2AlbumPhoto_duraiton"), 0.0); }
  public static void AE2AlbumPhoto_duraiton_set(long a0, Object a1, double a2) { field(a0).put("AE2AlbumPhoto_duraiton", a2); }
  public static int AE2AlbumPhoto_groupId_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2AlbumPhoto_groupId"), 0); }
  public static void AE2AlbumPhoto_groupId_set(long a0, Object a1, int a2) { field(a0).put("AE2AlbumPhoto_groupId", a2); }
  /**
   * A struct-typed member, such as this vector, is kept as the handle number last passed to its
   * setter. If nothing was set, the getter answers 0. The native getter instead answers the
   * address of the member inside its owner, which is never 0 for a live owner. Every other *_get
   * returning a long for a struct member in this class works the same way.
   */
  public static long AE2AlbumPhoto_paths_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2AlbumPhoto_paths"), 0L); }
  /**
   * The native setter copies the given object into the owner's member. Here only the handle number
   * is stored, so the owner and the caller share one object. A later vector add through that
   * handle changes what this field reads, for example adding two photos after the set makes the
   * owner's paths vector hold two entries. Deleting the passed object afterwards leaves the field
   * pointing at a number whose tables are gone.
   */
  public static void AE2AlbumPhoto_paths_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2AlbumPhoto_paths", a2); }
  public static String AE2AlbumPhoto_textMarker_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2AlbumPhoto_textMarker"), ""); }
  public static void AE2AlbumPhoto_textMarker_set(long a0, Object a1, String a2) { field(a0).put("AE2AlbumPhoto_textMarker", a2); }
  public static long AE2Annual2022CustomContentVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2Annual2022CustomContentVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2Annual2022CustomContentVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2Annual2022CustomContentVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2Annual2022CustomContentVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2Annual2022CustomContentVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2Annual2022CustomContentVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2Annual2022CustomContentVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2Annual2022CustomContentVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2Annual2022CustomContentVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2Annual2022CustomContentVec_reserve(long a0, Object a1, long a2) {}
  public static String AE2Annual2022CustomContent_name_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Annual2022CustomContent_name"), ""); }
  public static void AE2Annual2022CustomContent_name_set(long a0, Object a1, String a2) { field(a0).put("AE2Annual2022CustomContent_name", a2); }
  public static String AE2Annual2022CustomContent_path_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Annual2022CustomContent_path"), ""); }
  public static void AE2Annual2022CustomContent_path_set(long a0, Object a1, String a2) { field(a0).put("AE2Annual2022CustomContent_path", a2); }
  public static long AE2Annual2022TrackVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2Annual2022TrackVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2Annual2022TrackVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2Annual2022TrackVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2Annual2022TrackVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2Annual2022TrackVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2Annual2022TrackVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2Annual2022TrackVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2Annual2022TrackVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2Annual2022TrackVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2Annual2022TrackVec_reserve(long a0, Object a1, long a2) {}
  public static String AE2Annual2022Track_assetTag_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Annual2022Track_assetTag"), ""); }
  public static void AE2Annual2022Track_assetTag_set(long a0, Object a1, String a2) { field(a0).put("AE2Annual2022Track_assetTag", a2); }
  public static long AE2Annual2022Track_contents_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2Annual2022Track_contents"), 0L); }
  public static void AE2Annual2022Track_contents_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2Annual2022Track_contents", a2); }
  public static float AE2Annual2022Track_duration_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2Annual2022Track_duration"), 0f); }
  public static void AE2Annual2022Track_duration_set(long a0, Object a1, float a2) { field(a0).put("AE2Annual2022Track_duration", a2); }
  public static long AE2Annual2022Track_photos_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2Annual2022Track_photos"), 0L); }
  public static void AE2Annual2022Track_photos_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2Annual2022Track_photos", a2); }
  public static long AE2Annual2022_SWIGSmartPtrUpcast(long a0) { return a0; }
  public static long AE2Annual2022_newInstance(long a0, Object a1) { return 0L; }
  public static int AE2AssetExtraRequirement_clipBodyType_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2AssetExtraRequirement_clipBodyType"), 0); }
  public static void AE2AssetExtraRequirement_clipBodyType_set(long a0, Object a1, int a2) { field(a0).put("AE2AssetExtraRequirement_clipBodyType", a2); }
  public static boolean AE2AssetExtraRequirement_requireClipBody_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2AssetExtraRequirement_requireClipBody"), false); }
  public static void AE2AssetExtraRequirement_requireClipBody_set(long a0, Object a1, boolean a2) { field(a0).put("AE2AssetExtraRequirement_requireClipBody", a2); }
  public static boolean AE2AssetExtraRequirement_requireClipFace_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2AssetExtraRequirement_requireClipFace"), false); }
  public static void AE2AssetExtraRequirement_requireClipFace_set(long a0, Object a1, boolean a2) { field(a0).put("AE2AssetExtraRequirement_requireClipFace", a2); }
  public static boolean AE2AssetExtraRequirement_requireClipHead_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2AssetExtraRequirement_requireClipHead"), false); }
  public static void AE2AssetExtraRequirement_requireClipHead_set(long a0, Object a1, boolean a2) { field(a0).put("AE2AssetExtraRequirement_requireClipHead", a2); }
  public static boolean AE2AssetExtraRequirement_requireFace_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2AssetExtraRequirement_requireFace"), false); }
  public static void AE2AssetExtraRequirement_requireFace_set(long a0, Object a1, boolean a2) { field(a0).put("AE2AssetExtraRequirement_requireFace", a2); }
  public static boolean AE2AssetExtraRequirement_requireFacialReco_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2AssetExtraRequirement_requireFacialReco"), false); }
  public static void AE2AssetExtraRequirement_requireFacialReco_set(long a0, Object a1, boolean a2) { field(a0).put("AE2AssetExtraRequirement_requireFacialReco", a2); }
  public static boolean AE2AssetExtraRequirement_requireInpainting_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2AssetExtraRequirement_requireInpainting"), false); }
  public static void AE2AssetExtraRequirement_requireInpainting_set(long a0, Object a1, boolean a2) { field(a0).put("AE2AssetExtraRequirement_requireInpainting", a2); }
  public static boolean AE2AssetExtraRequirement_requireSelectFrameTime_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2AssetExtraRequirement_requireSelectFrameTime"), false); }
  public static void AE2AssetExtraRequirement_requireSelectFrameTime_set(long a0, Object a1, boolean a2) { field(a0).put("AE2AssetExtraRequirement_requireSelectFrameTime", a2); }
  public static boolean AE2AssetExtraRequirement_requireServerProcessing_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2AssetExtraRequirement_requireServerProcessing"), false); }
  public static void AE2AssetExtraRequirement_requireServerProcessing_set(long a0, Object a1, boolean a2) { field(a0).put("AE2AssetExtraRequirement_requireServerProcessing", a2); }
  public static int AE2AssetExtraRequirement_selectFrameTime_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2AssetExtraRequirement_selectFrameTime"), 0); }
  public static void AE2AssetExtraRequirement_selectFrameTime_set(long a0, Object a1, int a2) { field(a0).put("AE2AssetExtraRequirement_selectFrameTime", a2); }
  public static String AE2AssetExtraRequirement_serviceReturnMediaType_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2AssetExtraRequirement_serviceReturnMediaType"), ""); }
  public static void AE2AssetExtraRequirement_serviceReturnMediaType_set(long a0, Object a1, String a2) { field(a0).put("AE2AssetExtraRequirement_serviceReturnMediaType", a2); }
  public static String AE2AssetExtraRequirement_serviceType_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2AssetExtraRequirement_serviceType"), ""); }
  public static void AE2AssetExtraRequirement_serviceType_set(long a0, Object a1, String a2) { field(a0).put("AE2AssetExtraRequirement_serviceType", a2); }
  public static long AE2AssetPtrVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2AssetPtrVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2AssetPtrVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2AssetPtrVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2AssetPtrVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2AssetPtrVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2AssetPtrVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2AssetPtrVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2AssetPtrVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2AssetPtrVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2AssetPtrVec_reserve(long a0, Object a1, long a2) {}
  public static long AE2AssetRenderer_getAssetExtraData(long a0, Object a1, String a2) { return 0L; }
  public static void AE2AssetRenderer_invalidate(long a0, Object a1) {}
  public static void AE2AssetRenderer_invalidateDisplayModeCache(long a0, Object a1) {}
  public static void AE2AssetRenderer_invalidateFrameCache(long a0, Object a1) {}
  public static void AE2AssetRenderer_invalidatePreComp(long a0, Object a1) {}
  public static void AE2AssetRenderer_invalidateReplacedCache(long a0, Object a1) {}
  public static boolean AE2AssetRenderer_replaceTextureWithId__SWIG_0(long a0, Object a1, String a2, int a3) { return false; }
  public static boolean AE2AssetRenderer_replaceTextureWithId__SWIG_1(long a0, Object a1, String a2, int a3, int a4, int a5) { return false; }
  public static boolean AE2AssetRenderer_setAssetExtraData(long a0, Object a1, String a2, long a3, Object a4) { return false; }
  public static void AE2AssetRenderer_setShouldLoadReplaceableAssets(long a0, Object a1, boolean a2) {}
  public static boolean AE2Asset_adaptTime_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2Asset_adaptTime"), false); }
  public static void AE2Asset_adaptTime_set(long a0, Object a1, boolean a2) { field(a0).put("AE2Asset_adaptTime", a2); }
  public static boolean AE2Asset_bNeedFaceDect_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2Asset_bNeedFaceDect"), false); }
  public static void AE2Asset_bNeedFaceDect_set(long a0, Object a1, boolean a2) { field(a0).put("AE2Asset_bNeedFaceDect", a2); }
  public static void AE2Asset_copyFrom(long a0, Object a1, long a2, Object a3) {}
  public static int AE2Asset_endType_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2Asset_endType"), 0); }
  public static void AE2Asset_endType_set(long a0, Object a1, int a2) { field(a0).put("AE2Asset_endType", a2); }
  public static long AE2Asset_extraRequirement_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2Asset_extraRequirement"), 0L); }
  public static void AE2Asset_extraRequirement_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2Asset_extraRequirement", a2); }
  public static int AE2Asset_height_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2Asset_height"), 0); }
  public static void AE2Asset_height_set(long a0, Object a1, int a2) { field(a0).put("AE2Asset_height", a2); }
  public static boolean AE2Asset_isCompAsset(long a0, Object a1) { return false; }
  public static boolean AE2Asset_isTranslucent_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2Asset_isTranslucent"), false); }
  public static void AE2Asset_isTranslucent_set(long a0, Object a1, boolean a2) { field(a0).put("AE2Asset_isTranslucent", a2); }
  public static String AE2Asset_landmark_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Asset_landmark"), ""); }
  public static void AE2Asset_landmark_set(long a0, Object a1, String a2) { field(a0).put("AE2Asset_landmark", a2); }
  public static String AE2Asset_metadata_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Asset_metadata"), ""); }
  public static void AE2Asset_metadata_set(long a0, Object a1, String a2) { field(a0).put("AE2Asset_metadata", a2); }
  public static String AE2Asset_name_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Asset_name"), ""); }
  public static void AE2Asset_name_set(long a0, Object a1, String a2) { field(a0).put("AE2Asset_name", a2); }
  public static String AE2Asset_path_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Asset_path"), ""); }
  public static void AE2Asset_path_set(long a0, Object a1, String a2) { field(a0).put("AE2Asset_path", a2); }
  public static int AE2Asset_refCount_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2Asset_refCount"), 0); }
  public static void AE2Asset_refCount_set(long a0, Object a1, int a2) { field(a0).put("AE2Asset_refCount", a2); }
  public static String AE2Asset_refId_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Asset_refId"), ""); }
  public static void AE2Asset_refId_set(long a0, Object a1, String a2) { field(a0).put("AE2Asset_refId", a2); }
  public static boolean AE2Asset_replaceable_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2Asset_replaceable"), false); }
  public static void AE2Asset_replaceable_set(long a0, Object a1, boolean a2) { field(a0).put("AE2Asset_replaceable", a2); }
  public static String AE2Asset_resDir_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Asset_resDir"), ""); }
  public static void AE2Asset_resDir_set(long a0, Object a1, String a2) { field(a0).put("AE2Asset_resDir", a2); }
  public static int AE2Asset_type_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2Asset_type"), 0); }
  public static void AE2Asset_type_set(long a0, Object a1, int a2) { field(a0).put("AE2Asset_type", a2); }
  public static boolean AE2Asset_useExternalDecoder_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2Asset_useExternalDecoder"), false); }
  public static void AE2Asset_useExternalDecoder_set(long a0, Object a1, boolean a2) { field(a0).put("AE2Asset_useExternalDecoder", a2); }
  public static long AE2Asset_visibleTime_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2Asset_visibleTime"), 0L); }
  public static void AE2Asset_visibleTime_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2Asset_visibleTime", a2); }
  public static int AE2Asset_width_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2Asset_width"), 0); }
  public static void AE2Asset_width_set(long a0, Object a1, int a2) { field(a0).put("AE2Asset_width", a2); }
  public static long AE2Chord_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2Chord_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2Chord_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2Chord_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2Chord_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2Chord_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2Chord_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2Chord_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2Chord_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2Chord_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2Chord_reserve(long a0, Object a1, long a2) {}
  /**
   * SWIG's array wrappers return the element stored at an index and store into it on setitem. Here
   * getitem answers 0 for any index, setitem drops its value, and the size passed to
   * new_AE2ColorArray is ignored. No bounds are checked either. The OneD, TwoD, ThreeD and FourD
   * arrays below behave the same.
   */
  public static long AE2ColorArray_getitem(long a0, Object a1, int a2) { return 0L; }
  public static void AE2ColorArray_setitem(long a0, Object a1, int a2, long a3, Object a4) {}
  public static long AE2ColorVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2ColorVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2ColorVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2ColorVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2ColorVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2ColorVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2ColorVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2ColorVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2ColorVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2ColorVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2ColorVec_reserve(long a0, Object a1, long a2) {}
  public static long AE2Color_SWIGSmartPtrUpcast(long a0) { return a0; }
  public static float AE2Color_a(long a0, Object a1) { return 0f; }
  public static float AE2Color_b(long a0, Object a1) { return 0f; }
  public static float AE2Color_g(long a0, Object a1) { return 0f; }
  public static float AE2Color_r(long a0, Object a1) { return 0f; }
  /**
   * The color's components are not kept. setR, setG, setB and setA drop their value, and r, g, b
   * and a answer 0, even for a color built through new_AE2Color__SWIG_1 with four values. The
   * OneD, TwoD, ThreeD and FourD component setters and getters below do the same, so no component
   * ever reads back what was given.
   */
  public static void AE2Color_setA(long a0, Object a1, float a2) {}
  public static void AE2Color_setB(long a0, Object a1, float a2) {}
  public static void AE2Color_setG(long a0, Object a1, float a2) {}
  public static void AE2Color_setR(long a0, Object a1, float a2) {}
  public static float AE2CommonUtils_StretchSlot_duration_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2CommonUtils_StretchSlot_duration"), 0f); }
  public static void AE2CommonUtils_StretchSlot_duration_set(long a0, Object a1, float a2) { field(a0).put("AE2CommonUtils_StretchSlot_duration", a2); }
  public static float AE2CommonUtils_StretchSlot_endPoint_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2CommonUtils_StretchSlot_endPoint"), 0f); }
  public static void AE2CommonUtils_StretchSlot_endPoint_set(long a0, Object a1, float a2) { field(a0).put("AE2CommonUtils_StretchSlot_endPoint", a2); }
  public static String AE2CommonUtils_StretchSlot_refId_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2CommonUtils_StretchSlot_refId"), ""); }
  public static void AE2CommonUtils_StretchSlot_refId_set(long a0, Object a1, String a2) { field(a0).put("AE2CommonUtils_StretchSlot_refId", a2); }
  public static float AE2CommonUtils_StretchSlot_startPoint_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2CommonUtils_StretchSlot_startPoint"), 0f); }
  public static void AE2CommonUtils_StretchSlot_startPoint_set(long a0, Object a1, float a2) { field(a0).put("AE2CommonUtils_StretchSlot_startPoint", a2); }
  public static void AE2CommonUtils_scaleContent(long a0, Object a1, long a2, Object a3) {}
  public static void AE2CommonUtils_stretchProject(long a0, Object a1, long a2, Object a3) {}
  public static long AE2DuetGroup_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2DuetGroup_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2DuetGroup_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2DuetGroup_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2DuetGroup_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2DuetGroup_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2DuetGroup_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2DuetGroup_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2DuetGroup_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2DuetGroup_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2DuetGroup_reserve(long a0, Object a1, long a2) {}
  public static String AE2EffectTemplate_Chord_name_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_Chord_name"), ""); }
  public static void AE2EffectTemplate_Chord_name_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_Chord_name", a2); }
  public static float AE2EffectTemplate_Chord_triggeredTime_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2EffectTemplate_Chord_triggeredTime"), 0f); }
  public static void AE2EffectTemplate_Chord_triggeredTime_set(long a0, Object a1, float a2) { field(a0).put("AE2EffectTemplate_Chord_triggeredTime", a2); }
  public static long AE2EffectTemplate_DuetConfig_duetGroups_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2EffectTemplate_DuetConfig_duetGroups"), 0L); }
  public static void AE2EffectTemplate_DuetConfig_duetGroups_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2EffectTemplate_DuetConfig_duetGroups", a2); }
  public static String AE2EffectTemplate_DuetConfig_iconImage2_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_DuetConfig_iconImage2"), ""); }
  public static void AE2EffectTemplate_DuetConfig_iconImage2_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_DuetConfig_iconImage2", a2); }
  public static String AE2EffectTemplate_DuetConfig_singerName2_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_DuetConfig_singerName2"), ""); }
  public static void AE2EffectTemplate_DuetConfig_singerName2_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_DuetConfig_singerName2", a2); }
  public static float AE2EffectTemplate_DuetGroup_duration_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2EffectTemplate_DuetGroup_duration"), 0f); }
  public static void AE2EffectTemplate_DuetGroup_duration_set(long a0, Object a1, float a2) { field(a0).put("AE2EffectTemplate_DuetGroup_duration", a2); }
  public static int AE2EffectTemplate_DuetGroup_group_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2EffectTemplate_DuetGroup_group"), 0); }
  public static void AE2EffectTemplate_DuetGroup_group_set(long a0, Object a1, int a2) { field(a0).put("AE2EffectTemplate_DuetGroup_group", a2); }
  public static float AE2EffectTemplate_DuetGroup_startTime_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2EffectTemplate_DuetGroup_startTime"), 0f); }
  public static void AE2EffectTemplate_DuetGroup_startTime_set(long a0, Object a1, float a2) { field(a0).put("AE2EffectTemplate_DuetGroup_startTime", a2); }
  public static float AE2EffectTemplate_LyricConfig_duration_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2EffectTemplate_LyricConfig_duration"), 0f); }
  public static void AE2EffectTemplate_LyricConfig_duration_set(long a0, Object a1, float a2) { field(a0).put("AE2EffectTemplate_LyricConfig_duration", a2); }
  public static float AE2EffectTemplate_LyricConfig_startTime_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2EffectTemplate_LyricConfig_startTime"), 0f); }
  public static void AE2EffectTemplate_LyricConfig_startTime_set(long a0, Object a1, float a2) { field(a0).put("AE2EffectTemplate_LyricConfig_startTime", a2); }
  public static String AE2EffectTemplate_LyricConfig_text_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_LyricConfig_text"), ""); }
  public static void AE2EffectTemplate_LyricConfig_text_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_LyricConfig_text", a2); }
  public static long AE2EffectTemplate_LyricConfig_words_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2EffectTemplate_LyricConfig_words"), 0L); }
  public static void AE2EffectTemplate_LyricConfig_words_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2EffectTemplate_LyricConfig_words", a2); }
  public static float AE2EffectTemplate_PitchLine_duration_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2EffectTemplate_PitchLine_duration"), 0f); }
  public static void AE2EffectTemplate_PitchLine_duration_set(long a0, Object a1, float a2) { field(a0).put("AE2EffectTemplate_PitchLine_duration", a2); }
  public static float AE2EffectTemplate_PitchLine_height_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2EffectTemplate_PitchLine_height"), 0f); }
  public static void AE2EffectTemplate_PitchLine_height_set(long a0, Object a1, float a2) { field(a0).put("AE2EffectTemplate_PitchLine_height", a2); }
  public static float AE2EffectTemplate_PitchLine_startTime_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2EffectTemplate_PitchLine_startTime"), 0f); }
  public static void AE2EffectTemplate_PitchLine_startTime_set(long a0, Object a1, float a2) { field(a0).put("AE2EffectTemplate_PitchLine_startTime", a2); }
  public static int AE2EffectTemplate_ProjectConfig_audioTrack_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_audioTrack"), 0); }
  public static void AE2EffectTemplate_ProjectConfig_audioTrack_set(long a0, Object a1, int a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_audioTrack", a2); }
  public static long AE2EffectTemplate_ProjectConfig_chords_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_chords"), 0L); }
  public static void AE2EffectTemplate_ProjectConfig_chords_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2EffectTemplate_ProjectConfig_chords", a2); }
  public static String AE2EffectTemplate_ProjectConfig_coverPath_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_coverPath"), ""); }
  public static void AE2EffectTemplate_ProjectConfig_coverPath_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_coverPath", a2); }
  public static String AE2EffectTemplate_ProjectConfig_customImage1_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_customImage1"), ""); }
  public static void AE2EffectTemplate_ProjectConfig_customImage1_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_customImage1", a2); }
  public static String AE2EffectTemplate_ProjectConfig_customImage2_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_customImage2"), ""); }
  public static void AE2EffectTemplate_ProjectConfig_customImage2_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_customImage2", a2); }
  public static String AE2EffectTemplate_ProjectConfig_customImage_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_customImage"), ""); }
  public static void AE2EffectTemplate_ProjectConfig_customImage_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_customImage", a2); }
  public static String AE2EffectTemplate_ProjectConfig_date_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_date"), ""); }
  public static void AE2EffectTemplate_ProjectConfig_date_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_date", a2); }
  public static long AE2EffectTemplate_ProjectConfig_duetConfig_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_duetConfig"), 0L); }
  public static void AE2EffectTemplate_ProjectConfig_duetConfig_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2EffectTemplate_ProjectConfig_duetConfig", a2); }
  public static float AE2EffectTemplate_ProjectConfig_endTime_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_endTime"), 0f); }
  public static void AE2EffectTemplate_ProjectConfig_endTime_set(long a0, Object a1, float a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_endTime", a2); }
  public static String AE2EffectTemplate_ProjectConfig_font_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_font"), ""); }
  public static void AE2EffectTemplate_ProjectConfig_font_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_font", a2); }
  public static float AE2EffectTemplate_ProjectConfig_frameRate_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_frameRate"), 0f); }
  public static void AE2EffectTemplate_ProjectConfig_frameRate_set(long a0, Object a1, float a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_frameRate", a2); }
  public static float AE2EffectTemplate_ProjectConfig_height_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_height"), 0f); }
  public static void AE2EffectTemplate_ProjectConfig_height_set(long a0, Object a1, float a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_height", a2); }
  public static String AE2EffectTemplate_ProjectConfig_iconImage_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_iconImage"), ""); }
  public static void AE2EffectTemplate_ProjectConfig_iconImage_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_iconImage", a2); }
  public static long AE2EffectTemplate_ProjectConfig_lyricConfigs_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_lyricConfigs"), 0L); }
  public static void AE2EffectTemplate_ProjectConfig_lyricConfigs_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2EffectTemplate_ProjectConfig_lyricConfigs", a2); }
  public static String AE2EffectTemplate_ProjectConfig_musicName_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_musicName"), ""); }
  public static void AE2EffectTemplate_ProjectConfig_musicName_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_musicName", a2); }
  public static long AE2EffectTemplate_ProjectConfig_pitchLines_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_pitchLines"), 0L); }
  public static void AE2EffectTemplate_ProjectConfig_pitchLines_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2EffectTemplate_ProjectConfig_pitchLines", a2); }
  public static String AE2EffectTemplate_ProjectConfig_primaryColor_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_primaryColor"), ""); }
  public static void AE2EffectTemplate_ProjectConfig_primaryColor_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_primaryColor", a2); }
  public static String AE2EffectTemplate_ProjectConfig_progressPathBg_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_progressPathBg"), ""); }
  public static void AE2EffectTemplate_ProjectConfig_progressPathBg_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_progressPathBg", a2); }
  public static String AE2EffectTemplate_ProjectConfig_progressPathShow_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_progressPathShow"), ""); }
  public static void AE2EffectTemplate_ProjectConfig_progressPathShow_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_progressPathShow", a2); }
  public static String AE2EffectTemplate_ProjectConfig_resourcePath_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_resourcePath"), ""); }
  public static void AE2EffectTemplate_ProjectConfig_resourcePath_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_resourcePath", a2); }
  public static int AE2EffectTemplate_ProjectConfig_sampling_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_sampling"), 0); }
  public static void AE2EffectTemplate_ProjectConfig_sampling_set(long a0, Object a1, int a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_sampling", a2); }
  public static String AE2EffectTemplate_ProjectConfig_singerName_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_singerName"), ""); }
  public static void AE2EffectTemplate_ProjectConfig_singerName_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_singerName", a2); }
  public static String AE2EffectTemplate_ProjectConfig_sliderPath_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_sliderPath"), ""); }
  public static void AE2EffectTemplate_ProjectConfig_sliderPath_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_sliderPath", a2); }
  public static float AE2EffectTemplate_ProjectConfig_startTime_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_startTime"), 0f); }
  public static void AE2EffectTemplate_ProjectConfig_startTime_set(long a0, Object a1, float a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_startTime", a2); }
  public static String AE2EffectTemplate_ProjectConfig_title_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_title"), ""); }
  public static void AE2EffectTemplate_ProjectConfig_title_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_title", a2); }
  public static float AE2EffectTemplate_ProjectConfig_width_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2EffectTemplate_ProjectConfig_width"), 0f); }
  public static void AE2EffectTemplate_ProjectConfig_width_set(long a0, Object a1, float a2) { field(a0).put("AE2EffectTemplate_ProjectConfig_width", a2); }
  public static String AE2EffectTemplate_TextAnimatorDesc_animaColor2_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_TextAnimatorDesc_animaColor2"), ""); }
  public static void AE2EffectTemplate_TextAnimatorDesc_animaColor2_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_TextAnimatorDesc_animaColor2", a2); }
  public static String AE2EffectTemplate_TextAnimatorDesc_animaColor_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2EffectTemplate_TextAnimatorDesc_animaColor"), ""); }
  public static void AE2EffectTemplate_TextAnimatorDesc_animaColor_set(long a0, Object a1, String a2) { field(a0).put("AE2EffectTemplate_TextAnimatorDesc_animaColor", a2); }
  public static float AE2EffectTemplate_Word_duration_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2EffectTemplate_Word_duration"), 0f); }
  public static void AE2EffectTemplate_Word_duration_set(long a0, Object a1, float a2) { field(a0).put("AE2EffectTemplate_Word_duration", a2); }
  public static float AE2EffectTemplate_Word_startTime_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2EffectTemplate_Word_startTime"), 0f); }
  public static void AE2EffectTemplate_Word_startTime_set(long a0, Object a1, float a2) { field(a0).put("AE2EffectTemplate_Word_startTime", a2); }
  public static long AE2EffectTemplate_create(long a0, Object a1) { return 0L; }
  public static void AE2EffectTemplate_enableTextCompatible(long a0, Object a1) {}
  public static float AE2EffectTemplate_getTimeScale(long a0, Object a1) { return 0f; }
  public static boolean AE2EffectTemplate_needPCMData(long a0, Object a1) { return false; }
  public static void AE2EffectTemplate_onPitchChange(long a0, Object a1, int a2, double a3) {}
  public static void AE2EffectTemplate_onScoreChange(long a0, Object a1, int a2, int a3, int a4, double a5) {}
  public static long AE2EffectTemplate_proj(long a0, Object a1) { return 0L; }
  public static void AE2EffectTemplate_render__SWIG_0(long a0, Object a1, int a2, int a3, boolean a4, boolean a5) {}
  public static void AE2EffectTemplate_render__SWIG_1(long a0, Object a1, int a2, int a3, boolean a4) {}
  public static void AE2EffectTemplate_render__SWIG_2(long a0, Object a1, int a2, int a3) {}
  public static void AE2EffectTemplate_replaceTextureWithId(long a0, Object a1, String a2, int a3, int a4, int a5, boolean a6, boolean a7) {}
  public static void AE2EffectTemplate_setCurrentTime(long a0, Object a1, float a2) {}
  public static long AE2ElveNorVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2ElveNorVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2ElveNorVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2ElveNorVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2ElveNorVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2ElveNorVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2ElveNorVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2ElveNorVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2ElveNorVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2ElveNorVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2ElveNorVec_reserve(long a0, Object a1, long a2) {}
  public static String AE2ElveNor_assetTag_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2ElveNor_assetTag"), ""); }
  public static void AE2ElveNor_assetTag_set(long a0, Object a1, String a2) { field(a0).put("AE2ElveNor_assetTag", a2); }
  public static String AE2ElveNor_generateRefId_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2ElveNor_generateRefId"), ""); }
  public static void AE2ElveNor_generateRefId_set(long a0, Object a1, String a2) { field(a0).put("AE2ElveNor_generateRefId", a2); }
  public static int AE2ElveNor_groupId_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2ElveNor_groupId"), 0); }
  public static void AE2ElveNor_groupId_set(long a0, Object a1, int a2) { field(a0).put("AE2ElveNor_groupId", a2); }
  public static String AE2ElveNor_originRefId_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2ElveNor_originRefId"), ""); }
  public static void AE2ElveNor_originRefId_set(long a0, Object a1, String a2) { field(a0).put("AE2ElveNor_originRefId", a2); }
  public static String AE2ElveNor_path_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2ElveNor_path"), ""); }
  public static void AE2ElveNor_path_set(long a0, Object a1, String a2) { field(a0).put("AE2ElveNor_path", a2); }
  public static long AE2ElveNor_rect_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2ElveNor_rect"), 0L); }
  public static void AE2ElveNor_rect_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2ElveNor_rect", a2); }
  public static double AE2ElveNor_timeStamp_get(long a0, Object a1) { return (Double) orDefault(field(a0).get("AE2ElveNor_timeStamp"), 0.0); }
  public static void AE2ElveNor_timeStamp_set(long a0, Object a1, double a2) { field(a0).put("AE2ElveNor_timeStamp", a2); }
  public static long AE2ElveNor_visibleTime_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2ElveNor_visibleTime"), 0L); }
  public static void AE2ElveNor_visibleTime_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2ElveNor_visibleTime", a2); }
  public static long AE2FourDArray_getitem(long a0, Object a1, int a2) { return 0L; }
  public static void AE2FourDArray_setitem(long a0, Object a1, int a2, long a3, Object a4) {}
  public static long AE2FourDVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2FourDVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2FourDVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2FourDVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2FourDVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2FourDVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2FourDVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2FourDVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2FourDVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2FourDVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2FourDVec_reserve(long a0, Object a1, long a2) {}
  public static long AE2FourD_SWIGSmartPtrUpcast(long a0) { return a0; }
  public static void AE2FourD_setW(long a0, Object a1, float a2) {}
  public static void AE2FourD_setX(long a0, Object a1, float a2) {}
  public static void AE2FourD_setY(long a0, Object a1, float a2) {}
  public static void AE2FourD_setZ(long a0, Object a1, float a2) {}
  public static float AE2FourD_w(long a0, Object a1) { return 0f; }
  public static float AE2FourD_x(long a0, Object a1) { return 0f; }
  public static float AE2FourD_y(long a0, Object a1) { return 0f; }
  public static float AE2FourD_z(long a0, Object a1) { return 0f; }
  public static long AE2KSEditorUtils_directlyRenderFaceMagicIfNeed__SWIG_0(long a0, Object a1, long a2, Object a3, int a4, int a5) { return 0L; }
  public static long AE2KSEditorUtils_directlyRenderFaceMagicIfNeed__SWIG_1(long a0, Object a1, long a2, Object a3) { return 0L; }
  public static boolean AE2KSEditorUtils_isDirectFaceMagic(long a0, Object a1) { return false; }
  public static long AE2LyricConfig_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2LyricConfig_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2LyricConfig_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2LyricConfig_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2LyricConfig_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2LyricConfig_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2LyricConfig_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2LyricConfig_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2LyricConfig_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2LyricConfig_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2LyricConfig_reserve(long a0, Object a1, long a2) {}
  public static long AE2MVFilmingAssetVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2MVFilmingAssetVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2MVFilmingAssetVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2MVFilmingAssetVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2MVFilmingAssetVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2MVFilmingAssetVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2MVFilmingAssetVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2MVFilmingAssetVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2MVFilmingAssetVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2MVFilmingAssetVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2MVFilmingAssetVec_reserve(long a0, Object a1, long a2) {}
  public static int AE2MVFilmingAsset_alphaType_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2MVFilmingAsset_alphaType"), 0); }
  public static void AE2MVFilmingAsset_alphaType_set(long a0, Object a1, int a2) { field(a0).put("AE2MVFilmingAsset_alphaType", a2); }
  public static int AE2MVFilmingAsset_height_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2MVFilmingAsset_height"), 0); }
  public static void AE2MVFilmingAsset_height_set(long a0, Object a1, int a2) { field(a0).put("AE2MVFilmingAsset_height", a2); }
  public static String AE2MVFilmingAsset_path_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2MVFilmingAsset_path"), ""); }
  public static void AE2MVFilmingAsset_path_set(long a0, Object a1, String a2) { field(a0).put("AE2MVFilmingAsset_path", a2); }
  public static String AE2MVFilmingAsset_refId_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2MVFilmingAsset_refId"), ""); }
  public static void AE2MVFilmingAsset_refId_set(long a0, Object a1, String a2) { field(a0).put("AE2MVFilmingAsset_refId", a2); }
  public static int AE2MVFilmingAsset_type_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2MVFilmingAsset_type"), 0); }
  public static void AE2MVFilmingAsset_type_set(long a0, Object a1, int a2) { field(a0).put("AE2MVFilmingAsset_type", a2); }
  public static long AE2MVFilmingAsset_visibleTime_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2MVFilmingAsset_visibleTime"), 0L); }
  public static void AE2MVFilmingAsset_visibleTime_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2MVFilmingAsset_visibleTime", a2); }
  public static int AE2MVFilmingAsset_width_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2MVFilmingAsset_width"), 0); }
  public static void AE2MVFilmingAsset_width_set(long a0, Object a1, int a2) { field(a0).put("AE2MVFilmingAsset_width", a2); }
  public static double AE2MVFilmingDesc_frameRate_get(long a0, Object a1) { return (Double) orDefault(field(a0).get("AE2MVFilmingDesc_frameRate"), 0.0); }
  public static void AE2MVFilmingDesc_frameRate_set(long a0, Object a1, double a2) { field(a0).put("AE2MVFilmingDesc_frameRate", a2); }
  public static boolean AE2MVFilmingDesc_isServer_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2MVFilmingDesc_isServer"), false); }
  public static void AE2MVFilmingDesc_isServer_set(long a0, Object a1, boolean a2) { field(a0).put("AE2MVFilmingDesc_isServer", a2); }
  public static long AE2MVFilmingDesc_photos_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2MVFilmingDesc_photos"), 0L); }
  public static void AE2MVFilmingDesc_photos_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2MVFilmingDesc_photos", a2); }
  public static int AE2MVFilmingDesc_projectHeight_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2MVFilmingDesc_projectHeight"), 0); }
  public static void AE2MVFilmingDesc_projectHeight_set(long a0, Object a1, int a2) { field(a0).put("AE2MVFilmingDesc_projectHeight", a2); }
  public static int AE2MVFilmingDesc_projectWidth_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2MVFilmingDesc_projectWidth"), 0); }
  public static void AE2MVFilmingDesc_projectWidth_set(long a0, Object a1, int a2) { field(a0).put("AE2MVFilmingDesc_projectWidth", a2); }
  public static String AE2MVFilmingDesc_resourcePath_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2MVFilmingDesc_resourcePath"), ""); }
  public static void AE2MVFilmingDesc_resourcePath_set(long a0, Object a1, String a2) { field(a0).put("AE2MVFilmingDesc_resourcePath", a2); }
  public static long AE2MVFilmingDesc_seed_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2MVFilmingDesc_seed"), 0L); }
  public static void AE2MVFilmingDesc_seed_set(long a0, Object a1, long a2) { field(a0).put("AE2MVFilmingDesc_seed", a2); }
  public static String AE2MVFilmingDesc_themeId_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2MVFilmingDesc_themeId"), ""); }
  public static void AE2MVFilmingDesc_themeId_set(long a0, Object a1, String a2) { field(a0).put("AE2MVFilmingDesc_themeId", a2); }
  public static long AE2MVFilmingDesc_tracks_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2MVFilmingDesc_tracks"), 0L); }
  public static void AE2MVFilmingDesc_tracks_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2MVFilmingDesc_tracks", a2); }
  public static long AE2MVFilmingPhotoVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2MVFilmingPhotoVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2MVFilmingPhotoVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2MVFilmingPhotoVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2MVFilmingPhotoVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2MVFilmingPhotoVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2MVFilmingPhotoVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2MVFilmingPhotoVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2MVFilmingPhotoVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2MVFilmingPhotoVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2MVFilmingPhotoVec_reserve(long a0, Object a1, long a2) {}
  public static float AE2MVFilmingPhoto_duration_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2MVFilmingPhoto_duration"), 0f); }
  public static void AE2MVFilmingPhoto_duration_set(long a0, Object a1, float a2) { field(a0).put("AE2MVFilmingPhoto_duration", a2); }
  public static int AE2MVFilmingPhoto_height_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2MVFilmingPhoto_height"), 0); }
  public static void AE2MVFilmingPhoto_height_set(long a0, Object a1, int a2) { field(a0).put("AE2MVFilmingPhoto_height", a2); }
  public static String AE2MVFilmingPhoto_path_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2MVFilmingPhoto_path"), ""); }
  public static void AE2MVFilmingPhoto_path_set(long a0, Object a1, String a2) { field(a0).put("AE2MVFilmingPhoto_path", a2); }
  public static String AE2MVFilmingPhoto_refId_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2MVFilmingPhoto_refId"), ""); }
  public static void AE2MVFilmingPhoto_refId_set(long a0, Object a1, String a2) { field(a0).put("AE2MVFilmingPhoto_refId", a2); }
  public static float AE2MVFilmingPhoto_startTime_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2MVFilmingPhoto_startTime"), 0f); }
  public static void AE2MVFilmingPhoto_startTime_set(long a0, Object a1, float a2) { field(a0).put("AE2MVFilmingPhoto_startTime", a2); }
  public static int AE2MVFilmingPhoto_width_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2MVFilmingPhoto_width"), 0); }
  public static void AE2MVFilmingPhoto_width_set(long a0, Object a1, int a2) { field(a0).put("AE2MVFilmingPhoto_width", a2); }
  public static int AE2MVFilming_assetCount(long a0, Object a1) { return 0; }
  public static long AE2MVFilming_assets(long a0, Object a1) { return 0L; }
  public static long AE2MVFilming_getAsset(long a0, Object a1, int a2) { return 0L; }
  public static long AE2MVFilming_newInstance(long a0, Object a1) { return 0L; }
  public static long AE2MVFilming_proj(long a0, Object a1) { return 0L; }
  public static long AE2OneDArray_getitem(long a0, Object a1, int a2) { return 0L; }
  public static void AE2OneDArray_setitem(long a0, Object a1, int a2, long a3, Object a4) {}
  public static long AE2OneDVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2OneDVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2OneDVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2OneDVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2OneDVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2OneDVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2OneDVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2OneDVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2OneDVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2OneDVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2OneDVec_reserve(long a0, Object a1, long a2) {}
  public static long AE2OneD_SWIGSmartPtrUpcast(long a0) { return a0; }
  public static void AE2OneD_setX(long a0, Object a1, float a2) {}
  public static float AE2OneD_x(long a0, Object a1) { return 0f; }
  public static String AE2Parser_Resource_assetDir_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Parser_Resource_assetDir"), ""); }
  public static void AE2Parser_Resource_assetDir_set(long a0, Object a1, String a2) { field(a0).put("AE2Parser_Resource_assetDir", a2); }
  public static long AE2Parser_Resource_externalAssetRes_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2Parser_Resource_externalAssetRes"), 0L); }
  public static void AE2Parser_Resource_externalAssetRes_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2Parser_Resource_externalAssetRes", a2); }
  public static String AE2Parser_Resource_fontPath_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Parser_Resource_fontPath"), ""); }
  public static void AE2Parser_Resource_fontPath_set(long a0, Object a1, String a2) { field(a0).put("AE2Parser_Resource_fontPath", a2); }
  public static String AE2Parser_Resource_jsonData_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Parser_Resource_jsonData"), ""); }
  public static void AE2Parser_Resource_jsonData_set(long a0, Object a1, String a2) { field(a0).put("AE2Parser_Resource_jsonData", a2); }
  public static String AE2Parser_Resource_jsonFile_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Parser_Resource_jsonFile"), ""); }
  public static void AE2Parser_Resource_jsonFile_set(long a0, Object a1, String a2) { field(a0).put("AE2Parser_Resource_jsonFile", a2); }
  public static int AE2Parser_Resource_keyInt_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2Parser_Resource_keyInt"), 0); }
  public static void AE2Parser_Resource_keyInt_set(long a0, Object a1, int a2) { field(a0).put("AE2Parser_Resource_keyInt", a2); }
  public static String AE2Parser_Resource_keyStr_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Parser_Resource_keyStr"), ""); }
  public static void AE2Parser_Resource_keyStr_set(long a0, Object a1, String a2) { field(a0).put("AE2Parser_Resource_keyStr", a2); }
  public static boolean AE2Parser_Resource_replaceTextLayer_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2Parser_Resource_replaceTextLayer"), false); }
  public static void AE2Parser_Resource_replaceTextLayer_set(long a0, Object a1, boolean a2) { field(a0).put("AE2Parser_Resource_replaceTextLayer", a2); }
  public static long AE2Parser_Resource_scriptRes_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2Parser_Resource_scriptRes"), 0L); }
  public static void AE2Parser_Resource_scriptRes_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2Parser_Resource_scriptRes", a2); }
  public static String AE2Parser_ScriptResource_assetsDir_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Parser_ScriptResource_assetsDir"), ""); }
  public static void AE2Parser_ScriptResource_assetsDir_set(long a0, Object a1, String a2) { field(a0).put("AE2Parser_ScriptResource_assetsDir", a2); }
  public static String AE2Parser_ScriptResource_indexFileName_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2Parser_ScriptResource_indexFileName"), ""); }
  public static void AE2Parser_ScriptResource_indexFileName_set(long a0, Object a1, String a2) { field(a0).put("AE2Parser_ScriptResource_indexFileName", a2); }
  public static long AE2Parser_parseExternalAssetsFromResource(long a0, Object a1, long a2, Object a3) { return 0L; }
  public static long AE2Parser_parseProjectFromFile(String a0, String a1) { return 0L; }
  public static long AE2Parser_parseProjectFromResource(long a0, Object a1) { return 0L; }
  public static long AE2PitchLine_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2PitchLine_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2PitchLine_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2PitchLine_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2PitchLine_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2PitchLine_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2PitchLine_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2PitchLine_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2PitchLine_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2PitchLine_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2PitchLine_reserve(long a0, Object a1, long a2) {}
  public static double AE2Project_appliedStretch(long a0, Object a1) { return 0.0; }
  public static long AE2Project_assets(long a0, Object a1) { return 0L; }
  public static double AE2Project_currentFrame(long a0, Object a1) { return 0.0; }
  public static double AE2Project_frameRate(long a0, Object a1) { return 0.0; }
  public static long AE2Project_getAssetWithId(long a0, Object a1, String a2) { return 0L; }
  public static double AE2Project_getCurrentFrame(long a0, Object a1) { return 0.0; }
  public static int AE2Project_height(long a0, Object a1) { return 0; }
  public static long AE2Project_imageAssetsMem(long a0, Object a1) { return 0L; }
  public static double AE2Project_inFrame(long a0, Object a1) { return 0.0; }
  public static boolean AE2Project_isActive(long a0, Object a1) { return false; }
  public static boolean AE2Project_isValid(long a0, Object a1) { return false; }
  public static void AE2Project_lock(long a0, Object a1) {}
  public static double AE2Project_outFrame(long a0, Object a1) { return 0.0; }
  public static void AE2Project_setCurrentFrame(long a0, Object a1, double a2) {}
  public static void AE2Project_setFrameRate(long a0, Object a1, double a2) {}
  public static void AE2Project_setHeight(long a0, Object a1, int a2) {}
  public static void AE2Project_setInFrame(long a0, Object a1, double a2) {}
  public static void AE2Project_setOutFrame(long a0, Object a1, double a2) {}
  public static void AE2Project_setWidth(long a0, Object a1, int a2) {}
  public static boolean AE2Project_tryLock(long a0, Object a1) { return false; }
  public static void AE2Project_unlock(long a0, Object a1) {}
  public static int AE2Project_width(long a0, Object a1) { return 0; }
  public static float AE2Rect_bottom_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2Rect_bottom"), 0f); }
  public static void AE2Rect_bottom_set(long a0, Object a1, float a2) { field(a0).put("AE2Rect_bottom", a2); }
  public static float AE2Rect_left_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2Rect_left"), 0f); }
  public static void AE2Rect_left_set(long a0, Object a1, float a2) { field(a0).put("AE2Rect_left", a2); }
  public static float AE2Rect_right_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2Rect_right"), 0f); }
  public static void AE2Rect_right_set(long a0, Object a1, float a2) { field(a0).put("AE2Rect_right", a2); }
  public static float AE2Rect_top_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2Rect_top"), 0f); }
  public static void AE2Rect_top_set(long a0, Object a1, float a2) { field(a0).put("AE2Rect_top", a2); }
  public static boolean AE2RenderState_Config_useCGECoreBackend_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2RenderState_Config_useCGECoreBackend"), false); }
  public static void AE2RenderState_Config_useCGECoreBackend_set(long a0, Object a1, boolean a2) { field(a0).put("AE2RenderState_Config_useCGECoreBackend", a2); }
  public static long AE2RenderState_assetRenderer(long a0, Object a1) { return 0L; }
  public static long AE2RenderState_config(long a0, Object a1) { return 0L; }
  public static long AE2RenderState_createWithConfig__SWIG_0(long a0, Object a1, boolean a2) { return 0L; }
  public static long AE2RenderState_createWithConfig__SWIG_1(long a0, Object a1) { return 0L; }
  public static long AE2RenderState_create__SWIG_0(boolean a0) { return 0L; }
  public static long AE2RenderState_create__SWIG_1() { return 0L; }
  public static void AE2RenderState_enableCGECore(long a0, Object a1) {}
  public static void AE2RenderState_invalidate(long a0, Object a1) {}
  public static long AE2RenderState_render(long a0, Object a1, long a2, Object a3) { return 0L; }
  public static long AE2RenderState_renderWithSize(long a0, Object a1, long a2, Object a3, long a4, Object a5) { return 0L; }
  public static void AE2RenderState_updateConfig(long a0, Object a1, long a2, Object a3) {}
  public static long AE2RepostAssetVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2RepostAssetVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2RepostAssetVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2RepostAssetVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2RepostAssetVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2RepostAssetVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2RepostAssetVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2RepostAssetVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2RepostAssetVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2RepostAssetVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2RepostAssetVec_reserve(long a0, Object a1, long a2) {}
  public static String AE2RepostAsset_path_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2RepostAsset_path"), ""); }
  public static void AE2RepostAsset_path_set(long a0, Object a1, String a2) { field(a0).put("AE2RepostAsset_path", a2); }
  public static String AE2RepostAsset_refId_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2RepostAsset_refId"), ""); }
  public static void AE2RepostAsset_refId_set(long a0, Object a1, String a2) { field(a0).put("AE2RepostAsset_refId", a2); }
  public static long AE2RepostAsset_visibleTime_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2RepostAsset_visibleTime"), 0L); }
  public static void AE2RepostAsset_visibleTime_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2RepostAsset_visibleTime", a2); }
  public static long AE2RepostKit_assets(long a0, Object a1) { return 0L; }
  public static long AE2RepostKit_project(long a0, Object a1) { return 0L; }
  public static long AE2RepostParams_animBezier_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2RepostParams_animBezier"), 0L); }
  public static void AE2RepostParams_animBezier_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2RepostParams_animBezier", a2); }
  public static float AE2RepostParams_animTime_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2RepostParams_animTime"), 0f); }
  public static void AE2RepostParams_animTime_set(long a0, Object a1, float a2) { field(a0).put("AE2RepostParams_animTime", a2); }
  public static float AE2RepostParams_frameRate_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2RepostParams_frameRate"), 0f); }
  public static void AE2RepostParams_frameRate_set(long a0, Object a1, float a2) { field(a0).put("AE2RepostParams_frameRate", a2); }
  public static float AE2RepostParams_headTime_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2RepostParams_headTime"), 0f); }
  public static void AE2RepostParams_headTime_set(long a0, Object a1, float a2) { field(a0).put("AE2RepostParams_headTime", a2); }
  public static float AE2RepostParams_minProjectTime_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2RepostParams_minProjectTime"), 0f); }
  public static void AE2RepostParams_minProjectTime_set(long a0, Object a1, float a2) { field(a0).put("AE2RepostParams_minProjectTime", a2); }
  public static long AE2RepostParams_photos_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2RepostParams_photos"), 0L); }
  public static void AE2RepostParams_photos_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2RepostParams_photos", a2); }
  public static long AE2RepostParams_projectSize_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2RepostParams_projectSize"), 0L); }
  public static void AE2RepostParams_projectSize_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2RepostParams_projectSize", a2); }
  public static long AE2RepostParams_rollBezier_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2RepostParams_rollBezier"), 0L); }
  public static void AE2RepostParams_rollBezier_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2RepostParams_rollBezier", a2); }
  public static float AE2RepostParams_rollSpeed_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2RepostParams_rollSpeed"), 0f); }
  public static void AE2RepostParams_rollSpeed_set(long a0, Object a1, float a2) { field(a0).put("AE2RepostParams_rollSpeed", a2); }
  public static float AE2RepostParams_tailTime_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2RepostParams_tailTime"), 0f); }
  public static void AE2RepostParams_tailTime_set(long a0, Object a1, float a2) { field(a0).put("AE2RepostParams_tailTime", a2); }
  public static int AE2RepostParams_type_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2RepostParams_type"), 0); }
  public static void AE2RepostParams_type_set(long a0, Object a1, int a2) { field(a0).put("AE2RepostParams_type", a2); }
  public static long AE2RepostPhotoVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2RepostPhotoVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2RepostPhotoVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2RepostPhotoVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2RepostPhotoVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2RepostPhotoVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2RepostPhotoVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2RepostPhotoVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2RepostPhotoVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2RepostPhotoVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2RepostPhotoVec_reserve(long a0, Object a1, long a2) {}
  public static String AE2RepostPhoto_backgroundPath_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2RepostPhoto_backgroundPath"), ""); }
  public static void AE2RepostPhoto_backgroundPath_set(long a0, Object a1, String a2) { field(a0).put("AE2RepostPhoto_backgroundPath", a2); }
  public static String AE2RepostPhoto_path_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2RepostPhoto_path"), ""); }
  public static void AE2RepostPhoto_path_set(long a0, Object a1, String a2) { field(a0).put("AE2RepostPhoto_path", a2); }
  public static long AE2RepostPhoto_photoSize_get(long a0, Object a1) { return (Long) orDefault(field(a0).get("AE2RepostPhoto_photoSize"), 0L); }
  public static void AE2RepostPhoto_photoSize_set(long a0, Object a1, long a2, Object a3) { field(a0).put("AE2RepostPhoto_photoSize", a2); }
  public static float AE2RepostPhoto_remainTime_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("AE2RepostPhoto_remainTime"), 0f); }
  public static void AE2RepostPhoto_remainTime_set(long a0, Object a1, float a2) { field(a0).put("AE2RepostPhoto_remainTime", a2); }
  public static void AE2ResizeableFBO_bind(long a0, Object a1) {}
  public static int AE2ResizeableFBO_fboId(long a0, Object a1) { return 0; }
  public static int AE2ResizeableFBO_height(long a0, Object a1) { return 0; }
  public static int AE2ResizeableFBO_realHeight(long a0, Object a1) { return 0; }
  public static int AE2ResizeableFBO_realWidth(long a0, Object a1) { return 0; }
  public static int AE2ResizeableFBO_texId(long a0, Object a1) { return 0; }
  public static int AE2ResizeableFBO_width(long a0, Object a1) { return 0; }
  public static long AE2ScriptResVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2ScriptResVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2ScriptResVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2ScriptResVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2ScriptResVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2ScriptResVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2ScriptResVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2ScriptResVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2ScriptResVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2ScriptResVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2ScriptResVec_reserve(long a0, Object a1, long a2) {}
  public static long AE2StretchSlotVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2StretchSlotVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2StretchSlotVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2StretchSlotVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2StretchSlotVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2StretchSlotVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2StretchSlotVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2StretchSlotVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2StretchSlotVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2StretchSlotVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2StretchSlotVec_reserve(long a0, Object a1, long a2) {}
  public static String AE2StringAssetMap_Iterator_getKey(long a0, Object a1) { return ""; }
  public static long AE2StringAssetMap_Iterator_getNextUnchecked(long a0, Object a1) { return 0L; }
  public static long AE2StringAssetMap_Iterator_getValue(long a0, Object a1) { return 0L; }
  public static boolean AE2StringAssetMap_Iterator_isNot(long a0, Object a1, long a2, Object a3) { return false; }
  public static void AE2StringAssetMap_Iterator_setValue(long a0, Object a1, long a2, Object a3) {}
  /**
   * begin and end both answer 0, and the iterator's isNot answers false. A walk from begin to end
   * therefore stops at once and yields no entries. This matches an empty map, which the map always
   * is, since putUnchecked keeps nothing.
   */
  public static long AE2StringAssetMap_begin(long a0, Object a1) { return 0L; }
  public static void AE2StringAssetMap_clear(long a0, Object a1) {}
  public static boolean AE2StringAssetMap_containsImpl(long a0, Object a1, String a2) { return false; }
  public static long AE2StringAssetMap_end(long a0, Object a1) { return 0L; }
  public static long AE2StringAssetMap_find(long a0, Object a1, String a2) { return 0L; }
  /**
   * A std::map with no entries reports empty as true. Here isEmpty answers false while sizeImpl
   * answers 0 and containsImpl answers false, so a caller that checks emptiness first sees a
   * non-empty map with nothing in it.
   */
  public static boolean AE2StringAssetMap_isEmpty(long a0, Object a1) { return false; }
  /**
   * A put on std::map stores the pair. Here the key and value are dropped, so a following find,
   * containsImpl or sizeImpl shows no entry.
   */
  public static void AE2StringAssetMap_putUnchecked(long a0, Object a1, String a2, long a3, Object a4) {}
  public static void AE2StringAssetMap_removeUnchecked(long a0, Object a1, long a2, Object a3) {}
  public static int AE2StringAssetMap_sizeImpl(long a0, Object a1) { return 0; }
  public static String AE2StringIntMap_Iterator_getKey(long a0, Object a1) { return ""; }
  public static long AE2StringIntMap_Iterator_getNextUnchecked(long a0, Object a1) { return 0L; }
  public static int AE2StringIntMap_Iterator_getValue(long a0, Object a1) { return 0; }
  public static boolean AE2StringIntMap_Iterator_isNot(long a0, Object a1, long a2, Object a3) { return false; }
  public static void AE2StringIntMap_Iterator_setValue(long a0, Object a1, int a2) {}
  public static long AE2StringIntMap_begin(long a0, Object a1) { return 0L; }
  public static void AE2StringIntMap_clear(long a0, Object a1) {}
  public static boolean AE2StringIntMap_containsImpl(long a0, Object a1, String a2) { return false; }
  public static long AE2StringIntMap_end(long a0, Object a1) { return 0L; }
  public static long AE2StringIntMap_find(long a0, Object a1, String a2) { return 0L; }
  /**
   * As with the string-to-asset map: isEmpty answers false although sizeImpl is 0, and
   * putUnchecked keeps nothing.
   */
  public static boolean AE2StringIntMap_isEmpty(long a0, Object a1) { return false; }
  public static void AE2StringIntMap_putUnchecked(long a0, Object a1, String a2, int a3) {}
  public static void AE2StringIntMap_removeUnchecked(long a0, Object a1, long a2, Object a3) {}
  public static int AE2StringIntMap_sizeImpl(long a0, Object a1) { return 0; }
  public static String AE2StringStringMap_Iterator_getKey(long a0, Object a1) { return ""; }
  public static long AE2StringStringMap_Iterator_getNextUnchecked(long a0, Object a1) { return 0L; }
  public static String AE2StringStringMap_Iterator_getValue(long a0, Object a1) { return ""; }
  public static boolean AE2StringStringMap_Iterator_isNot(long a0, Object a1, long a2, Object a3) { return false; }
  public static void AE2StringStringMap_Iterator_setValue(long a0, Object a1, String a2) {}
  public static long AE2StringStringMap_begin(long a0, Object a1) { return 0L; }
  public static void AE2StringStringMap_clear(long a0, Object a1) {}
  public static boolean AE2StringStringMap_containsImpl(long a0, Object a1, String a2) { return false; }
  public static long AE2StringStringMap_end(long a0, Object a1) { return 0L; }
  public static long AE2StringStringMap_find(long a0, Object a1, String a2) { return 0L; }
  /**
   * As with the string-to-asset map: isEmpty answers false although sizeImpl is 0, and
   * putUnchecked keeps nothing.
   */
  public static boolean AE2StringStringMap_isEmpty(long a0, Object a1) { return false; }
  public static void AE2StringStringMap_putUnchecked(long a0, Object a1, String a2, String a3) {}
  public static void AE2StringStringMap_removeUnchecked(long a0, Object a1, long a2, Object a3) {}
  public static int AE2StringStringMap_sizeImpl(long a0, Object a1) { return 0; }
  public static String AE2StringTextureInfoMap_Iterator_getKey(long a0, Object a1) { return ""; }
  public static long AE2StringTextureInfoMap_Iterator_getNextUnchecked(long a0, Object a1) { return 0L; }
  public static long AE2StringTextureInfoMap_Iterator_getValue(long a0, Object a1) { return 0L; }
  public static boolean AE2StringTextureInfoMap_Iterator_isNot(long a0, Object a1, long a2, Object a3) { return false; }
  public static void AE2StringTextureInfoMap_Iterator_setValue(long a0, Object a1, long a2, Object a3) {}
  public static long AE2StringTextureInfoMap_begin(long a0, Object a1) { return 0L; }
  public static void AE2StringTextureInfoMap_clear(long a0, Object a1) {}
  public static boolean AE2StringTextureInfoMap_containsImpl(long a0, Object a1, String a2) { return false; }
  public static long AE2StringTextureInfoMap_end(long a0, Object a1) { return 0L; }
  public static long AE2StringTextureInfoMap_find(long a0, Object a1, String a2) { return 0L; }
  /**
   * As with the string-to-asset map: isEmpty answers false although sizeImpl is 0, and
   * putUnchecked keeps nothing.
   */
  public static boolean AE2StringTextureInfoMap_isEmpty(long a0, Object a1) { return false; }
  public static void AE2StringTextureInfoMap_putUnchecked(long a0, Object a1, String a2, long a3, Object a4) {}
  public static void AE2StringTextureInfoMap_removeUnchecked(long a0, Object a1, long a2, Object a3) {}
  public static int AE2StringTextureInfoMap_sizeImpl(long a0, Object a1) { return 0; }
  public static long AE2StringVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2StringVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2StringVec_doAdd__SWIG_0(long a0, Object a1, String a2) { list(a0).add(a2); }
  public static void AE2StringVec_doAdd__SWIG_1(long a0, Object a1, int a2, String a3) { list(a0).add(a2, a3); }
  public static String AE2StringVec_doGet(long a0, Object a1, int a2) { return (String) orDefault(list(a0).get(a2), ""); }
  public static String AE2StringVec_doRemove(long a0, Object a1, int a2) { return (String) orDefault(list(a0).remove(a2), ""); }
  public static void AE2StringVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static String AE2StringVec_doSet(long a0, Object a1, int a2, String a3) { return (String) orDefault(list(a0).set(a2, a3), ""); }
  public static int AE2StringVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2StringVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2StringVec_reserve(long a0, Object a1, long a2) {}
  public static boolean AE2TextureInfo_flipX_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2TextureInfo_flipX"), false); }
  public static void AE2TextureInfo_flipX_set(long a0, Object a1, boolean a2) { field(a0).put("AE2TextureInfo_flipX", a2); }
  public static boolean AE2TextureInfo_flipY_get(long a0, Object a1) { return (Boolean) orDefault(field(a0).get("AE2TextureInfo_flipY"), false); }
  public static void AE2TextureInfo_flipY_set(long a0, Object a1, boolean a2) { field(a0).put("AE2TextureInfo_flipY", a2); }
  public static int AE2TextureInfo_height_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2TextureInfo_height"), 0); }
  public static void AE2TextureInfo_height_set(long a0, Object a1, int a2) { field(a0).put("AE2TextureInfo_height", a2); }
  public static int AE2TextureInfo_texId_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2TextureInfo_texId"), 0); }
  public static void AE2TextureInfo_texId_set(long a0, Object a1, int a2) { field(a0).put("AE2TextureInfo_texId", a2); }
  public static int AE2TextureInfo_width_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AE2TextureInfo_width"), 0); }
  public static void AE2TextureInfo_width_set(long a0, Object a1, int a2) { field(a0).put("AE2TextureInfo_width", a2); }
  public static long AE2ThreeDArray_getitem(long a0, Object a1, int a2) { return 0L; }
  public static void AE2ThreeDArray_setitem(long a0, Object a1, int a2, long a3, Object a4) {}
  public static long AE2ThreeDVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2ThreeDVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2ThreeDVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2ThreeDVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2ThreeDVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2ThreeDVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2ThreeDVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2ThreeDVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2ThreeDVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2ThreeDVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2ThreeDVec_reserve(long a0, Object a1, long a2) {}
  public static long AE2ThreeD_SWIGSmartPtrUpcast(long a0) { return a0; }
  public static void AE2ThreeD_setX(long a0, Object a1, float a2) {}
  public static void AE2ThreeD_setY(long a0, Object a1, float a2) {}
  public static void AE2ThreeD_setZ(long a0, Object a1, float a2) {}
  public static float AE2ThreeD_x(long a0, Object a1) { return 0f; }
  public static float AE2ThreeD_y(long a0, Object a1) { return 0f; }
  public static float AE2ThreeD_z(long a0, Object a1) { return 0f; }
  public static long AE2TimeRangeVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2TimeRangeVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2TimeRangeVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2TimeRangeVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2TimeRangeVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2TimeRangeVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2TimeRangeVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2TimeRangeVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2TimeRangeVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2TimeRangeVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2TimeRangeVec_reserve(long a0, Object a1, long a2) {}
  public static double AE2TimeRange_endTime_get(long a0, Object a1) { return (Double) orDefault(field(a0).get("AE2TimeRange_endTime"), 0.0); }
  public static void AE2TimeRange_endTime_set(long a0, Object a1, double a2) { field(a0).put("AE2TimeRange_endTime", a2); }
  public static double AE2TimeRange_getDuration(long a0, Object a1) { return 0.0; }
  public static String AE2TimeRange_refId_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AE2TimeRange_refId"), ""); }
  public static void AE2TimeRange_refId_set(long a0, Object a1, String a2) { field(a0).put("AE2TimeRange_refId", a2); }
  public static double AE2TimeRange_startTime_get(long a0, Object a1) { return (Double) orDefault(field(a0).get("AE2TimeRange_startTime"), 0.0); }
  public static void AE2TimeRange_startTime_set(long a0, Object a1, double a2) { field(a0).put("AE2TimeRange_startTime", a2); }
  public static long AE2TwoDArray_getitem(long a0, Object a1, int a2) { return 0L; }
  public static void AE2TwoDArray_setitem(long a0, Object a1, int a2, long a3, Object a4) {}
  public static long AE2TwoDVec_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2TwoDVec_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2TwoDVec_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2TwoDVec_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2TwoDVec_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2TwoDVec_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2TwoDVec_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2TwoDVec_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2TwoDVec_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2TwoDVec_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2TwoDVec_reserve(long a0, Object a1, long a2) {}
  public static long AE2TwoD_SWIGSmartPtrUpcast(long a0) { return a0; }
  public static void AE2TwoD_setX(long a0, Object a1, float a2) {}
  public static void AE2TwoD_setY(long a0, Object a1, float a2) {}
  public static float AE2TwoD_x(long a0, Object a1) { return 0f; }
  public static float AE2TwoD_y(long a0, Object a1) { return 0f; }
  public static boolean AE2Value_isColor(long a0, Object a1) { return false; }
  public static boolean AE2Value_isCurves(long a0, Object a1) { return false; }
  public static boolean AE2Value_isDoc(long a0, Object a1) { return false; }
  public static boolean AE2Value_isFourD(long a0, Object a1) { return false; }
  public static boolean AE2Value_isOneD(long a0, Object a1) { return false; }
  public static boolean AE2Value_isShape(long a0, Object a1) { return false; }
  public static boolean AE2Value_isString(long a0, Object a1) { return false; }
  public static boolean AE2Value_isThreeD(long a0, Object a1) { return false; }
  public static boolean AE2Value_isTwoD(long a0, Object a1) { return false; }
  public static boolean AE2Value_isValid(long a0, Object a1) { return false; }
  public static int AE2Value_type(long a0, Object a1) { return 0; }
  public static long AE2Word_capacity(long a0, Object a1) { return list(a0).size(); }
  public static void AE2Word_clear(long a0, Object a1) { list(a0).clear(); }
  public static void AE2Word_doAdd__SWIG_0(long a0, Object a1, long a2, Object a3) { list(a0).add(a2); }
  public static void AE2Word_doAdd__SWIG_1(long a0, Object a1, int a2, long a3, Object a4) { list(a0).add(a2, a3); }
  public static long AE2Word_doGet(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).get(a2), 0L); }
  public static long AE2Word_doRemove(long a0, Object a1, int a2) { return (Long) orDefault(list(a0).remove(a2), 0L); }
  public static void AE2Word_doRemoveRange(long a0, Object a1, int a2, int a3) { list(a0).subList(a2, a3).clear(); }
  public static long AE2Word_doSet(long a0, Object a1, int a2, long a3, Object a4) { return (Long) orDefault(list(a0).set(a2, a3), 0L); }
  public static int AE2Word_doSize(long a0, Object a1) { return list(a0).size(); }
  public static boolean AE2Word_isEmpty(long a0, Object a1) { return list(a0).isEmpty(); }
  public static void AE2Word_reserve(long a0, Object a1, long a2) {}
  public static String AlbumPhotoTemplate_data_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AlbumPhotoTemplate_data"), ""); }
  public static void AlbumPhotoTemplate_data_set(long a0, Object a1, String a2) { field(a0).put("AlbumPhotoTemplate_data", a2); }
  public static double AlbumPhotoTemplate_leading_get(long a0, Object a1) { return (Double) orDefault(field(a0).get("AlbumPhotoTemplate_leading"), 0.0); }
  public static void AlbumPhotoTemplate_leading_set(long a0, Object a1, double a2) { field(a0).put("AlbumPhotoTemplate_leading", a2); }
  public static double AlbumPhotoTemplate_rawDuration_get(long a0, Object a1) { return (Double) orDefault(field(a0).get("AlbumPhotoTemplate_rawDuration"), 0.0); }
  public static void AlbumPhotoTemplate_rawDuration_set(long a0, Object a1, double a2) { field(a0).put("AlbumPhotoTemplate_rawDuration", a2); }
  public static int AlbumPhotoTemplate_replaceCount_get(long a0, Object a1) { return (Integer) orDefault(field(a0).get("AlbumPhotoTemplate_replaceCount"), 0); }
  public static void AlbumPhotoTemplate_replaceCount_set(long a0, Object a1, int a2) { field(a0).put("AlbumPhotoTemplate_replaceCount", a2); }
  public static String AlbumPhotoTemplate_tag_get(long a0, Object a1) { return (String) orDefault(field(a0).get("AlbumPhotoTemplate_tag"), ""); }
  public static void AlbumPhotoTemplate_tag_set(long a0, Object a1, String a2) { field(a0).put("AlbumPhotoTemplate_tag", a2); }
  public static double AlbumPhotoTemplate_trailing_get(long a0, Object a1) { return (Double) orDefault(field(a0).get("AlbumPhotoTemplate_trailing"), 0.0); }
  public static void AlbumPhotoTemplate_trailing_set(long a0, Object a1, double a2) { field(a0).put("AlbumPhotoTemplate_trailing", a2); }
  public static void Profiler_ResourceScore_add(long a0, Object a1, long a2, Object a3) {}
  public static String Profiler_ResourceScore_detailLog_get(long a0, Object a1) { return (String) orDefault(field(a0).get("Profiler_ResourceScore_detailLog"), ""); }
  public static void Profiler_ResourceScore_detailLog_set(long a0, Object a1, String a2) { field(a0).put("Profiler_ResourceScore_detailLog", a2); }
  public static float Profiler_ResourceScore_effectScore_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("Profiler_ResourceScore_effectScore"), 0f); }
  public static void Profiler_ResourceScore_effectScore_set(long a0, Object a1, float a2) { field(a0).put("Profiler_ResourceScore_effectScore", a2); }
  public static double Profiler_ResourceScore_frame_get(long a0, Object a1) { return (Double) orDefault(field(a0).get("Profiler_ResourceScore_frame"), 0.0); }
  public static void Profiler_ResourceScore_frame_set(long a0, Object a1, double a2) { field(a0).put("Profiler_ResourceScore_frame", a2); }
  public static String Profiler_ResourceScore_layerName_get(long a0, Object a1) { return (String) orDefault(field(a0).get("Profiler_ResourceScore_layerName"), ""); }
  public static void Profiler_ResourceScore_layerName_set(long a0, Object a1, String a2) { field(a0).put("Profiler_ResourceScore_layerName", a2); }
  public static float Profiler_ResourceScore_layerSingleScore_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("Profiler_ResourceScore_layerSingleScore"), 0f); }
  public static void Profiler_ResourceScore_layerSingleScore_set(long a0, Object a1, float a2) { field(a0).put("Profiler_ResourceScore_layerSingleScore", a2); }
  public static String Profiler_ResourceScore_layerSize_get(long a0, Object a1) { return (String) orDefault(field(a0).get("Profiler_ResourceScore_layerSize"), ""); }
  public static void Profiler_ResourceScore_layerSize_set(long a0, Object a1, String a2) { field(a0).put("Profiler_ResourceScore_layerSize", a2); }
  public static float Profiler_ResourceScore_maskScore_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("Profiler_ResourceScore_maskScore"), 0f); }
  public static void Profiler_ResourceScore_maskScore_set(long a0, Object a1, float a2) { field(a0).put("Profiler_ResourceScore_maskScore", a2); }
  public static float Profiler_ResourceScore_matteScore_get(long a0, Object a1) { return (Float) orDefault(field(a0).get("Profiler_ResourceScore_matteScore"), 0f); }
  public static void Profiler_ResourceScore_matteScore_set(long a0, Object a1, float a2) { field(a0).put("Profiler_ResourceScore_matteScore", a2); }
  public static float Profiler_ResourceScore_total(long a0, Object a1) { return 0f; }
  public static long Profiler_avAssetCount(long a0, Object a1) { return 0L; }
  public static long Profiler_effectCount(long a0, Object a1) { return 0L; }
  public static long Profiler_getCurrentResourceScore(long a0, Object a1) { return 0L; }
  public static long Profiler_getResourceScore(long a0, Object a1) { return 0L; }
  public static float Profiler_getResourceScoreVersion() { return 0f; }
  public static long Profiler_layerCount(long a0, Object a1) { return 0L; }
  public static long Profiler_maskCount(long a0, Object a1) { return 0L; }
  public static long Profiler_maxRenderAssetCount(long a0, Object a1) { return 0L; }
  public static long Profiler_maxRenderEffectCount(long a0, Object a1) { return 0L; }
  public static long Profiler_maxRenderLayerCount(long a0, Object a1) { return 0L; }
  public static long Profiler_maxRenderMaskCount(long a0, Object a1) { return 0L; }
  public static long Profiler_profile(long a0, Object a1) { return 0L; }
  /**
   * A native delete frees the object. Here only the handle's two Java-side tables are removed. A
   * later call on the same number makes fresh empty tables instead of reaching freed memory, and
   * another object that stored this number in a field still holds it.
   */
  public static void delete_AE2AVLayer(long a0) { free(a0); }
  public static void delete_AE2AlbumKit(long a0) { free(a0); }
  public static void delete_AE2AlbumPhoto(long a0) { free(a0); }
  public static void delete_AE2AlbumPhotoVec(long a0) { free(a0); }
  public static void delete_AE2Annual2022(long a0) { free(a0); }
  public static void delete_AE2Annual2022CustomContent(long a0) { free(a0); }
  public static void delete_AE2Annual2022CustomContentVec(long a0) { free(a0); }
  public static void delete_AE2Annual2022Track(long a0) { free(a0); }
  public static void delete_AE2Annual2022TrackVec(long a0) { free(a0); }
  public static void delete_AE2Asset(long a0) { free(a0); }
  public static void delete_AE2AssetExtraData(long a0) { free(a0); }
  public static void delete_AE2AssetExtraRequirement(long a0) { free(a0); }
  public static void delete_AE2AssetPtrVec(long a0) { free(a0); }
  public static void delete_AE2AssetRenderer(long a0) { free(a0); }
  public static void delete_AE2Chord(long a0) { free(a0); }
  public static void delete_AE2Color(long a0) { free(a0); }
  public static void delete_AE2ColorArray(long a0, Object a1) { free(a0); }
  public static void delete_AE2ColorVec(long a0) { free(a0); }
  public static void delete_AE2CommonUtils(long a0) { free(a0); }
  public static void delete_AE2CommonUtils_StretchSlot(long a0) { free(a0); }
  public static void delete_AE2DuetGroup(long a0) { free(a0); }
  public static void delete_AE2EffectTemplate(long a0) { free(a0); }
  public static void delete_AE2EffectTemplate_Chord(long a0) { free(a0); }
  public static void delete_AE2EffectTemplate_DuetConfig(long a0) { free(a0); }
  public static void delete_AE2EffectTemplate_DuetGroup(long a0) { free(a0); }
  public static void delete_AE2EffectTemplate_LyricConfig(long a0) { free(a0); }
  public static void delete_AE2EffectTemplate_PitchLine(long a0) { free(a0); }
  public static void delete_AE2EffectTemplate_ProjectConfig(long a0) { free(a0); }
  public static void delete_AE2EffectTemplate_TextAnimatorDesc(long a0) { free(a0); }
  public static void delete_AE2EffectTemplate_Word(long a0) { free(a0); }
  public static void delete_AE2ElveNor(long a0) { free(a0); }
  public static void delete_AE2ElveNorVec(long a0) { free(a0); }
  public static void delete_AE2FourD(long a0) { free(a0); }
  public static void delete_AE2FourDArray(long a0, Object a1) { free(a0); }
  public static void delete_AE2FourDVec(long a0) { free(a0); }
  public static void delete_AE2KSEditorUtils(long a0) { free(a0); }
  public static void delete_AE2Logger(long a0) { free(a0); }
  public static void delete_AE2LyricConfig(long a0) { free(a0); }
  public static void delete_AE2MVFilming(long a0) { free(a0); }
  public static void delete_AE2MVFilmingAsset(long a0) { free(a0); }
  public static void delete_AE2MVFilmingAssetVec(long a0) { free(a0); }
  public static void delete_AE2MVFilmingDesc(long a0) { free(a0); }
  public static void delete_AE2MVFilmingPhoto(long a0) { free(a0); }
  public static void delete_AE2MVFilmingPhotoVec(long a0) { free(a0); }
  public static void delete_AE2OneD(long a0) { free(a0); }
  public static void delete_AE2OneDArray(long a0, Object a1) { free(a0); }
  public static void delete_AE2OneDVec(long a0) { free(a0); }
  public static void delete_AE2Parser(long a0) { free(a0); }
  public static void delete_AE2Parser_Resource(long a0) { free(a0); }
  public static void delete_AE2Parser_ScriptResource(long a0) { free(a0); }
  public static void delete_AE2PitchLine(long a0) { free(a0); }
  public static void delete_AE2Project(long a0) { free(a0); }
  public static void delete_AE2Rect(long a0) { free(a0); }
  public static void delete_AE2RenderState(long a0) { free(a0); }
  public static void delete_AE2RenderState_Config(long a0) { free(a0); }
  public static void delete_AE2RepostAsset(long a0) { free(a0); }
  public static void delete_AE2RepostAssetVec(long a0) { free(a0); }
  public static void delete_AE2RepostKit(long a0) { free(a0); }
  public static void delete_AE2RepostParams(long a0) { free(a0); }
  public static void delete_AE2RepostPhoto(long a0) { free(a0); }
  public static void delete_AE2RepostPhotoVec(long a0) { free(a0); }
  public static void delete_AE2ResizeableFBO(long a0) { free(a0); }
  public static void delete_AE2ScriptResVec(long a0) { free(a0); }
  public static void delete_AE2StretchSlotVec(long a0) { free(a0); }
  public static void delete_AE2StringAssetMap(long a0) { free(a0); }
  public static void delete_AE2StringAssetMap_Iterator(long a0) { free(a0); }
  public static void delete_AE2StringIntMap(long a0) { free(a0); }
  public static void delete_AE2StringIntMap_Iterator(long a0) { free(a0); }
  public static void delete_AE2StringStringMap(long a0) { free(a0); }
  public static void delete_AE2StringStringMap_Iterator(long a0) { free(a0); }
  public static void delete_AE2StringTextureInfoMap(long a0) { free(a0); }
  public static void delete_AE2StringTextureInfoMap_Iterator(long a0) { free(a0); }
  public static void delete_AE2StringVec(long a0) { free(a0); }
  public static void delete_AE2TextureInfo(long a0) { free(a0); }
  public static void delete_AE2ThreeD(long a0) { free(a0); }
  public static void delete_AE2ThreeDArray(long a0, Object a1) { free(a0); }
  public static void delete_AE2ThreeDVec(long a0) { free(a0); }
  public static void delete_AE2TimeRange(long a0) { free(a0); }
  public static void delete_AE2TimeRangeVec(long a0) { free(a0); }
  public static void delete_AE2TwoD(long a0) { free(a0); }
  public static void delete_AE2TwoDArray(long a0, Object a1) { free(a0); }
  public static void delete_AE2TwoDVec(long a0) { free(a0); }
  public static void delete_AE2Value(long a0) { free(a0); }
  public static void delete_AE2Word(long a0) { free(a0); }
  public static void delete_AlbumPhotoTemplate(long a0) { free(a0); }
  public static void delete_Profiler(long a0) { free(a0); }
  public static void delete_Profiler_ResourceScore(long a0) { free(a0); }
  public static String getAssetTypeName(int a0) { return ""; }
  public static boolean isEqualWithEPS__SWIG_0(float a0, float a1) { return false; }
  public static boolean isEqualWithEPS__SWIG_1(double a0, double a1) { return false; }
  public static boolean isGreaterEqualWithEPS__SWIG_0(float a0, float a1) { return false; }
  public static boolean isGreaterEqualWithEPS__SWIG_1(double a0, double a1) { return false; }
  public static boolean isGreaterWithEPS__SWIG_0(float a0, float a1) { return false; }
  public static boolean isGreaterWithEPS__SWIG_1(double a0, double a1) { return false; }
  public static boolean isInsideWithEPS__SWIG_0(float a0, float a1, float a2, boolean a3, boolean a4) { return false; }
  public static boolean isInsideWithEPS__SWIG_1(float a0, float a1, float a2, boolean a3) { return false; }
  public static boolean isInsideWithEPS__SWIG_2(float a0, float a1, float a2) { return false; }
  public static boolean isInsideWithEPS__SWIG_3(double a0, double a1, double a2, boolean a3, boolean a4) { return false; }
  public static boolean isInsideWithEPS__SWIG_4(double a0, double a1, double a2, boolean a3) { return false; }
  public static boolean isInsideWithEPS__SWIG_5(double a0, double a1, double a2) { return false; }
  public static boolean isLessEqualWithEPS__SWIG_0(float a0, float a1) { return false; }
  public static boolean isLessEqualWithEPS__SWIG_1(double a0, double a1) { return false; }
  public static boolean isLessWithEPS__SWIG_0(float a0, float a1) { return false; }
  public static boolean isLessWithEPS__SWIG_1(double a0, double a1) { return false; }
  public static long new_AE2AlbumKit(long a0, Object a1) { return alloc(); }
  public static long new_AE2AlbumPhoto() { return alloc(); }
  public static long new_AE2AlbumPhotoVec__SWIG_0() { return alloc(); }
  /**
   * SWIG's vector copy constructor fills the new vector with the elements of the one passed. Here
   * the source is ignored, and the new handle starts with an empty list. The same is true of every
   * __SWIG_1 vector and map constructor below.
   */
  public static long new_AE2AlbumPhotoVec__SWIG_1(long a0, Object a1) { return alloc(); }
  /**
   * SWIG's count constructor makes a vector holding the given number of copies of the given value.
   * Here both arguments are ignored, so the new vector has size 0 rather than the count. Every
   * __SWIG_2 vector constructor below does the same, including the one for strings.
   */
  public static long new_AE2AlbumPhotoVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2Annual2022(long a0, Object a1) { return alloc(); }
  public static long new_AE2Annual2022CustomContent() { return alloc(); }
  public static long new_AE2Annual2022CustomContentVec__SWIG_0() { return alloc(); }
  public static long new_AE2Annual2022CustomContentVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2Annual2022CustomContentVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2Annual2022Track() { return alloc(); }
  public static long new_AE2Annual2022TrackVec__SWIG_0() { return alloc(); }
  public static long new_AE2Annual2022TrackVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2Annual2022TrackVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2Asset(int a0) { return alloc(); }
  public static long new_AE2AssetExtraData() { return alloc(); }
  public static long new_AE2AssetExtraRequirement() { return alloc(); }
  public static long new_AE2AssetPtrVec__SWIG_0() { return alloc(); }
  public static long new_AE2AssetPtrVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2AssetPtrVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2AssetRenderer() { return alloc(); }
  public static long new_AE2Chord__SWIG_0() { return alloc(); }
  public static long new_AE2Chord__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2Chord__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2ColorArray(int a0) { return alloc(); }
  public static long new_AE2ColorVec__SWIG_0() { return alloc(); }
  public static long new_AE2ColorVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2ColorVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2Color__SWIG_0() { return alloc(); }
  /**
   * The four component values are ignored. The new handle has no stored state, and its component
   * getters answer 0.
   */
  public static long new_AE2Color__SWIG_1(float a0, float a1, float a2, float a3) { return alloc(); }
  public static long new_AE2Color__SWIG_2(long a0, Object a1) { return alloc(); }
  public static long new_AE2CommonUtils() { return alloc(); }
  public static long new_AE2CommonUtils_StretchSlot() { return alloc(); }
  public static long new_AE2DuetGroup__SWIG_0() { return alloc(); }
  public static long new_AE2DuetGroup__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2DuetGroup__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2EffectTemplate() { return alloc(); }
  public static long new_AE2EffectTemplate_Chord() { return alloc(); }
  public static long new_AE2EffectTemplate_DuetConfig() { return alloc(); }
  public static long new_AE2EffectTemplate_DuetGroup() { return alloc(); }
  public static long new_AE2EffectTemplate_LyricConfig() { return alloc(); }
  public static long new_AE2EffectTemplate_PitchLine() { return alloc(); }
  public static long new_AE2EffectTemplate_ProjectConfig() { return alloc(); }
  public static long new_AE2EffectTemplate_TextAnimatorDesc() { return alloc(); }
  public static long new_AE2EffectTemplate_Word() { return alloc(); }
  public static long new_AE2ElveNor() { return alloc(); }
  public static long new_AE2ElveNorVec__SWIG_0() { return alloc(); }
  public static long new_AE2ElveNorVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2ElveNorVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2FourDArray(int a0) { return alloc(); }
  public static long new_AE2FourDVec__SWIG_0() { return alloc(); }
  public static long new_AE2FourDVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2FourDVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2FourD__SWIG_0() { return alloc(); }
  public static long new_AE2FourD__SWIG_1(float a0, float a1, float a2, float a3) { return alloc(); }
  public static long new_AE2FourD__SWIG_2(long a0, Object a1) { return alloc(); }
  public static long new_AE2KSEditorUtils() { return alloc(); }
  public static long new_AE2Logger() { return alloc(); }
  public static long new_AE2LyricConfig__SWIG_0() { return alloc(); }
  public static long new_AE2LyricConfig__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2LyricConfig__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2MVFilmingAsset() { return alloc(); }
  public static long new_AE2MVFilmingAssetVec__SWIG_0() { return alloc(); }
  public static long new_AE2MVFilmingAssetVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2MVFilmingAssetVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2MVFilmingDesc() { return alloc(); }
  public static long new_AE2MVFilmingPhoto() { return alloc(); }
  public static long new_AE2MVFilmingPhotoVec__SWIG_0() { return alloc(); }
  public static long new_AE2MVFilmingPhotoVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2MVFilmingPhotoVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2MVFilming__SWIG_0() { return alloc(); }
  public static long new_AE2MVFilming__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2OneDArray(int a0) { return alloc(); }
  public static long new_AE2OneDVec__SWIG_0() { return alloc(); }
  public static long new_AE2OneDVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2OneDVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2OneD__SWIG_0() { return alloc(); }
  public static long new_AE2OneD__SWIG_1(float a0) { return alloc(); }
  public static long new_AE2OneD__SWIG_2(long a0, Object a1) { return alloc(); }
  public static long new_AE2Parser() { return alloc(); }
  public static long new_AE2Parser_Resource() { return alloc(); }
  public static long new_AE2Parser_ScriptResource() { return alloc(); }
  public static long new_AE2PitchLine__SWIG_0() { return alloc(); }
  public static long new_AE2PitchLine__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2PitchLine__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2Project() { return alloc(); }
  public static long new_AE2Rect() { return alloc(); }
  public static long new_AE2RenderState_Config() { return alloc(); }
  public static long new_AE2RepostAsset() { return alloc(); }
  public static long new_AE2RepostAssetVec__SWIG_0() { return alloc(); }
  public static long new_AE2RepostAssetVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2RepostAssetVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2RepostKit(long a0, Object a1) { return alloc(); }
  public static long new_AE2RepostParams() { return alloc(); }
  public static long new_AE2RepostPhoto() { return alloc(); }
  public static long new_AE2RepostPhotoVec__SWIG_0() { return alloc(); }
  public static long new_AE2RepostPhotoVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2RepostPhotoVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2ScriptResVec__SWIG_0() { return alloc(); }
  public static long new_AE2ScriptResVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2ScriptResVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2StretchSlotVec__SWIG_0() { return alloc(); }
  public static long new_AE2StretchSlotVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2StretchSlotVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2StringAssetMap__SWIG_0() { return alloc(); }
  public static long new_AE2StringAssetMap__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2StringIntMap__SWIG_0() { return alloc(); }
  public static long new_AE2StringIntMap__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2StringStringMap__SWIG_0() { return alloc(); }
  public static long new_AE2StringStringMap__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2StringTextureInfoMap__SWIG_0() { return alloc(); }
  public static long new_AE2StringTextureInfoMap__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2StringVec__SWIG_0() { return alloc(); }
  public static long new_AE2StringVec__SWIG_1(long a0, Object a1) { return alloc(); }
  /**
   * Called with a count of 3 and a string, SWIG's constructor would give a vector of three equal
   * strings. Here the new vector is empty.
   */
  public static long new_AE2StringVec__SWIG_2(int a0, String a1) { return alloc(); }
  public static long new_AE2TextureInfo() { return alloc(); }
  public static long new_AE2ThreeDArray(int a0) { return alloc(); }
  public static long new_AE2ThreeDVec__SWIG_0() { return alloc(); }
  public static long new_AE2ThreeDVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2ThreeDVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2ThreeD__SWIG_0() { return alloc(); }
  public static long new_AE2ThreeD__SWIG_1(float a0, float a1, float a2) { return alloc(); }
  public static long new_AE2ThreeD__SWIG_2(long a0, Object a1) { return alloc(); }
  public static long new_AE2TimeRange() { return alloc(); }
  public static long new_AE2TimeRangeVec__SWIG_0() { return alloc(); }
  public static long new_AE2TimeRangeVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2TimeRangeVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2TwoDArray(int a0) { return alloc(); }
  public static long new_AE2TwoDVec__SWIG_0() { return alloc(); }
  public static long new_AE2TwoDVec__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2TwoDVec__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AE2TwoD__SWIG_0() { return alloc(); }
  public static long new_AE2TwoD__SWIG_1(float a0, float a1) { return alloc(); }
  public static long new_AE2TwoD__SWIG_2(long a0, Object a1) { return alloc(); }
  public static long new_AE2Value() { return alloc(); }
  public static long new_AE2Word__SWIG_0() { return alloc(); }
  public static long new_AE2Word__SWIG_1(long a0, Object a1) { return alloc(); }
  public static long new_AE2Word__SWIG_2(int a0, long a1, Object a2) { return alloc(); }
  public static long new_AlbumPhotoTemplate() { return alloc(); }
  public static long new_Profiler_ResourceScore() { return alloc(); }
}
