/*
 * Supplies the confirm TextView of a ZenreVelDialogButtonsComponent each time invoke is called. A
 * PatchProxy result keyed by that component class and "5" wins when present. Otherwise the view is
 * found by id and the method exit is reported.
 */
package app.valmedex.zenrevel2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("rawtypes")
public final class ConfirmTextViewProvider implements Function0 {

  public final ZenreVelDialogButtonsComponent component;

  public ConfirmTextViewProvider(
      ZenreVelDialogButtonsComponent component
  ) {
    this.component = component;
  }

  @Override public final Object invoke() {
    Object result = PatchProxy.applyOneRefsWithListener(component, null, ZenreVelDialogButtonsComponent.class, "5");
    TextView view;
    if (result != PatchProxyResult.class) {
      view = (TextView) result;
    } else {
      // Fallback lookup by id. The key "5" separates this lookup from the cancel provider's "4" on
      // the same component class.
      view = (TextView) component.findViewById(R.id.tv_confirm);
      PatchProxy.onMethodExit(ZenreVelDialogButtonsComponent.class, "5");
    }
    return view;
  }
}
