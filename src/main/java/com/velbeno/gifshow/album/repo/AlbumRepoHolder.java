/*
 * Turns media store rows into AlbumMedia through one shared repository. The two projections name
 * the columns a query asks for. imageMediaFrom and videoMediaFrom both hand the cursor to
 * mediaFrom with their type. Columns are looked up by name, so their order does not matter, and a
 * column missing from the projection reads as 0 or null instead of failing.
 */
package com.velbeno.gifshow.album.repo;

import android.database.Cursor;
import android.provider.MediaStore;

import com.velbeno.gifshow.models.AlbumMedia;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the album's media store reader: the columns it asks for and how one row becomes an
 * AlbumMedia (type 0 for an image, 1 for a video).
 */
public final class AlbumRepoHolder {
    /**
     * The only instance; it holds no state, so every caller can share it.
     */
    @NotNull
    public static final AlbumRepository repository = new AlbumRepository();

    /**
     * No instances; callers go through the static field.
     */
    private AlbumRepoHolder() {
    }

    public static final class AlbumRepository {

        @NotNull
        public String[] imageProjection() {
            // Has no DURATION column; mediaFrom reads duration only for type 1, so images get 0.
            return new String[]{
                    MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DATE_ADDED,
                    MediaStore.MediaColumns.DATE_MODIFIED,
                    MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.WIDTH,
                    MediaStore.MediaColumns.HEIGHT};
        }

        @NotNull
        public String[] videoProjection() {
            // The video columns are the image ones plus DURATION.
            return new String[]{
                    MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DATE_ADDED,
                    MediaStore.MediaColumns.DATE_MODIFIED,
                    MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.WIDTH,
                    MediaStore.MediaColumns.HEIGHT,
                    MediaStore.MediaColumns.DURATION};
        }

        /** The image at the cursor's current row; null when the cursor stands on no row. */
        @Nullable
        public AlbumMedia imageMediaFrom(@Nullable Cursor cursor) {
            return mediaFrom(cursor, 0);
        }

        /** The video at the cursor's current row; null when the cursor stands on no row. */
        @Nullable
        public AlbumMedia videoMediaFrom(@Nullable Cursor cursor) {
            return mediaFrom(cursor, 1);
        }

        @Nullable
        private static AlbumMedia mediaFrom(@Nullable Cursor cursor, int type) {
            // A closed or empty cursor, or one standing before the first or after the last row,
            // has no row to read, so the result is null.
            if (cursor == null || cursor.isClosed() || cursor.getCount() == 0
                    || cursor.isBeforeFirst() || cursor.isAfterLast()) {
                return null;
            }
            String path = getString(cursor, MediaStore.MediaColumns.DATA);
            // A row without a path gives no medium, and the repository's readers skip it.
            if (path == null) {
                return null;
            }
            // The store keeps seconds; the album's times are milliseconds, as File.lastModified.
            AlbumMedia media = new AlbumMedia(
                    getLong(cursor, MediaStore.MediaColumns._ID),
                    path,
                    type == 1 ? getLong(cursor, MediaStore.MediaColumns.DURATION) : 0L,
                    getLong(cursor, MediaStore.MediaColumns.DATE_ADDED) * 1000L,
                    getLong(cursor, MediaStore.MediaColumns.DATE_MODIFIED) * 1000L,
                    type);
            // Null when the projection has no album column.
            media.mAlbum = getString(cursor, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME);
            media.size = getLong(cursor, MediaStore.MediaColumns.SIZE);
            // Absent or null sizes become 0, which AlbumRepoUtils.isVideoInfoEmpty treats as
            // unknown, so the size is later read from the file.
            media.mWidth = (int) getLong(cursor, MediaStore.MediaColumns.WIDTH);
            media.mHeight = (int) getLong(cursor, MediaStore.MediaColumns.HEIGHT);
            return media;
        }

        private static long getLong(Cursor cursor, String column) {
            int index = cursor.getColumnIndex(column);
            // Index -1 means the projection lacks the column. A null cell also gives 0 instead of
            // whatever getLong returns for null. For example, DATE_ADDED 1500 becomes 1,500,000 ms
            // after the scaling above.
            return index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
        }

        @Nullable
        private static String getString(Cursor cursor, String column) {
            int index = cursor.getColumnIndex(column);
            // An absent column gives null; a null cell is passed on as getString returns it.
            return index < 0 ? null : cursor.getString(index);
        }
    }
}
