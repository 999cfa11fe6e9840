package bundledao;

import androidx.room.Dao;

/**
 * Access to the kop bundle database's `bundle` and `sub_bundle` tables.
 */
@Dao
public abstract class BundleDao {
}
