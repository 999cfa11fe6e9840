/*
 * Decides whether a bridge call given as JSON may run, by parsing it with the shared Gson into a
 * BridgeRequest and checking its namespace and method name against the method map the bridge
 * center returns for the context.
 */
package bridge.permission;

import app.bridge.context.BridgeContext;
import kotlin.collections.CollectionsKt;
import com.kwai.bridge.BridgeCenter;
import krn.KrnManager;

import java.util.List;

public final class BridgePermission {
    // Allowed only when the request's namespace is registered and lists the requested method.
    public static final boolean isAllowed(BridgeContext bridgeContext, String json) {
        // Starts false, so every path that misses the match returns false, including a thrown
        // exception.
        boolean allowed = false;
        try {
            BridgeRequest request = KrnManager.get().getGson().fromJson(json, BridgeRequest.class);
            CharSequence namespace = request.getNamespace();
            if (!(namespace == null || namespace.length() == 0)) {
                CharSequence checkedNamespace = request.getNamespace();
                if (!(checkedNamespace == null || checkedNamespace.length() == 0)) {
                    List<String> list = BridgeCenter.instance.getBridgeMethods(bridgeContext).get(request.getNamespace());
                    // A namespace absent from the map yields a null list, and the call is refused.
                    if (list != null && CollectionsKt.contains(list, request.method)) {
                        allowed = true;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so a null parse result or a failing lookup
            // refuses the call.
            e.printStackTrace();
        }
        return allowed;
    }
}
