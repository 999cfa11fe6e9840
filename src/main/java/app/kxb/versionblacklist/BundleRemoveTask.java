/*
 * Deletes a given set of local bundle entries for one platform and then tells that platform's
 * bundle listener which entries went away. The version black list filter builds it with the
 * entries that matched and runs it off the caller's thread through scheduleDirect. Deletion from
 * the local store happens before the listener is called, so listeners are told about entries that
 * are already gone.
 */
package app.kxb.versionblacklist;

import com.kwai.kxb.PlatformType;

import java.util.ArrayList;
import java.util.List;

import app.bundle.cleanup.LocalBundleEntry;
import app.bundle.cleanup.LocalStoreFactory;
import app.config9.Logger2;
import app.config9.LoggerHolder;
import bundle.BundleConfig;
import bundle.BundleConsumer;
import bundle.BundleManager;
import obvilio.ObviLioInfo;

import kotlin.collections.CollectionsKt;

/**
 * 删除命中版本黑名单的本地包，并通知对应业务
 */
public final class BundleRemoveTask implements Runnable {
    public final List bundles;
    public final PlatformType platformType;

    public BundleRemoveTask(List list, PlatformType platformType) {
        this.bundles = list;
        this.platformType = platformType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Logger2.LoggerUtils.debugDefault(LoggerHolder.getLogger(), "delete bundles due to version black list: " + this.bundles, null, 2, null);
        LocalStoreFactory.INSTANCE.get(this.platformType).delete(this.bundles);
        BundleManager bundleManager = BundleManager.INSTANCE;
        List list = this.bundles;
        // The list is presized to the input size, and each entry becomes one info object in the
        // same order, so the listener gets exactly one item per deleted entry.
        ArrayList<ObviLioInfo> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (LocalBundleEntry entry : (Iterable<LocalBundleEntry>) list) {
            arrayList.add(ObviLioInfo.BundleInfoFactory.createWithDefaults(ObviLioInfo.FACTORY, entry, null, 2, null));
        }
        BundleConfig bundle = bundleManager.getBundle(this.platformType);
        // If the platform has no bundle config or no listener, the deletion still stands but
        // nobody is notified.
        if (bundle != null) {
            BundleConsumer consumer = bundle.getListener();
            if (consumer != null) {
                consumer.accept(arrayList);
            }
        }
    }
}
