package yoda.offline.match;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;
import zi2.w_2;

import app.offline.FileManifest;

/**
 * Offline package match info entity for the yoda_offline_package_match_info table.
 */
public final class OfflinePackageMatchInfoDB {
  public static final Companion Companion = new Companion(null);

  @qj.c_2("delCode")
  @Nullable
  @xi2.f_2
  public String delCode;
  @qj.c_2("delTime")
  @Nullable
  @xi2.f_2
  public Long delTime;
  @qj.c_2("fileCount")
  @xi2.f_2
  public long fileCount;
  @qj.c_2("installMode")
  @xi2.f_2
  public int installMode;
  @qj.c_2("isCommon")
  @xi2.f_2
  public boolean isCommon;
  @qj.c_2("isImportant")
  @xi2.f_2
  public boolean isImportant;
  @qj.c_2("loadType")
  @xi2.f_2
  public int loadType;
  @qj.c_2("packageType")
  @xi2.f_2
  public int packageType;
  @qj.c_2("hyId")
  @NotNull
  @xi2.f_2
  public final String hyId;
  @qj.c_2("version")
  @xi2.f_2
  public int version;
  @qj.c_2("size")
  @xi2.f_2
  public long size;
  /**
   * Has no serialized name of its own here; the DAO writes it as JSON in the contentJson column.
   */
  @NotNull
  @xi2.f_2
  public Map<String, FileManifest> content;
  /**
   * Stored by the DAO as JSON in the domainFileJson column.
   */
  @NotNull
  @xi2.f_2
  public Map<String, String> domainFiles;
  @qj.c_2("md5")
  @NotNull
  @xi2.f_2
  public String md5;

  public OfflinePackageMatchInfoDB(@NotNull String hyId) {
    l0_2.q(hyId, "hyId");
    this.hyId = hyId;
    // Version and size start at -1 and md5 at an empty string until a row is read into them; both
    // maps start empty.
    this.version = -1;
    this.size = -1L;
    this.content = new LinkedHashMap<String, FileManifest>();
    this.domainFiles = new LinkedHashMap<String, String>();
    this.md5 = "";
  }

  /**
   * Identity is hyId alone: records that differ in version, size or md5 still compare equal, which
   * agrees with hashCode.
   */
  @Override
  public boolean equals(@Nullable Object obj) {
    if (this != obj) {
      if (obj instanceof OfflinePackageMatchInfoDB) {
        OfflinePackageMatchInfoDB offlinePackageMatchInfoDB = (OfflinePackageMatchInfoDB)obj;
        if (l0_2.g(this.hyId, offlinePackageMatchInfoDB.hyId)) {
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
    // Prints only hyId, matching the fields that equals compares.
    return "OfflinePackageMatchInfoDB" + "(hyId=" + this.hyId + ")";
  }

  public static final class Companion {
    public Companion() {}

    public Companion(w_2 marker) {}
  }
}
