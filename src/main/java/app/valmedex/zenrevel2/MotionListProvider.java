/*
 * Looks up the rv_motion_list view inside SpeechSpeedPanel on each invoke, unless PatchProxy
 * returns a view first.
 */
package app.valmedex.zenrevel2;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class MotionListProvider implements Function0 {
   public final SpeechSpeedPanel sourceModel;

   public MotionListProvider(SpeechSpeedPanel component) {
      this.sourceModel = component;
   }

   @Override
   public final Object invoke() {
      // Only findViewById is used here. The patch key is still SpeechSpeedPanel.class.
      ValmeDexUiComponent component = this.sourceModel;
      Object proxyResult = PatchProxy.applyOneRefsWithListener(component, null, SpeechSpeedPanel.class, "32");
      RecyclerView recyclerView;
      if (proxyResult != PatchProxyResult.class) {
         recyclerView = (RecyclerView)proxyResult;
      } else {
         // The cast assumes rv_motion_list names a RecyclerView in the panel's layout; a view of
         // any other type throws ClassCastException here.
         recyclerView = (RecyclerView)component.findViewById(R.id.rv_motion_list);
         PatchProxy.onMethodExit(SpeechSpeedPanel.class, "32");
      }

      return recyclerView;
   }
}
