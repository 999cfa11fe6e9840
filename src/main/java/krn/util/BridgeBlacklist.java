/*
 * Answers whether a bridge method is blocked for a namespace, from a namespace-to-methods map that
 * is read once from the switch config when the class is first loaded.
 */
package krn.util;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge methods pages may not use, by namespace, from the switch "bridgeBlackList"
 * ({"namespace": ["method", ...]}).
 */
public final class BridgeBlacklist {
    public static Map<String, List<String>> blackList = load();

    private BridgeBlacklist() {
    }

    private static Map<String, List<String>> load() {
        Map<String, List<String>> list = SwitchConfigManager.getInstance().getValue("bridgeBlackList",
                new com.google.gson.reflect.TypeToken<Map<String, List<String>>>() { }.getType(), null);
        // A missing switch value becomes an empty map, so lookups never meet a null map and
        // nothing is blocked.
        return list == null ? new HashMap<>() : list;
    }

    public static boolean isBridgeBlocked(String namespace, String method) {
        List<String> methods = blackList.get(namespace);
        // A namespace with no entry blocks nothing, and the method must equal a listed name
        // exactly.
        return methods != null && methods.contains(method);
    }
}
