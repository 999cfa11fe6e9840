package db;

import org.jetbrains.annotations.NotNull;

/**
 * Saved patch data of offline packages, one row per hyId.
 */
public interface HyDataDao {
    void deleteAll();

    void deleteByHyId(@NotNull String hyId);
}
