package app.album.loader;

import android.database.Cursor;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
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
    /** Whether the path matches any of the patterns; null patterns match nothing. */
    public static boolean matchesAny(@NotNull String path, @NotNull List<Pattern> patterns) {
        for (Pattern pattern : patterns) {
            if (pattern != null && pattern.matcher(path).matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the album leaves the file out: a hidden file or one in a hidden folder (a name
     * starting with a dot), or one under any of the excluded folders.
     */
    public static boolean isExcludedFile(@NotNull String path, @Nullable List<String> excludedFolders) {
        for (String part : path.split("/")) {
            if (part.startsWith(".")) {
                return true;
            }
        }
        if (excludedFolders != null) {
            for (String folder : excludedFolders) {
                if (folder != null && !folder.isEmpty() && path.startsWith(folder)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The time a media file was made: its last-modified time, or, when the file gives none, now.
     */
    public static long getCreateTime(long lastModified, @NotNull String path) {
        if (lastModified > 0) {
            return lastModified;
        }
        long modified = new File(path).lastModified();
        return modified > 0 ? modified : System.currentTimeMillis();
    }
}
