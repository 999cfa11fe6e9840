/*
 * Supplies the cancel TextView of a ZenreVelDialogButtonsComponent each time invoke is called. A
 * PatchProxy result keyed by that component class and "4" wins when present. Otherwise the view is
 * found by id and the method exit is reported.
 */
package app.valmedex.zenrevel2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("rawtypes")
public final class CancelTextViewProvider implements Function0 {

  public final ZenreVelDialogButtonsComponent component;

  public CancelTextViewProvider(
      ZenreVelDialogButtonsComponent component
  ) {
    this.component = component;
  }

  @Override public final Object invoke() {
    Object result = PatchProxy.applyOneRefsWithListener(component, null, ZenreVelDialogButtonsComponent.class, "4");
    TextView view;
    if (result != PatchProxyResult.class) {
      view = (TextView) result;
    } else {
      // Fallback lookup by id. The exit report after it uses the same class and key as the patch
      // lookup above.
      view = (TextView) component.findViewById(R.id.tv_cancel);
      PatchProxy.onMethodExit(ZenreVelDialogButtonsComponent.class, "4");
    }
    return view;
  }
}
