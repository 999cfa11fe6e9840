/*
 * Entity for one row of the offline package match table, with public mutable fields that the DAO
 * reads and writes, and Gson serialized names on most of them. Identity is hyId alone: equals and
 * hashCode ignore every other field, so two records with the same hyId but different versions
 * compare equal. The constructor requires a non-null hyId and sets defaults: version and size -1,
 * empty insertion-ordered content and domainFiles maps, and an empty md5.
 */
package yoda.offline.match;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.offline.FileManifest;

/**
 * Offline package match info entity for the yoda_offline_package_match_info table.
 */
public final class OfflinePackageMatchInfoDB {
  public static final Companion Companion = new Companion(null);

  @com.google.gson.annotations.SerializedName("delCode")
  @Nullable
  @kotlin.jvm.JvmField
  public String delCode;
  @com.google.gson.annotations.SerializedName("delTime")
  @Nullable
  @kotlin.jvm.JvmField
  public Long delTime;
  @com.google.gson.annotations.SerializedName("fileCount")
  @kotlin.jvm.JvmField
  public long fileCount;
  @com.google.gson.annotations.SerializedName("installMode")
  @kotlin.jvm.JvmField
  public int installMode;
  @com.google.gson.annotations.SerializedName("isCommon")
  @kotlin.jvm.JvmField
  public boolean isCommon;
  @com.google.gson.annotations.SerializedName("isImportant")
  @kotlin.jvm.JvmField
  public boolean isImportant;
  @com.google.gson.annotations.SerializedName("loadType")
  @kotlin.jvm.JvmField
  public int loadType;
  @com.google.gson.annotations.SerializedName("packageType")
  @kotlin.jvm.JvmField
  public int packageType;
  @com.google.gson.annotations.SerializedName("hyId")
  @NotNull
  @kotlin.jvm.JvmField
  public final String hyId;
  @com.google.gson.annotations.SerializedName("version")
  @kotlin.jvm.JvmField
  public int version;
  @com.google.gson.annotations.SerializedName("size")
  @kotlin.jvm.JvmField
  public long size;
  /**
   * Unlike the scalar fields, this map has no SerializedName; the DAO stores it in the contentJson
   * column.
   */
  @NotNull
  @kotlin.jvm.JvmField
  public Map<String, FileManifest> content;
  /**
   * The DAO stores this map in the domainFileJson column.
   */
  @NotNull
  @kotlin.jvm.JvmField
  public Map<String, String> domainFiles;
  @com.google.gson.annotations.SerializedName("md5")
  @NotNull
  @kotlin.jvm.JvmField
  public String md5;

  public OfflinePackageMatchInfoDB(@NotNull String hyId) {
    Intrinsics.checkParameterIsNotNull(hyId, "hyId");
    this.hyId = hyId;
    // Version and size default to -1; the DAO's row reads overwrite both.
    this.version = -1;
    this.size = -1L;
    this.content = new LinkedHashMap<String, FileManifest>();
    this.domainFiles = new LinkedHashMap<String, String>();
    this.md5 = "";
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this != obj) {
      if (obj instanceof OfflinePackageMatchInfoDB) {
        OfflinePackageMatchInfoDB offlinePackageMatchInfoDB = (OfflinePackageMatchInfoDB)obj;
        if (Intrinsics.areEqual(this.hyId, offlinePackageMatchInfoDB.hyId)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String hyId = this.hyId;
    return (hyId != null) ? hyId.hashCode() : 0;
  }

  @Override
  @NotNull
  public String toString() {
    // Prints only hyId, for example OfflinePackageMatchInfoDB(hyId=abc).
    return "OfflinePackageMatchInfoDB" + "(hyId=" + this.hyId + ")";
  }

  /**
   * Empty holder created once as the static Companion field; the marker constructor does the same
   * as the no-argument one.
   */
  public static final class Companion {
    public Companion() {}

    public Companion(DefaultConstructorMarker marker) {}
  }
}
