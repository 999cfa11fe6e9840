/*
 * Looks up and creates MediaStore records through MediaInterceptor.query and
 * ContentResolver.insert. Lookups start in queryMediaUri, which builds a DISPLAY_NAME selection
 * and adds RELATIVE_PATH on API 29 and up when a path is given. It hands that selection to
 * queryMediaItems, which reads each row into a MediaItem, and queryMediaUri keeps only the first
 * row's URI. insertMediaUri can run the same lookup before inserting, so a matching record is
 * reused rather than duplicated. findMediaUri and getOrInsertMediaUri are thin entry points that
 * pass a null relative path.
 */
package app.bitmap2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.kwai.privacykit.interceptor.MediaInterceptor;

import app.context.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stateless helpers over MediaStore that all use the resolver of AppContextHolder.CONTEXT; INSTANCE
 * holds no state.
 */
public final class MediaStoreHelper {
    /**
     * Every method here is static, so callers reach them without this instance, and it holds no
     * fields.
     */
    public static final MediaStoreHelper INSTANCE = new MediaStoreHelper();

    /**
     * 向 MediaStore 插入一条以 displayName 命名的记录，不查询已有记录；
     *
     * @param uri          需要插入的Uri，如：[MediaStore.Images.Media.EXTERNAL_CONTENT_URI]
     * @param displayName 需要插入的DisplayName
     *
     * @return 返回新建记录的Uri，插入失败时返回null
     */
    @Nullable
    public static final Uri getOrInsertMediaUri(@NotNull Uri uri, @NotNull String displayName) {
        // With a null relative path and matching off, insertMediaUri skips its lookup and leaves
        // RELATIVE_PATH out of the inserted values, so every call with the same name attempts a
        // fresh insert.
        return insertMediaUri(uri, displayName, null, false);
    }

    /**
     * 根据[uri]、[displayName]查询其对应的Uri，如果存在则直接返回，否则返回 null 给调用者
     *
     * @param uri          需要查询的Uri，如：[MediaStore.Images.Media.EXTERNAL_CONTENT_URI]
     * @param displayName 需要查询的DisplayName
     * @return 返回该DisplayName对应的Uri，如果不存在，则返回null给调用者
     */
    @Nullable
    public static final Uri findMediaUri(@NotNull Uri uri, @NotNull String displayName) {
        // A null relative path makes queryMediaUri match on the display name alone on every API
        // level, so a name present in several folders resolves to whichever row the provider
        // returns first.
        return queryMediaUri(uri, displayName, null);
    }

    /**
     * API 29 及以上且 relativePath 不为空时，按DisplayName和RelativePath查找，否则只根据名字来找；返回第一条结果的Uri
     */
    @Nullable
    public static final Uri queryMediaUri(@NotNull Uri mediaExternalContentUri, @NotNull String displayName,
                                          @Nullable String relativePath) {
        // RELATIVE_PATH exists only from API 29 (Q), so below that a given path is dropped and the
        // search falls back to the name. For example, on API 30 with "Pictures/Demo/" the
        // selection becomes "_display_name = ? and relative_path = ?" with two arguments.
        boolean matchRelativePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && relativePath != null;
        String selection =
                matchRelativePath
                        ? MediaStore.Images.ImageColumns.DISPLAY_NAME + " = ? and "
                        + MediaStore.Images.ImageColumns.RELATIVE_PATH + " = ?"
                        : MediaStore.Images.ImageColumns.DISPLAY_NAME + " = ?";

        // Argument order must follow the placeholders: display name first, then relative path.
        String[] args =
                matchRelativePath
                        ? new String[]{displayName, relativePath}
                        : new String[]{displayName};
        List<MediaItem> list = queryMediaItems(mediaExternalContentUri, selection, args);
        // No sort order is passed to the query, so when several rows match, the one chosen here
        // depends on the provider's default ordering; an empty result gives null.
        MediaItem first = list.isEmpty() ? null : list.get(0);
        return first != null ? first.getUri() : null;
    }

