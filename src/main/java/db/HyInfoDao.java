/*
 * Stores HyInfo records: lists all of them, deletes all or one by md5, and inserts one or many.
 */
package db;

import java.util.List;

import model.HyInfo;

import org.jetbrains.annotations.NotNull;

public interface HyInfoDao {
    @NotNull
    List<HyInfo> getAll();

    void deleteAll();

    void deleteByMd5(@NotNull String md5);

    void insert(@NotNull HyInfo info);

    void insertAll(@NotNull List<HyInfo> list);
}
