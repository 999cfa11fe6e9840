/*
 * Declares the data-access operations for one record type `T`. Rows go in as `ContentValues` or
 * records, and come back as raw `Cursor`s or as typed lists. Filtering uses SQL-style
 * where/selection strings with positional argument arrays.
 */
package app.data;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

public interface Dao<T extends Record> {
    /**
     * Inserts many rows from prepared `ContentValues` in one call instead of building records; the
     * `int` result is left to each implementation.
     */
    int bulkInsert(ContentValues[] valuesArray);

    boolean delete(T t);

    int deleteWhere(String whereClause, String[] whereArgs);

    int insert(T t);

    /**
     * The clause parameters follow the usual SQL query parts, so `null` in any of them leaves that
     * part out of the query.
     */
    Cursor query(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit);

    /**
     * Same clauses as `query`, minus the column list, but yields typed records instead of a cursor
     * the caller must close.
     */
    List<T> queryList(String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit);

    Cursor rawQuery(String sql, String[] selectionArgs);

    int update(T t);

    int updateWhere(ContentValues contentValues, String whereClause, String[] whereArgs);
}
