/*
 * A predicate that tells whether a cached BundleInfo is on a list of invalid bundles;
 * RemoveInvalidBundleTask passes it to removeAll.
 */
package update.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.config9.LoggerHolder;
import obvilio.ObviLioInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kxb.bundle.config.BundleInfo;

public final class InvalidBundleMatcher extends Lambda implements Function1 {
  public final List invalidBundles;

  public InvalidBundleMatcher(List list) {
    // Arity 1, as required for a one-argument Kotlin function object.
    super(1);
    this.invalidBundles = list;
  }

  /**
   * Bridges the erased generic call to the typed overload below.
   */
  @Override
  public Object invoke(Object o) {
    return invoke((BundleInfo) o);
  }

  public final boolean invoke(@NotNull BundleInfo bundleInfo) {
    Intrinsics.checkNotNullParameter(bundleInfo, "bundleInfo");
    List<ObviLioInfo> list = this.invalidBundles;
    boolean z = false;
    // An empty list skips the loop, so nothing matches and false is returned.
    if (!(list instanceof Collection) || !((Collection) list).isEmpty()) {
      Iterator it = list.iterator();
      while (true) {
        if (it.hasNext()) {
          ObviLioInfo obviLioInfo = (ObviLioInfo) it.next();
          // Both id and version must agree. A cached entry with a null version never matches. For
          // example, invalid ("a", 3) removes cached ("a", 3) but keeps ("a", 4).
          if (Intrinsics.areEqual((Object) obviLioInfo.getBundleId(), (Object) bundleInfo.getBundleId()) && bundleInfo.getVersionCode() != null && obviLioInfo.getVersionCode() == bundleInfo.getVersionCode().intValue()) {
            z = true;
            break;
          }
        } else {
          break;
        }
      }
    }
    if (z) {
      LoggerHolder.getLogger().debug(bundleInfo + " was removed from response cache.", (Throwable) null);
    }
    return z;
  }
}
