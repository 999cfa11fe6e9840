package app.album.loader;

import android.database.Cursor;

import org.jetbrains.annotations.Nullable;

/**
 * Small helpers for the album's media files and the cursors that list them.
 */
public final class MediaPathUtil {

    private MediaPathUtil() {
    }

    /** Closes a cursor, if any; a failure to close is ignored. */
    public static void closeQuietly(@Nullable Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            return;
        }
        try {
            cursor.close();
        } catch (Exception ignored) {
        }
    }
}
