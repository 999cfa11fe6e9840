/*
 * Reads bundle versions from BundleManager's "rt" records and mirrors each one into KeyValueStore,
 * so the stored value is served when no record is found. getBundleVersion records every id it is
 * asked about in bundleIds, and refreshBundleVersions reads all of those ids again so their stored
 * values follow the current records. getCreateBundleVersion does the same for the type name of
 * ValmeDexTypes.instance. It looks the record up only after 60000 ms of ServerClock time have
 * passed since the last successful lookup, and otherwise serves the stored value.
 */
package app.insets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

import app.bundle.BundleManager;
import kop.bundle.BundleRecord;
import app.bramevio.ValmeDexTypes;
import storage.KeyValueStore;
import clock.ServerClock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nKRNBundleVersionUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KRNBundleVersionUtils.kt\ncom/velbeno/gifshow/valmedex/common/util/KRNBundleVersionUtils\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,116:1\n1863#2,2:117\n*S KotlinDebug\n*F\n+ 1 KRNBundleVersionUtils.kt\ncom/velbeno/gifshow/valmedex/common/util/KRNBundleVersionUtils\n*L\n112#1:117,2\n*E\n")
public final class BundleVersionUtils {
    @NotNull
    public static final BundleVersionUtils INSTANCE = new BundleVersionUtils();
    /**
     * Filled by getBundleVersion; the shown code only adds to it.
     */
    @NotNull
    public static final HashSet<String> bundleIds = new HashSet<>();

    private BundleVersionUtils() {
    }

    public final void refreshBundleVersions() {
        if (PatchProxy.applyVoid(this, BundleVersionUtils.class, "9")) {
            return;
        }
        // Each call re-adds an id that is already in the set. HashSet.add of a present element
        // leaves the set's structure unchanged, so the loop keeps iterating. The default 0 matters
        // only for the return value, which is discarded here.
        for (String bundleId : bundleIds) {
            INSTANCE.getBundleVersion(bundleId, 0);
        }
    }

    public final int getCreateBundleVersion(int defaultValue) {
        Object objApplyInt = PatchProxy.applyInt(BundleVersionUtils.class, "3", this, defaultValue);
        if (objApplyInt != PatchProxyResult.class) {
            return ((Number) objApplyInt).intValue();
        }
        KeyValueStore keyValueStore = KeyValueStore.instance;
        long lastQueryTime = keyValueStore.getLong("create_bundle_version_last_query_time", 0L);
        // Worked example: with a last query at 1,000,000 and now at 1,030,000, the gap of 30,000
        // is not over 60000, so the cached value is used; at 1,060,001 the record is read again.
        // The stored default of 0 makes the first call look the record up.
        if (ServerClock.now() - lastQueryTime > 60000L) {
            BundleRecord bundleInfo = BundleManager.instance.getBundle("rt", ValmeDexTypes.instance.typeName());
            // When the record is missing, the timestamp stays the same, so the next call tries the
            // lookup again.
            if (bundleInfo != null) {
                keyValueStore.put("cached_create_bundle_version", bundleInfo.getState());
                keyValueStore.put("create_bundle_version_last_query_time", ServerClock.now());
            }
        }
        return keyValueStore.getInt("cached_create_bundle_version", defaultValue);
    }

    public final int getBundleVersion(@NotNull String bundleId, int defaultValue) {
        Object objApplyObjectInt = PatchProxy.applyObjectInt(BundleVersionUtils.class, "4", this, bundleId, defaultValue);
        if (objApplyObjectInt != PatchProxyResult.class) {
            return ((Number) objApplyObjectInt).intValue();
        }
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        // The id is registered before the lookup, so it joins the refresh set even when no record
        // exists yet.
        bundleIds.add(bundleId);
        // For example, bundleId "abc" is stored under "bundle_version_abc".
        String prefKey = "bundle_version_" + bundleId;
        BundleRecord bundleInfo = BundleManager.instance.getBundle("rt", bundleId);
        int state;
        // The priority is the live record state, then the stored value, then defaultValue.
        if (bundleInfo != null) {
            state = bundleInfo.getState();
            KeyValueStore.instance.put(prefKey, state);
        } else {
            state = KeyValueStore.instance.getInt(prefKey, defaultValue);
        }
        return state;
    }
}
