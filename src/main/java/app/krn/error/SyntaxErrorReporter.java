/*
 * Background task run after a SyntaxError. It removes the instance's bundle from the KXB bundle
 * manager for the instance's platform, first by the instance's current ObviLioInfo and then by an
 * ObviLioInfo rebuilt from its BundleInfo and marked as a remote source.
 */
package app.krn.error;

import com.kwai.kxb.BundleSource;

import java.io.File;

import updater.KxbBundleManager;

import obvilio.ObviLioInfo;

import krn.memory.BundleInfo;

import kxbprovider.KxbManagers;

import instance.KrnReactInstance;

import log.KrnLog;

import kotlin.jvm.internal.Intrinsics;

public final class SyntaxErrorReporter implements Runnable {
    public final KrnReactInstance krnReactInstance;

    @Override
    public final void run() {
        KrnLog.i("SyntaxError issue happened, " + this.krnReactInstance.getBundleInfo());
        // The manager is chosen by the instance's platform, so removal affects only that
        // platform's bundles.
        KxbBundleManager bundleManager = KxbManagers.INSTANCE.get(this.krnReactInstance.getPlatform());
        ObviLioInfo currentInfo = this.krnReactInstance.getObviLioInfo();
        if (currentInfo != null) {
            // This first removal happens before the BundleInfo checks below, so it still takes
            // effect if they throw.
            bundleManager.removeBundle(currentInfo);
        }
        BundleInfo bundleInfo = this.krnReactInstance.getBundleInfo();
        if (bundleInfo != null) {
            Intrinsics.checkNotNullParameter(bundleInfo, "$this$toObviLioInfo");
            /// Krn => Kxb BundleInfo 进行转换
            String bundleId = bundleInfo.bundleId;
            // A null id becomes an empty string, and a null version does the same below.
            String id = bundleId == null ? "" : bundleId;
            int versionCode = bundleInfo.versionCode;
            String version = bundleInfo.version;
            if (version == null) {
                version = "";
            }
            File file = bundleInfo.bundleFile;
            // A null bundleFile throws NullPointerException here and ends the task without the
            // second removal.
            Intrinsics.checkNotNull(file);
            // The bundle's parent directory, not the file itself, is the path passed to the
            // rebuilt ObviLioInfo.
            String parent = file.getParent();
            Intrinsics.checkNotNullExpressionValue(parent, "this.bundleFile!!.parent");
            ObviLioInfo info = new ObviLioInfo(id, versionCode, version, parent);
            // The source is always REMOTE, whatever the bundle's actual origin.
            info.setSource(BundleSource.REMOTE);
            info.setTaskId(bundleInfo.taskId);
            bundleManager.removeBundle(info);
        }
    }

    public SyntaxErrorReporter(KrnReactInstance krnReactInstance) {
        this.krnReactInstance = krnReactInstance;
    }
}
