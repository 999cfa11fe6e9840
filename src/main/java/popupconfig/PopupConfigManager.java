package popupconfig;

import android.os.Handler;
import android.os.Looper;

import com.kwai.framework.ui.popupmanager.bubble.BubbleConfigItem;
import com.kwai.framework.ui.popupmanager.dialog.DialogConfigItem;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the popup config per page flag ("" for the whole app): the dialogs and bubbles that may
 * show, in priority order. The popup manager runs on the main thread's handler kept here.
 */
public final class PopupConfigManager {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static final Map<String, List<DialogConfigItem>> dialogConfigs = new ConcurrentHashMap<>();
    public static final Map<String, List<BubbleConfigItem>> bubbleConfigs = new ConcurrentHashMap<>();

    private PopupConfigManager() {
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    /** A config read from the cache does not replace one already received for the page. */
    public static void updateDialogConfig(String pageFlag, List<DialogConfigItem> items, boolean fromCache) {
        String key = pageFlag == null ? "" : pageFlag;
        if (items != null && !(fromCache && dialogConfigs.containsKey(key))) {
            dialogConfigs.put(key, items);
        }
    }

    /** A config read from the cache does not replace one already received for the page. */
    public static void updateBubbleConfig(String pageFlag, List<BubbleConfigItem> items, boolean fromCache) {
        String key = pageFlag == null ? "" : pageFlag;
        if (items != null && !(fromCache && bubbleConfigs.containsKey(key))) {
            bubbleConfigs.put(key, items);
        }
    }
}
