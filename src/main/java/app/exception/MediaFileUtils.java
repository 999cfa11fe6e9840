/*
 * Resolves a content Uri to a file path by reading its "_data" column through
 * AlbumPermissionControl, which checks access for the given business type first. Returns null when
 * access is refused, when no cursor comes back, or when the result has no rows.
 */
package app.exception;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.velbeno.gifshow.melralor.AlbumPermissionControl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import access.AccessResult;
import app.context.AppContextHolder;
import kotlin.jvm.JvmStatic;

public final class MediaFileUtils {
    @NotNull
    public static final MediaFileUtils INSTANCE = new MediaFileUtils();

    // 通过 _data 列查询 content Uri 对应的文件路径
    @JvmStatic
    @Nullable
    public static final String queryFilePath(@NotNull String bizType, @NotNull Uri contentUri) {
        Cursor cursor = null;
        String path;
        try {
            String[] projection = {"_data"};
            AlbumPermissionControl control = AlbumPermissionControl.INSTANCE;
            ContentResolver contentResolver = AppContextHolder.getAppContext().getContentResolver();
            AccessResult result = AlbumPermissionControl.queryWithDefaults(control, bizType, contentResolver, contentUri,
                    projection, null, null, null, null, 128, null);
            if (!result.isAccessible()) {
                CommonLogger.get().log("MediaFileUtil", bizType + " queryFilePathFromURI inaccessible");
                return null;
            }
            cursor = (Cursor) result.getData();
            if (cursor == null) {
                return null;
            }
            // Throws IllegalArgumentException if the column is absent; the catch below closes the
            // cursor and rethrows.
            int columnIndex = cursor.getColumnIndexOrThrow("_data");
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            // Only the first row is read, even if the query returns more.
            path = cursor.getString(columnIndex);
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            throw e;
        }
        // The cursor is closed on every path that obtained one: the empty-result return, the
        // exception path and this normal return.
        cursor.close();
        return path;
    }
}
