/*
 * Logs an info line naming the RemoteBundleConfig's bundle ID each time it is called; fetchBundle
 * attaches it so that it runs when a bundle patch download is subscribed.
 */
package kds.patch;

import app.config9.Logger2;
import app.config9.LoggerHolder;

public final class PatchDownloadLogger<T> implements io.reactivex.functions.Consumer {
    public final RemoteBundleConfig bundleConfig;

    @Override
    public void accept(Object o) {
        Logger2.LoggerUtils.infoDefault(LoggerHolder.getLogger(),
                "start to download bundle patch for " + bundleConfig.getBundleId(), null, 2, null);
    }

    public PatchDownloadLogger(RemoteBundleConfig bundleConfig) {
        this.bundleConfig = bundleConfig;
    }
}
