/*
 * Two file helpers. One makes sure a file's parent directory exists. The other reads a single
 * column from the first row of a content query, and that query goes through
 * MediaInterceptor.query.
 */
package media.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.kwai.privacykit.interceptor.MediaInterceptor;

import java.io.File;

public final class MediaFileUtils {

    /**
     * 确保所给文件的父目录存在。
     *
     * @param file 文件路径
     * @return {@code true} 父目录存在或者创建成功；{@code false} 创建失败。
     */
    public static boolean ensureParentDirectory(@androidx.annotation.NonNull File file) {
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return false;
        } else if (parentFile.exists()) {
            // When the parent path exists but is not a directory, the result is false and nothing
            // is created.
            return parentFile.isDirectory();
        } else {
            // mkdirs also creates any missing ancestors, and it returns false if the directories
            // could not be created.
            return parentFile.mkdirs();
        }
    }

    /**
     * 获取Uri对应的文件真实路径。
     *
     * @param contentResolver 通过contentResolver根据dataPath获取一个Cursor进行查询
     * @param contentUri uri
     * @param dataPath 指向真实文件路径的列
     * @return 返回列的值
     */
    public static String queryFilePath(@androidx.annotation.NonNull ContentResolver contentResolver,
                                       @androidx.annotation.NonNull Uri contentUri,
                                       @androidx.annotation.NonNull String dataPath) {
        Cursor cursor = null;
        try {
            String[] projection = {dataPath};
            cursor = MediaInterceptor.query(contentResolver, contentUri, projection, null, null, null);
            if (cursor == null) {
                return null;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent, and
            // the catch below turns that into null.
            int column_index = cursor.getColumnIndexOrThrow(dataPath);
            // Only the first row is read; any later rows are ignored.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (RuntimeException e) {
            String.format(
                    "Failed in getting absolute path for Uri %s with Exception %s", contentUri.toString(), e.toString());
            return null;
        } finally {
            // The cursor is closed on the success path and on the catch path alike.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
