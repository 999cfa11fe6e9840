package com.kwai.framework.player.core;

import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.cache.AwesomeCacheCallback;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One cache callback that a player wrapper hands to its inner player; it tells each callback added
 * to the wrapper. Callbacks may be added or removed while an event is being told.
 */
public class AwesomeCallbackHolder extends AwesomeCacheCallback {
    public final Set<AwesomeCacheCallback> callbacks = new CopyOnWriteArraySet<>();

    @Override
    public void onSessionProgress(AcCallBackInfo info) {
        for (AwesomeCacheCallback callback : callbacks) {
            callback.onSessionProgress(info);
        }
    }

    @Override
    public void onDownloadFinish(AcCallBackInfo info) {
        for (AwesomeCacheCallback callback : callbacks) {
            callback.onDownloadFinish(info);
        }
    }
}
