package valmedex.audio.progress;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.uicomponent.BlockDialogClickListener;
import com.velbeno.gifshow.valmedex.uicomponent.PersonTitleComponent;

import yi2.a_2;
import yi2.l_2;

import zh2.b2_2;

/**
 * Click handler that passes the model's user id to its follow-text callback.
 */
public final class ClickAction implements a_2 {
  public final PersonTitleComponent.PersonTitleModel state;

  public ClickAction(PersonTitleComponent.PersonTitleModel state) {
    this.state = state;
  }

  @Override
  public final Object invoke() {
    PersonTitleComponent.PersonTitleModel state = this.state;
    Object doubleUi = PatchProxy.applyOneRefsWithListener(
        state, null, BlockDialogClickListener.class, "2");
    // A PatchProxy result other than the marker replaces the normal run, so the callback is not
    // called.
    if (doubleUi != PatchProxyResult.class) {
      return (b2_2) doubleUi;
    }
    l_2 function1 = state.followTextCallback;
    // The callback is optional; without one the click only returns.
    if (function1 != null) {
      function1.invoke(state.getUserId().getValue());
    }
    b2_2 invoke = b2_2.a;
    PatchProxy.onMethodExit(BlockDialogClickListener.class, "2");
    return invoke;
  }
}
