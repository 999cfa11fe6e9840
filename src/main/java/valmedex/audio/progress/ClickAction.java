/*
 * A no-argument function that passes the user id's value to the model's followTextCallback and
 * returns Unit. When PatchProxy supplies a replacement result, that result is returned and the
 * body is skipped.
 */
package valmedex.audio.progress;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.uicomponent.BlockDialogClickListener;
import com.velbeno.gifshow.valmedex.uicomponent.PersonTitleComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ClickAction implements Function0 {
  public final PersonTitleComponent.PersonTitleModel state;

  public ClickAction(PersonTitleComponent.PersonTitleModel state) {
    this.state = state;
  }

  @Override
  public final Object invoke() {
    PersonTitleComponent.PersonTitleModel state = this.state;
    Object doubleUi = PatchProxy.applyOneRefsWithListener(
        state, null, BlockDialogClickListener.class, "2");
    // PatchProxyResult.class is the sentinel for "not handled". Any other value is returned as is,
    // so onMethodExit is not reached on that path.
    if (doubleUi != PatchProxyResult.class) {
      return (Unit) doubleUi;
    }
    Function1 function1 = state.followTextCallback;
    // With no callback set, nothing is invoked, but Unit is still returned.
    if (function1 != null) {
      function1.invoke(state.getUserId().getValue());
    }
    Unit invoke = Unit.INSTANCE;
    PatchProxy.onMethodExit(BlockDialogClickListener.class, "2");
    return invoke;
  }
}
