package switchsync;

/**
 * Fetches the ValmeDex switches into ValmeDexSwitchManager; the ValmeDex init module calls fetch
 * on create and, throttled by lastFetchTime, on each return to the foreground. The ValmeDex switch
 * request itself (its endpoint and answer) is not in the tree, so fetch only records the time.
 */
public final class SwitchSyncManager {

    public static final SwitchSyncManager INSTANCE = new SwitchSyncManager();

    /** When fetch last ran, in System.currentTimeMillis; 0 before the first fetch. */
    public static long lastFetchTime;

    private SwitchSyncManager() {
    }

    public void fetch() {
        lastFetchTime = System.currentTimeMillis();
    }
}
