package app.valmedex.ui;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.view.ValmeDexOmniImageGroup;

import zh2.b2_2;

/**
 * Click action for one image in the group. The position is fixed at construction, not looked up
 * again on click.
 */
public final class OmniImageItemClickAction implements yi2.l_2 {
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
    Object applyObjectIntObjectWithListener = PatchProxy.applyObjectIntObjectWithListener(ValmeDexOmniImageGroup.class, "14", null, group, position, it);
    b2_2 result;
    if (applyObjectIntObjectWithListener != PatchProxyResult.class) {
      result = (b2_2) applyObjectIntObjectWithListener;
    } else {
      // With no onItemClick set, the click is dropped but the unit result is still returned.
      yi2.p_2 function2 = group.onItemClick;
      if (function2 != null) {
        function2.invoke(it, position);
      }
      result = b2_2.a;
      // onMethodExit runs only on this path, not when the proxy supplied the result.
      PatchProxy.onMethodExit(ValmeDexOmniImageGroup.class, "14");
    }
    return result;
  }
}
