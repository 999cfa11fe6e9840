/*
 * Reads the krnCloseSaveInstanceState switch, false by default; KrnSwitchConfig wraps INSTANCE in
 * a Lazy, so through it the read happens once.
 */
package krn.container;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class CloseSaveInstanceStateSwitch implements Function0 {
  public static final CloseSaveInstanceStateSwitch INSTANCE = new CloseSaveInstanceStateSwitch();
  
  @Override
  public final Object invoke() {
    Lazy lazy = KrnSwitchConfig.retryClickOptimize;
    return SwitchConfigManager.getInstance().getBooleanValue("krnCloseSaveInstanceState", false);
  }
}
