/*
 * Data-access contract for rows of the offline package match table, keyed by hyId. It covers
 * lookups of one row, several rows or all rows, inserts, deletes of one row, several rows or the
 * whole table, and updates of the deletion code, deletion time and install mode. Batch variants
 * take a list or an array of ids.
 */
package yoda.offline.match;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Offline package DAO
 */
@kotlin.Metadata
public interface OfflinePackageDao {
  void deleteByHyId(@NotNull String hyId);

  void deleteByHyIds(@NotNull List<String> hyIds);

  void updateDelCodeByIds(@NotNull List<String> hyIds, @Nullable String delCode);

  @NotNull
  List<OfflinePackageMatchInfoDB> getAll();

  void updateDelCodeAndTimeByIds(@NotNull List<String> hyIds, @Nullable String delCode, long timestamp);

  @NotNull
  OfflinePackageMatchInfoDB getByHyId(@NotNull String hyId);

  void clearAll();

  void insert(@NotNull OfflinePackageMatchInfoDB info);

  void updateDelCodeAndTime(@NotNull String hyId, @Nullable String delCode, long timestamp);

  void updateDelCode(@NotNull String hyId, @Nullable String delCode);

  @NotNull
  List<OfflinePackageMatchInfoDB> getByHyIds(@NotNull String[] hyIds);

  void updateInstallMode(@NotNull String hyId, int installMode);
}
