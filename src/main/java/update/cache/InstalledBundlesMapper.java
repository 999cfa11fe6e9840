/*
 * Maps the installed bundles of a single platform to a network update request. It wraps the list
 * in a one-entry platform map so the same request building as UpdateResponseMapper applies.
 */
package update.cache;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.bundle.cleanup.LocalBundleEntry;
import bundle.stat.BundleListener;
import com.kwai.kxb.PlatformType;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InstalledBundlesMapper<T, R> implements Function<List<LocalBundleEntry>, Single<ApiPassport>> {
  /**
   * The one platform that the installed list is filed under in the request.
   */
  public final PlatformType $platformType;
  public final BundleListener updateListener;

  public InstalledBundlesMapper(PlatformType platformType, BundleListener bundleListener) {
    this.$platformType = platformType;
    this.updateListener = bundleListener;
  }

  @Override
  public final Single<ApiPassport> apply(@NotNull List<LocalBundleEntry> list) {
    Intrinsics.checkNotNullParameter(list, "installedBundles");
    UpdateRequestBuilder builder = UpdateRequestBuilder.instance;
    // An empty string is passed as the bundle id, so the listener callbacks for this request carry
    // that value rather than a specific id.
    return builder.requestUpdate("", builder.buildRequest(MapsKt.mapOf(TuplesKt.to(this.$platformType, list))), this.updateListener);
  }
}
