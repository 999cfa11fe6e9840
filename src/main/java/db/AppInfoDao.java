/*
 * Reads, clears and bulk-inserts the loading-page config rows of the yoda storage.
 */
package db;

import java.util.List;

import model.AppInfo;

import org.jetbrains.annotations.NotNull;

public interface AppInfoDao {
    @NotNull
    List<AppInfo> getAll();

    void deleteAll();

    void insertAll(@NotNull List<AppInfo> list);
}
