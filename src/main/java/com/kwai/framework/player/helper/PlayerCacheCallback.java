/*
 * Adapts AwesomeCacheCallback notifications so that subclasses handle them through ThreadPoster
 * rather than inside the callback itself. Subclasses implement handleDownloadFinish and
 * handleSessionProgress, which run later from the posted Runnable with the same AcCallBackInfo
 * reference.
 */
package com.kwai.framework.player.helper;

import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.cache.AwesomeCacheCallback;

import threading.ThreadPoster;

public abstract class PlayerCacheCallback extends AwesomeCacheCallback {
    @Override // com.kwai.video.cache.AwesomeCacheCallback
    public void onDownloadFinish(final AcCallBackInfo acCallBackInfo) {
        // The handler runs after this method has returned, and it receives the AcCallBackInfo
        // object passed in, not a snapshot of it.
        ThreadPoster.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                PlayerCacheCallback.this.handleDownloadFinish(acCallBackInfo);
            }
        });
    }

    @Override // com.kwai.video.cache.AwesomeCacheCallback
    public void onSessionProgress(final AcCallBackInfo acCallBackInfo) {
        ThreadPoster.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                PlayerCacheCallback.this.handleSessionProgress(acCallBackInfo);
            }
        });
    }

    public abstract void handleDownloadFinish(AcCallBackInfo acCallBackInfo);

    public abstract void handleSessionProgress(AcCallBackInfo acCallBackInfo);
}
