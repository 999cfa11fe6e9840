/*
 * Shared helpers for update requests. It reduces installed bundle entries to one request item per
 * bundle id, and sends a request through the bundle API with the listener callbacks attached. It
 * also converts a boolean to the integer flag used in requests.
 */
package update.cache;

import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import api.bundle.BundleApi;
import app.bundle.cleanup.LocalBundleEntry;
import app.config9.AppStores;
import app.config9.LoggerHolder;
import app.config9.SwitchConfig;
import bundle.stat.BundleListener;
import com.google.gson.Gson;
import io.reactivex.Single;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kxb.bundle.config.BundleItem;
import kxb.bundle.config.PlatformUpdateResponse;

public class UpdateBaseHelper {
    @Nullable
    public final List<BundleItem> selectLatestBundles(@NotNull List<LocalBundleEntry> list) {
        Intrinsics.checkNotNullParameter(list, "bundlesInDb");
        int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(list, 10);
        // a later entry with the same bundle id replaces an earlier one
        LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(collectionSizeOrDefault), 16));
        for (LocalBundleEntry next : list) {
            // For example, entries a v1, b v2, a v3 give [a v3, b v2]. The last entry seen for an
            // id wins whatever its version code.
            Pair to = TuplesKt.to(next.getBundleId(), new BundleItem(next.getBundleId(), Integer.valueOf(next.getVersionCode()), next.getTag()));
            linkedHashMap.put(to.getFirst(), to.getSecond());
        }
        List<BundleItem> list2 = CollectionsKt.toList(MapsKt.toMap(linkedHashMap).values());
        if (list2.isEmpty()) {
            return null;
        }
        return list2;
    }

    @NotNull
    public final Single<ApiPassport> requestUpdate(@NotNull String str, @NotNull PlatformUpdateResponse platformUpdateResponse, @NotNull BundleListener bundleListener) {
        Intrinsics.checkNotNullParameter(str, "bundleId");
        Intrinsics.checkNotNullParameter(platformUpdateResponse, "request");
        Intrinsics.checkNotNullParameter(bundleListener, "updateListener");
        // The request is logged as JSON only while this switch is on.
        if ((Boolean) SwitchConfig.logNetRequestLazy.getValue()) {
            LoggerHolder.getLogger().info("update request: " + new Gson().toJson(platformUpdateResponse), (Throwable) null);
        }
        // Hooks run in chain order: subscription reports ready, success reports a null error
        // before mapping, and failure reports the throwable. The response is then paired with its
        // request.
        Single map = ((BundleApi) AppStores.adapterRegistry.getValue()).updateBundles(platformUpdateResponse).doOnSubscribe(new UpdateStartConsumer(bundleListener, str)).doOnSuccess(new UpdateSuccessConsumer(bundleListener, str)).doOnError(new UpdateErrorConsumer(bundleListener, str)).map(new PassportMapper(platformUpdateResponse));
        Intrinsics.checkNotNullExpressionValue(map, "UpdateApiService.update(\u2026port(request, it)\n      }");
        return map;
    }

    /**
     * Inverted mapping: false gives 1 and true gives 0.
     */
    public final int booleanToFlag(boolean z) {
        return !z ? 1 : 0;
    }
}
