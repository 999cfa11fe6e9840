/*
 * Abstract store for two lists, AppInfo configs and HyInfo resources, with read, clear and bulk
 * insert operations for each; HyInfo also takes single inserts.
 */
package offline;

import java.util.List;

import model.AppInfo;
import model.HyInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Storage of loading configs (AppInfo) and loading resources (HyInfo).
 */
public abstract class YodaStorage {
    @NotNull
    public abstract List<AppInfo> getAppInfos();

    @NotNull
    public abstract List<HyInfo> getHyInfos();

    public abstract void clearAppInfos();

    public abstract void clearHyInfos();

    /**
     * Removes stored entries by md5; the subclass decides which entries match.
     */
    public abstract void deleteByMd5(@NotNull String md5);

    public abstract void insertAppInfos(@NotNull List<AppInfo> infoList);

    public abstract void insertHyInfos(@NotNull List<HyInfo> infoList);

    public abstract void insertHyInfo(@NotNull HyInfo info);
}
