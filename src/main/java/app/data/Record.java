/*
 * Contract for a row object that can write its columns into `ContentValues`, with shared defaults
 * for text and blob columns.
 */
package app.data;

import android.content.ContentValues;

public interface Record {
    public static final String DEFAULT_TEXT = null;
    public static final byte[] DEFAULT_BLOB = null;
    /**
     * A zero-length array, distinct from the `null` default blob, so a column can be written as
     * empty rather than absent.
     */
    public static final byte[] EMPTY_BLOB = new byte[0];

    /**
     * Fills a caller-supplied `ContentValues`, whereas `toContentValues` returns one.
     */
    void writeTo(ContentValues contentValues);

    ContentValues toContentValues();
}
