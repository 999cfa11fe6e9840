/*
 * Supplies a Kotlin one-argument callback that sets a tab state's animated field from the enter
 * state of a captured selection action. PatchProxy may supply the result instead. The body runs
 * only when PatchProxy returns the PatchProxyResult.class sentinel, and then ends with
 * onMethodExit under the same key.
 */
package app.valmedex.event2;

import app.valmedex.assets.SelectionAction;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.RalviRiaTabPageViewModel;

import valmedex.tabs.ValmeDexTabComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueAssigner implements Function1 {

  public final SelectionAction holder;

  @Override
  public final Object invoke(Object object) {
    SelectionAction holder = this.holder;
    ValmeDexTabComponent.TabState state = (ValmeDexTabComponent.TabState) object;
    Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(
        holder,
        state,
        null,
        RalviRiaTabPageViewModel.class,
        "8"
    );
    Unit result;
    if (applyTwoRefsWithListener != PatchProxyResult.class) {
      result = (Unit) applyTwoRefsWithListener;
    } else {
      Intrinsics.checkNotNullParameter(state, "it");
      // The holder must be a SelectionAction.MultiSelectAction; any other subtype fails here with
      // ClassCastException after the state null check has already passed.
      state.animated = ((SelectionAction.MultiSelectAction) holder).getEnterState();
      result = Unit.INSTANCE;
      PatchProxy.onMethodExit(RalviRiaTabPageViewModel.class, "8");
    }
    return result;
  }

  public ValueAssigner(SelectionAction holder) {
    this.holder = holder;
  }
}
