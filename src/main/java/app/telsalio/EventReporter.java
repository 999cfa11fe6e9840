/*
 * A reporting interface with one key/value/flag method. The static helper throws on a non-null
 * marker and passes false instead of flag when mask bit 4 is set, so mask 4 gives false.
 */
package app.telsalio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** 自定义事件上报 */
public interface EventReporter {
  static void addCustomEvent$default(
      EventReporter reporter, String key, String value, boolean flag, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException(
          "Super calls with default arguments not supported in this target, function: addCustomEvent");
    }
    reporter.addCustomEvent(key, value, (mask & 4) != 0 ? false : flag);
  }

  void addCustomEvent(@NotNull String key, @Nullable String value, boolean flag);
}
