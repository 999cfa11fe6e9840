/*
 * Supplies the home entrance configuration and the work task configuration from cached switch
 * values. getHomeEntranceConfig memoizes its result in the static cachedEntranceList. The first
 * call reads the cached switch value, falls back to the bundled home_entrance.json asset when that
 * is absent, and then prunes the top-big, top-small and bottom entrance lists through
 * removeUnsupportedEntrances. Later calls return the memoized object without pruning again, and
 * any exception clears the memo so the next call retries the full load.
 */
package app.bramevio;

import android.net.Uri;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.KLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import airesponse.TaskConfig;
import app.insets.BundleVersionUtils;
import assets.StreamUtils;
import bridge.BridgeInfo;
import json.JsonSerializer;
import valmedex.model.EntranceConfig;
import valmedex.model.LocalizedValue;

public final class HomeEntranceRepository {
    @NotNull
    public static final HomeEntranceRepository instance = new HomeEntranceRepository();
    /**
     * Once set, this memo is returned unchanged by getHomeEntranceConfig; it is reset only when
     * loading throws.
     */
    @Nullable
    public static EntranceConfig cachedEntranceList;

    @Nullable
    public final TaskConfig getWorkTaskData() {
        Object result = PatchProxy.apply(this, HomeEntranceRepository.class, "3");
        if (result != PatchProxyResult.class) {
            return (TaskConfig) result;
        }
        // The return value may be null. The caller must handle a missing "valmedex_work_task_data"
        // config.
        return (TaskConfig) ValmeDexSwitchManager.INSTANCE.readCachedObject(TaskConfig.class, "valmedex_work_task_data", false);
    }

    @Nullable
    public final EntranceConfig getHomeEntranceConfig() {
        Object result = PatchProxy.apply(this, HomeEntranceRepository.class, "4");
        if (result != PatchProxyResult.class) {
            return (EntranceConfig) result;
        }
        try {
            EntranceConfig cached = cachedEntranceList;
            // A non-null memo returns before any pruning, so entries are filtered only on the load
            // that filled it.
            if (cached != null) {
                return cached;
            }
            cachedEntranceList = (EntranceConfig) ValmeDexSwitchManager.INSTANCE.readCachedObject(EntranceConfig.class, "kl_gold_entrance_item_list_new", false);
            if (cachedEntranceList == null) {
                // Fall back to the bundled default configuration
                String readAsset = StreamUtils.readAsset("home_entrance.json");
                // A blank asset leaves the memo null, so this call returns null and the next call
                // tries the switch value and the asset again.
                if (!kotlin.text.StringsKt.isBlank(readAsset)) {
                    cachedEntranceList = (EntranceConfig) JsonSerializer.INSTANCE.fromJson(readAsset, EntranceConfig.class);
                }
            }
            EntranceConfig entranceConfig = cachedEntranceList;
            if (entranceConfig != null) {
                // Each of the three lists is read again from the memo and may be null; pruning
                // changes the lists inside the memoized object in place.
                ArrayList<EntranceConfig.EntranceItem> topBigEntrance = entranceConfig.getTopBigEntrance();
                if (topBigEntrance != null) {
                    removeUnsupportedEntrances(topBigEntrance);
                }
            }
            EntranceConfig entranceConfig2 = cachedEntranceList;
            if (entranceConfig2 != null) {
                ArrayList<EntranceConfig.EntranceItem> topSmallEntrance = entranceConfig2.getTopSmallEntrance();
                if (topSmallEntrance != null) {
                    removeUnsupportedEntrances(topSmallEntrance);
                }
            }
            EntranceConfig entranceConfig3 = cachedEntranceList;
            if (entranceConfig3 != null) {
                ArrayList<EntranceConfig.EntranceItem> bottomEntrance = entranceConfig3.getBottomEntrance();
                if (bottomEntrance != null) {
                    removeUnsupportedEntrances(bottomEntrance);
                }
            }
            return cachedEntranceList;
        } catch (Exception e) {
            cachedEntranceList = null;
            e.printStackTrace();
            KLogger.error("homeEntranceConfig", e.getMessage());
            return null;
        }
    }

    // Drops entries whose installed bundle version is below the required minimum
    public static final void removeUnsupportedEntrances(ArrayList<EntranceConfig.EntranceItem> arrayList) {
        if (PatchProxy.applyVoidOneRefs(arrayList, null, HomeEntranceRepository.class, "5")) {
            return;
        }
        ListIterator<EntranceConfig.EntranceItem> listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            EntranceConfig.EntranceItem next = listIterator.next();
            EntranceConfig.EntranceItem entranceItem = next;
            // The installed version starts at 0, so an item whose jump URL has no bundleId, or
            // whose bundleId value is missing, counts as version 0.
            int installedVersion = 0;
            if (kotlin.text.StringsKt.contains((CharSequence) entranceItem.getJumpUrl(), (CharSequence) "bundleId=", false)) {
                String bundleId = (String) ((LinkedHashMap) BridgeInfo.parseQuery(Uri.parse(entranceItem.getJumpUrl()))).get("bundleId");
                if (bundleId != null) {
                    installedVersion = BundleVersionUtils.INSTANCE.getBundleVersion(bundleId, 0);
                }
                KLogger.info("homeEntranceConfig", entranceItem.getJumpUrl() + ": minVersion " + entranceItem.getKrnMinVersion() + " : curVersion " + installedVersion);
            }
            // An item is removed only when it sets a positive krnMinVersion above the installed
            // version: for example, a minimum of 3 with 2 installed is removed, 3 with 3 is kept,
            // and a minimum of 0 is always kept.
            if (entranceItem.getKrnMinVersion() > 0 && installedVersion < entranceItem.getKrnMinVersion()) {
                // Removing through the ListIterator lets the list shrink during iteration without
                // a ConcurrentModificationException.
                listIterator.remove();
                StringBuilder sb = new StringBuilder();
                sb.append("removed: ");
                LocalizedValue<String> title = entranceItem.getTitle();
                sb.append(title == null ? null : title.curValue());
                KLogger.info("homeEntranceConfig", sb.toString());
            }
        }
    }
}