    /**
     * Runs the query and maps every returned row to a MediaItem, keeping cursor order. The result
     * is never null: it is empty when the cursor is null or has no rows. A projected column that
     * the cursor lacks makes getColumnIndexOrThrow throw IllegalArgumentException instead of
     * yielding a partial list.
     */
    @NotNull
    public static final List<MediaItem> queryMediaItems(@NotNull Uri mediaExternalContentUri,
                                                        @NotNull String selection,
                                                        @NotNull String[] selectionArgs) {
        List<MediaItem> imageList = new ArrayList<>();
        // Base projection of all media stores items.
        String[] baseProjection;
        // The projection must stay in step with the column lookups below: RELATIVE_PATH is
        // requested only on API 29 and up, and the same version check later decides whether its
        // index is read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            baseProjection = new String[]{
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.RELATIVE_PATH,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.WIDTH,
                MediaStore.Files.FileColumns.HEIGHT
            };
        } else {
            baseProjection = new String[]{
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.WIDTH,
                MediaStore.Files.FileColumns.HEIGHT
            };
        }

        String sortOrder = null;
        Context context = AppContextHolder.CONTEXT;
        // try-with-resources closes the cursor even if reading a row throws; a null cursor is
        // permitted here and is simply not closed.
        try (Cursor cursor = MediaInterceptor.query(
                context.getContentResolver(), mediaExternalContentUri,
                baseProjection, selection, selectionArgs, sortOrder)) {
            if (cursor != null) {
                int nameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME);
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
                int mimeTypeColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE);
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                int relativePathColumn;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    relativePathColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.RELATIVE_PATH);
                } else {
                    // -1 marks the column as absent, so each row below stores an empty relative
                    // path on older releases.
                    relativePathColumn = -1;
                }
                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);
                int widthColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH);
                int heightColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT);
                while (cursor.moveToNext()) {
                    // Here we'll use the column indexs that we found above.
                    long id = cursor.getLong(idColumn);
                    String name = cursor.getString(nameColumn);
                    String mimeType = cursor.getString(mimeTypeColumn);
                    String data = cursor.getString(dataColumn);
                    String relativePath =
                        relativePathColumn != -1 ? cursor.getString(relativePathColumn) : "";
                    int size = cursor.getInt(sizeColumn);
                    int width = cursor.getInt(widthColumn);
                    int height = cursor.getInt(heightColumn);
                    // The item URI is the queried collection URI with the row id appended; for id
                    // 42 it is the collection URI followed by "/42".
                    Uri contentUri =
                        ContentUris.withAppendedId(mediaExternalContentUri, id);
                    // Stores column values and the contentUri in a local object
                    // that represents the media item.
                    imageList.add(
                        new MediaItem(
                            contentUri,
                            name,
                            mimeType,
                            data,
                            relativePath,
                            size,
                            width,
                            height
                        )
                    );
                }
            }
        }
        return imageList;
    }

    /**
     * 插入媒体记录；matchRelativePath 为 true 时先查询已有记录，存在则直接返回其Uri
     */
    @Nullable
    public static final Uri insertMediaUri(@NotNull Uri mediaExternalContentUri, @NotNull String displayName,
                                           @Nullable String relativePath,
                                           boolean matchRelativePath) {
        // Only with matchRelativePath set is an existing record looked up; below API 29 that
        // lookup ignores relativePath, so any record with the same display name is returned.
        if (matchRelativePath) {
            Uri uri = queryMediaUri(mediaExternalContentUri, displayName, relativePath);
            if (uri != null) {
                return uri;
            }
        }

        // Insert a new record into the MediaStore.
        ContentResolver contentResolver = AppContextHolder.CONTEXT.getContentResolver();
        // The inserted values carry only DISPLAY_NAME, plus RELATIVE_PATH when the condition below
        // holds.
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && relativePath != null) {
            // Add path if not null and running on supported devices.
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativePath);
        }
        // ContentResolver.insert returns the new row's URI, or null when the provider creates
        // none, and that value goes straight to the caller.
        return contentResolver
                .insert(mediaExternalContentUri, contentValues);
    }

    /**
     * Immutable snapshot of one queried row: all fields are public final and set only by the
     * constructor. relativePath is an empty string below API 29.
     */
    public static final class MediaItem {
        @NotNull
        public final Uri uri;
        @NotNull
        public final String name;
        @NotNull
        public final String mimeType;
        @NotNull
        public final String data;
        @NotNull
        public final String relativePath;
        public final int size;
        public final int width;
        public final int height;

        public MediaItem(@NotNull Uri uri,
                         @NotNull String name,
                         @NotNull String mimeType,
                         @NotNull String data,
                         @NotNull String relativePath,
                         int size,
                         int width,
                         int height) {
            this.uri = uri;
            this.name = name;
            this.mimeType = mimeType;
            this.data = data;
            this.relativePath = relativePath;
            this.size = size;
            this.width = width;
            this.height = height;
        }

        public final int getSize() {
            return size;
        }

        @NotNull
        public final Uri getUri() {
            return uri;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            // Equal when it is the same instance, or another MediaItem whose eight fields all
            // match, with the URI and strings compared through Objects.equals and the ints through
            // ==.
            if (this != o) {
                if (o instanceof MediaItem) {
                    MediaItem other = (MediaItem) o;
                    if (java.util.Objects.equals(uri, other.uri)
                            && java.util.Objects.equals(name, other.name)
                            && java.util.Objects.equals(mimeType, other.mimeType)
                            && java.util.Objects.equals(data, other.data)
                            && java.util.Objects.equals(relativePath, other.relativePath)
                            && size == other.size && width == other.width && height == other.height) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in the same order that equals compares them, multiplying by 31
            // after each and using 0 for a null reference, so equal items hash alike. Worked case:
            // with every reference null and size, width and height all 0, each step stays 0 and
            // the hash is 0.
            int result = (uri != null ? uri.hashCode() : 0) * 31;
            result = (result + (name != null ? name.hashCode() : 0)) * 31;
            result = (result + (mimeType != null ? mimeType.hashCode() : 0)) * 31;
            result = (result + (data != null ? data.hashCode() : 0)) * 31;
            return (((result + (relativePath != null ? relativePath.hashCode() : 0)) * 31
                    + Integer.hashCode(size)) * 31 + Integer.hashCode(width)) * 31
                    + Integer.hashCode(height);
        }

        @Override
        @NotNull
        public String toString() {
            // Prints all eight fields under the label "Media" rather than the class name.
            return "Media(uri=" + uri + ", name=" + name + ", mimeType=" + mimeType + ", data=" + data
                    + ", relativePath=" + relativePath + ", size=" + size + ", width=" + width
                    + ", height=" + height + ")";
        }
    }
}
