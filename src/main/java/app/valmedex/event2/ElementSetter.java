/*
 * Supplies a Kotlin one-argument callback that copies the int held in a shared Ref.IntRef into a
 * tab state's selected index. PatchProxy is asked first; only when it returns the
 * PatchProxyResult.class sentinel does the local body run, and that path ends with onMethodExit
 * under the same key.
 */
package app.valmedex.event2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.RalviRiaTabPageViewModel;

import valmedex.tabs.ValmeDexTabComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ElementSetter implements Function1 {

  /**
   * Shared mutable holder whose element is read at each invoke, so a value stored after
   * construction is the one applied.
   */
  public final Ref.IntRef ref;

  @Override
  public final Object invoke(Object object) {
    Ref.IntRef ref = this.ref;
    ValmeDexTabComponent.TabState state = (ValmeDexTabComponent.TabState) object;
    Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(
        ref,
        state,
        null,
        RalviRiaTabPageViewModel.class,
        "10"
    );
    Unit result;
    if (applyTwoRefsWithListener != PatchProxyResult.class) {
      result = (Unit) applyTwoRefsWithListener;
    } else {
      // A null state throws here, before the index is written or onMethodExit is reached.
      Intrinsics.checkNotNullParameter(state, "it");
      state.setSelectedIndex(ref.element);
      result = Unit.INSTANCE;
      PatchProxy.onMethodExit(RalviRiaTabPageViewModel.class, "10");
    }
    return result;
  }

  public ElementSetter(Ref.IntRef ref) {
    this.ref = ref;
  }
}
