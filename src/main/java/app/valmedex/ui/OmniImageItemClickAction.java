/*
 * Function1 that passes a click on one image of a ValmeDexOmniImageGroup to the group's
 * onItemClick callback, together with the clicked view and the stored position.
 */
package app.valmedex.ui;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.view.ValmeDexOmniImageGroup;

import kotlin.Unit;

public final class OmniImageItemClickAction implements kotlin.jvm.functions.Function1 {
  public final ValmeDexOmniImageGroup group;
  public final int position;

  public OmniImageItemClickAction(ValmeDexOmniImageGroup valmeDexOmniImageGroup, int position) {
    this.group = valmeDexOmniImageGroup;
    this.position = position;
  }

  @Override
  public final Object invoke(Object p0) {
    ValmeDexOmniImageGroup group = this.group;
    int position = this.position;
    View it = (View) p0;
    // PatchProxy receives the group, the position and the view. Any result other than the
    // PatchProxyResult.class marker is cast to Unit and returned in place of the body.
    Object applyObjectIntObjectWithListener = PatchProxy.applyObjectIntObjectWithListener(ValmeDexOmniImageGroup.class, "14", null, group, position, it);
    Unit result;
    if (applyObjectIntObjectWithListener != PatchProxyResult.class) {
      result = (Unit) applyObjectIntObjectWithListener;
    } else {
      kotlin.jvm.functions.Function2 function2 = group.onItemClick;
      // When onItemClick is unset, the click is dropped, but Unit is still returned and
      // onMethodExit is still called.
      if (function2 != null) {
        function2.invoke(it, position);
      }
      result = Unit.INSTANCE;
      PatchProxy.onMethodExit(ValmeDexOmniImageGroup.class, "14");
    }
    return result;
  }
}
