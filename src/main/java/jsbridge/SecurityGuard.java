package jsbridge;

import java.util.Map;
import java.util.Set;

/**
 * Decides which bridge APIs the page of a JS bridge may call.
 */
public interface SecurityGuard {
    /** The APIs the page may call, given the extra functions the host adds (by namespace, command). */
    Set<ApiInfo> getApiList(Map<String, ? extends Map<String, ? extends BridgeFunction>> extra);

    boolean isApiAllowed(String namespace, String command);
}
