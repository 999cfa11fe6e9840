/*
 * Supplies the experiment tag black list on demand: each get() makes a fresh lookup under the key
 * expTagBlackList with the List<String> type from ExpTagTypeToken and null, and casts the result
 * to List.
 */
package app.log.report;

import com.velbeno.gifshow.log.LogConfig;
import java.util.List;
import java.util.Objects;
import app.function.ValueProvider;

public final class ExpTagBlackListSupplier implements ValueProvider {

  public final LogConfig logConfig;

  public ExpTagBlackListSupplier(LogConfig logConfig) {
    this.logConfig = logConfig;
  }

  @Override
  public final Object get() {
    LogConfig logConfig = this.logConfig;
    Objects.requireNonNull(logConfig);
    return (List) com.kwai.sdk.switchconfig.a_2.B().a("expTagBlackList", new ExpTagTypeToken(logConfig).getType(), null);
  }
}
