package com.velbeno.gifshow.valmedex.predownload;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

import launchtask.LaunchTask;

/**
 * Pre-downloads the ValmeDex assets once the launch has finished. It keeps the download state of
 * each key and the callbacks waiting for a key; DownloadResultListener marks a key SUCCESS and
 * calls its waiting callbacks when the download is done.
 */
public final class ValmeDexPreDownloadTask implements LaunchTask {

    public enum Status {
        SUCCESS,
        FAILED
    }

    /** Callback of one waiting caller: told once, when its key is downloaded or has failed. */
    public interface Callback {
        void onDownloaded(DownloadConfig.DownloadItem downloadItem);

        void onError();
    }

    /** Download state and item of each key. */
    public final ConcurrentHashMap<String, Pair<Status, DownloadConfig.DownloadItem>> downloadStates =
            new ConcurrentHashMap<>();

    /** Callbacks waiting for each key, in the order they were added. */
    public final ConcurrentHashMap<String, ArrayList<Callback>> waitingCallbacks = new ConcurrentHashMap<>();

    @Override
    public void run() {
        // The download list (a DownloadConfig) comes from a config whose source is not in this
        // code, so nothing is scheduled here yet.
    }

    /** Marks the item FAILED and tells the callbacks waiting for it, which are then dropped. */
    public void onDownloadFailed(DownloadConfig.DownloadItem item) {
        downloadStates.put(item.getKey(), new Pair<>(Status.FAILED, item));
        ArrayList<Callback> callbacks = waitingCallbacks.remove(item.getKey());
        if (callbacks != null) {
            for (Callback callback : callbacks) {
                callback.onError();
            }
        }
    }
}
