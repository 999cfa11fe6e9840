/*
 * A one-argument function that takes an ActionStatus and looks up that action's view in the host's
 * actionViews. It sets the view's enabled state and makes it fully opaque when enabled or half
 * transparent when disabled. When PatchProxy supplies a replacement result, that result is
 * returned instead.
 */
package valmedex.audio.progress;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ItemEnabledHandler implements Function1 {
  public final ValmeDexPageTitle host;

  public ItemEnabledHandler(ValmeDexPageTitle host) {
    this.host = host;
  }

  @Override
  public final Object invoke(Object obj) {
    ValmeDexPageTitle host = this.host;
    ValmeDexPageTitle.ActionStatus actionStatus = (ValmeDexPageTitle.ActionStatus) obj;
    // The patch lookup is keyed on ValmeDexPageTitle with the host as receiver, matching the
    // onMethodExit call below.
    Object doubleUi = PatchProxy.applyTwoRefsWithListener(
        host, actionStatus, null, ValmeDexPageTitle.class, "5");
    if (doubleUi != PatchProxyResult.class) {
      return (Unit) doubleUi;
    }
    Intrinsics.checkNotNullParameter(actionStatus, "it");
    View it = host.actionViews.get(actionStatus.getAction());
    // An action with no registered view is ignored, and Unit is still returned.
    if (it != null) {
      it.setEnabled(actionStatus.isEnabled());
      it.setAlpha(actionStatus.isEnabled() ? 1.0f : 0.5f);
    }
    Unit invoke = Unit.INSTANCE;
    PatchProxy.onMethodExit(ValmeDexPageTitle.class, "5");
    return invoke;
  }
}
