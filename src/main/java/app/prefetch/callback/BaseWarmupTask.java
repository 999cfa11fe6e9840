package app.prefetch.callback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.callback.DownloadCallback;
import app.download.callback.PairResultCallback;

/**
 * The warm-up resource downloads: a caller waiting on a resource is kept under the resource's
 * key until its download ends (the notifiers take it out and tell it once), and pair callbacks
 * listen by key for each finished file.
 */
public class BaseWarmupTask {
    public final Map<String, DownloadCallback> pendingCallbacks = new ConcurrentHashMap<>();
    public final Map<String, List<PairResultCallback>> pairCallbacks = new ConcurrentHashMap<>();
}
