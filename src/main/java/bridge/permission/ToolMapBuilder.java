/*
 * Returns the bridge method map for a context with "canIUse" appended to the "tool" namespace. A
 * missing "tool" list is created and put into the map first.
 */
package bridge.permission;

import app.bridge.context.BridgeContext;
import com.kwai.bridge.BridgeCenter;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ToolMapBuilder {
    // Adds "canIUse" to the "tool" namespace of the bridge method map.
    public static final Map<String, List<String>> build(BridgeContext bridgeContext) {
        Map<String, List<String>> methods = TypeIntrinsics.asMutableMap(BridgeCenter.instance.getBridgeMethods(bridgeContext));
        List list = (List) methods.get("tool");
        if (list == null) {
            list = new ArrayList();
            methods.put("tool", list);
        }
        // Added with no duplicate check, so a list that already holds "canIUse" gets a second
        // entry.
        TypeIntrinsics.asMutableList(list).add("canIUse");
        return methods;
    }
}
