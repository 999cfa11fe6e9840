/*
 * Prepares Fresco, then builds an NsrCacheView's node tree from its disk-cached content and hands
 * a successful build to the UI thread. A host-supplied init handler takes precedence, and Fresco
 * is otherwise initialized with the default config only if that has not happened yet. buildType
 * moves from START to END or FAILED.
 */
package com.facebook.react.views.nsr.uimanager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.bridge.MetaDiskCacheManager;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.modules.fresco.FrescoModule;

import image.Callback2;

public final class NsrBuildNodeRunnable implements Runnable {

    public final NsrCacheView mNsrView;

    public NsrBuildNodeRunnable(NsrCacheView nsrView) {
        this.mNsrView = nsrView;
    }

    @Override
    public final void run() {
        final NsrCacheView nsrView = this.mNsrView;
        java.util.Objects.requireNonNull(nsrView);
        Callback2 handler = FrescoModule.getKrnFrescoInitHandler();
        if (handler != null) {
            handler.initFresco();
        } else if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(
                    nsrView.context,
                    FrescoModule.getDefaultConfig(nsrView.context));
        }

        nsrView.buildType = NsrType.BUILD_NSR_NODE_START;
        nsrView.nsrStats.mGetCacheStartTimeStamp = System.currentTimeMillis();
        String content = MetaDiskCacheManager.getInstance().getNsrCacheInfo(nsrView.getDiskCache(), nsrView.getNsrMessage());
        if (nsrView.buildNsrNode(content)) {
            nsrView.buildType = NsrType.BUILD_NSR_NODE_END;
            // startNsr is posted to the UI thread instead of being called here, because this run
            // need not be on that thread.
            UiThreadUtil.runOnUiThread(() -> nsrView.startNsr());
        } else {
            nsrView.logInfo("buildNsrNode failed");
            // Clearing rootNode and the node cache means no partial tree from the failed build is
            // left for later use.
            nsrView.rootNode = null;
            nsrView.cache.nodes.clear();
            nsrView.buildType = NsrType.BUILD_NSR_NODE_FAILED;
        }
    }
}
