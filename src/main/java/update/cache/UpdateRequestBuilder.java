/*
 * Builds a multi-platform update request from installed bundles grouped by platform. It also holds
 * the shared callback subject that ClearCallbackTask resets.
 */
package update.cache;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bundle.cleanup.LocalBundleEntry;
import app.bundle2.KxbManager;
import com.kwai.kxb.PlatformType;
import io.reactivex.subjects.SingleSubject;
import kotlin.collections.MapsKt;
import kxb.bundle.config.BundleItem;
import kxb.bundle.config.BundleUpdateConfig;
import kxb.bundle.config.PlatformUpdateResponse;

public final class UpdateRequestBuilder extends UpdateBaseHelper {
  /**
   * Shared among callers; ClearCallbackTask sets it back to null.
   */
  @Nullable
  public static SingleSubject<ApiPassport> callback;
  public static final UpdateRequestBuilder instance = new UpdateRequestBuilder();

  @NotNull
  public final PlatformUpdateResponse buildRequest(@NotNull Map<PlatformType, ? extends List<LocalBundleEntry>> map) {
    Map linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
    for (Map.Entry entry : map.entrySet()) {
      Object key = entry.getKey();
      // An empty platform list yields a null bundle list for that platform, since
      // selectLatestBundles returns null when empty.
      List<BundleItem> selectLatestBundles = instance.selectLatestBundles((List) entry.getValue());
      linkedHashMap.put(key, new BundleUpdateConfig(true, selectLatestBundles));
    }
    int booleanToFlag = booleanToFlag(true);
    // booleanToFlag(true) yields 0, and the last argument is 1 on low disk and 0 otherwise.
    return new PlatformUpdateResponse(linkedHashMap, booleanToFlag, KxbManager.INSTANCE.getStateHolder().isLowDisk() ? 1 : 0);
  }
}
