/*
 * Holds remote switch values used by the krn container. The two boolean switches are Lazy, so each
 * is read only on first use. The slide-close velocity is read once in the static initializer,
 * defaulting to 2200 when unset, and stays fixed afterwards.
 */
package krn.container;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class KrnSwitchConfig {
  public static final int bottomSheetSlideCloseVelocity;
  
  @NotNull
  public static final Lazy closeSaveInstanceState;
  
  @NotNull
  public static final Lazy retryClickOptimize;
  
  static {
    retryClickOptimize = LazyKt.lazy(RetryClickOptimizeSwitch.INSTANCE);
    closeSaveInstanceState = LazyKt.lazy(CloseSaveInstanceStateSwitch.INSTANCE);
    bottomSheetSlideCloseVelocity = SwitchConfigManager.getInstance().getIntValue("krnBottomSheetSlideCloseVelocity", 2200);
  }
  
  public static final int getBottomSheetSlideCloseVelocity() {
    return bottomSheetSlideCloseVelocity;
  }
  
  public static final boolean isRetryClickOptimize() {
    return ((Boolean)retryClickOptimize.getValue()).booleanValue();
  }
}
