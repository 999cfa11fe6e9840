/*
 * Runnable that rebuilds an NsrView's node tree from disk-cached NSR info, moving the view's
 * nsrState from start to end or failed and handing success back to the UI thread.
 */
package com.facebook.react.views.nsr.uimanager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.bridge.MetaDiskCacheManager;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.modules.fresco.FrescoModule;

public final class NsrBuildNodeTask implements Runnable {
    public final NsrView nsrView;

    public NsrBuildNodeTask(final NsrView nsrView) {
        this.nsrView = nsrView;
    }

    @Override
    public final void run() {
        // Fresco is initialized with the default module config if needed before cached data is
        // applied.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(nsrView.context, FrescoModule.getDefaultConfig(nsrView.context));
        }
        nsrView.nsrState = NsrType.BUILD_NSR_NODE_START;
        nsrView.perfStats.mGetCacheStartTimeStamp = System.currentTimeMillis();
        if (nsrView.applyCacheInfo(MetaDiskCacheManager.getInstance().getNsrCacheInfo(nsrView.getCacheKey(), nsrView.getCacheVersion()))) {
            nsrView.nsrState = NsrType.BUILD_NSR_NODE_END;
            UiThreadUtil.runOnUiThread(nsrView::onNsrBuilt);
        } else {
                // On failure the partly built tree and the node cache are discarded, so no stale
                // nodes remain.
                nsrView.logError("buildNsrNode failed");
                nsrView.nodeTree = null;
                nsrView.nodeCache.entries.clear();
                nsrView.nsrState = NsrType.BUILD_NSR_NODE_FAILED;
        }
    }
}
