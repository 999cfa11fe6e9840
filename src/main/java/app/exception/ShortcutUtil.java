/*
 * Checks whether a launcher shortcut with a given id is pinned, logging a throwable when the query
 * cannot be made.
 */
package app.exception;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.velbeno.utility.Log;

import java.util.List;
import java.util.regex.Pattern;

import app.context.AppContextHolder;
import util.StringUtils2;

public class ShortcutUtil {
    public static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s+");
    public static String lastShortcutId = null;

    /**
     * Returns false, and logs under the caller's tag, for an empty id or when no shortcut service
     * is available.
     */
    public static boolean isShortcutPinned(String shortcutId, @androidx.annotation.NonNull String tag) {
        if (StringUtils2.isEmpty(shortcutId)) {
            Log.logThrowable(tag, new Throwable("query empty id shortcut after android 8.0!!!"));
            return false;
        }
        // "shortcut" is the system service name for ShortcutManager, looked up from the
        // application context.
        ShortcutManager shortcutManager = (ShortcutManager) AppContextHolder.get().getApplication().getApplicationContext().getSystemService("shortcut");
        if (shortcutManager == null) {
            Log.logThrowable(tag, new Throwable("empty shortManager!!!"));
            return false;
        }
        List<ShortcutInfo> infos = shortcutManager.getPinnedShortcuts();
        // Null entries are skipped; the first id match returns true.
        for (ShortcutInfo info : infos) {
            if (info != null && StringUtils2.equals(shortcutId, info.getId())) {
                return true;
            }
        }
        return false;
    }
}
