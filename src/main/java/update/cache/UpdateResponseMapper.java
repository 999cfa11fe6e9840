/*
 * Sends one update request covering every platform in the given map of installed bundles. Each
 * platform's entries are reduced to one item per bundle id by buildRequest.
 */
package update.cache;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.bundle.cleanup.LocalBundleEntry;
import bundle.stat.BundleListener;
import com.kwai.kxb.PlatformType;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateResponseMapper<T, R> implements Function<Map<PlatformType, List<LocalBundleEntry>>, Single<ApiPassport>> {
  public final BundleListener updateListener;

  public UpdateResponseMapper(BundleListener bundleListener) {
    this.updateListener = bundleListener;
  }

  @Override
  public final Single<ApiPassport> apply(@NotNull Map<PlatformType, List<LocalBundleEntry>> map) {
    Intrinsics.checkNotNullParameter(map, "installedBundles");
    UpdateRequestBuilder builder = UpdateRequestBuilder.instance;
    // An empty string stands in for the bundle id in listener callbacks, as in
    // InstalledBundlesMapper.
    return builder.requestUpdate("", builder.buildRequest(map), this.updateListener);
  }
}
