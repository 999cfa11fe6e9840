/*
 * Reads the KrnRetryClickOptimize switch, true by default; KrnSwitchConfig.retryClickOptimize runs
 * it lazily and isRetryClickOptimize unboxes the result.
 */
package krn.container;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class RetryClickOptimizeSwitch implements Function0 {
  public static final RetryClickOptimizeSwitch INSTANCE = new RetryClickOptimizeSwitch();
  
  @Override
  public final Object invoke() {
    Lazy lazy = KrnSwitchConfig.retryClickOptimize;
    return SwitchConfigManager.getInstance().getBooleanValue("KrnRetryClickOptimize", true);
  }
}
