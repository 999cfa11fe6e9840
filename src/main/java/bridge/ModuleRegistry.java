package bridge;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import pager.PageHost;

import reactive.PagerState;

/**
 * What the bridge keeps per KCMP page: the creators registered by page name, and per instance id
 * the live page and its reactive state.
 */
public final class ModuleRegistry {
    public static final ModuleRegistry INSTANCE = new ModuleRegistry();

    /** Lowercased page name to the creator of that page. */
    public static final Map<String, Function0<PageHost>> pageCreators = new HashMap<>();
    /** Instance id to the page's reactive state. */
    public static final Map<String, PagerState> pagerStates = new HashMap<>();
    /** Instance id to the live page. */
    public static final Map<String, PageHost> pageHosts = new HashMap<>();

    private ModuleRegistry() {
    }

    /** The reactive state of the instance the bridge is serving now. */
    public PagerState getCurrentState() {
        return pagerStates.get(BridgeManager.INSTANCE.getCurrentInstanceId());
    }

    public PageHost findPager(String instanceId) {
        return pageHosts.get(instanceId);
    }
}
