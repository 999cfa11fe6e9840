/*
 * Finds the rv_timbre_list RecyclerView of a SelectAllTimbreComponent for a Kotlin lazy delegate,
 * unless a patch under key "20" returns one.
 */
package app.valmedex.zenrevel2;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class TimbreListProvider implements Function0 {
   public final SelectAllTimbreComponent component;

   public TimbreListProvider(SelectAllTimbreComponent component) {
      this.component = component;
   }

   @Override
   public final Object invoke() {
      com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent base = this.component;
      Object patched = PatchProxy.applyOneRefsWithListener(base, null, SelectAllTimbreComponent.class, "20");
      RecyclerView view;
      // Any value other than the PatchProxyResult.class marker is cast and returned as the patched
      // view.
      if (patched != PatchProxyResult.class) {
         view = (RecyclerView)patched;
      } else {
         // TimbreListViewProvider looks up this same id in SpeechSpeedPanel. Each provider
         // searches only its own component's views.
         view = (RecyclerView)base.findViewById(com.kwai.kling.R.id.rv_timbre_list);
         PatchProxy.onMethodExit(SelectAllTimbreComponent.class, "20");
      }
      return view;
   }
}
