/*
 * Reads remote switch values that gate the update feature: event reporting, the service itself,
 * and which request paths count as core APIs. The core API set is built on first use into a shared
 * volatile field and reused afterwards. It is rebuilt whenever it is found empty.
 */
package app.galterel;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.Log;

import java.util.HashSet;
import java.util.Set;

import app.startup2.LogOptFlag;

import com.google.gson.JsonArray;

public class GalteRelSwitches {
    /**
     * Cached core API paths; when this is null or empty, the next isCoreRequestApi call rebuilds
     * it.
     */
    public static volatile Set<String> coreApis;

    public static boolean isReportEventEnabled() {
        return SwitchConfigManager.getInstance().getBooleanValue("enableGalteRelReportEvent", false);
    }

    public static boolean isServiceEnabled() {
        // Until the switch config reports ready, the service counts as off instead of using the
        // switch default of true.
        if (!SwitchConfigManager.getInstance().config.ready.get()) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.info("GalteRel", "enableService: false, switch not ready");
            }
            return false;
        }
        boolean booleanValue = SwitchConfigManager.getInstance().getBooleanValue("enableGalteRelService", true);
        if (LogOptFlag.logOptFlag != 0) {
            Log.info("GalteRel", "enableService: " + booleanValue);
        }
        return booleanValue;
    }

    public static boolean isCoreRequestApi(String path) {
        // Lazily loads the core API paths from the switch config, with the clock paths as defaults.
        Set<String> apis = coreApis;
        // There is no locking, so concurrent first calls may each build a set, and the later write
        // replaces the earlier one.
        if (apis == null || apis.isEmpty()) {
            apis = new HashSet();
            try {
                JsonArray defaultList = new JsonArray();
                defaultList.add("/rest/n/clock/r");
                defaultList.add("/rest/nebula/clock/r");
                JsonArray list = SwitchConfigManager.getInstance().getValue("galteRelCoreApiList", JsonArray.class, defaultList);
                for (int i = 0; i < list.size(); i++) {
                    String api = list.get(i).getAsString();
                    apis.add(api);
                }
            } catch (Exception e) {
                if (LogOptFlag.logOptFlag != 0) {
                    Log.d("GalteRel", e.toString());
                }
            }
            coreApis = apis;
        }
        boolean contains = apis.contains(path);
        if (LogOptFlag.logOptFlag != 0) {
            Log.info("GalteRel", "isCoreRequestApi: " + contains + ", path: " + path);
        }
        return contains;
    }
}
