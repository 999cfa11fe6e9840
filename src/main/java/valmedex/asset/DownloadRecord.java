package valmedex.asset;

/**
 * Posted on the RxBus when the favored mark of one item of the published list changes: cached is
 * the new favored flag and retries the item's position in the list.
 */
public final class DownloadRecord {
    public boolean cached;
    public int retries;
}
