package runtime;

import app.factory.Pager;

import bridge.BridgeManager;
import bridge.ModuleRegistry;

import org.jetbrains.annotations.Nullable;

/**
 * The KCMP page the bridge is serving now.
 */
public final class PageRuntime {
    public static final PageRuntime INSTANCE = new PageRuntime();

    private PageRuntime() {
    }

    /** The page of the bridge's current instance, or null when none is live. */
    @Nullable
    public Pager currentPage() {
        return (Pager) ModuleRegistry.INSTANCE.findPager(BridgeManager.INSTANCE.getCurrentInstanceId());
    }
}
