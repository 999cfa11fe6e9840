/*
 * A Function0 that backs a lazy delegate for SpeechSpeedPanel's timbre RecyclerView. It returns a
 * patched view whenever PatchProxy supplies one.
 */
package app.valmedex.zenrevel2;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/**
 * Same id, rv_timbre_list, as TimbreListProvider, but resolved within SpeechSpeedPanel
 * under its key "30".
 */
public final class TimbreListViewProvider implements Function0 {
   public final SpeechSpeedPanel component;

   public TimbreListViewProvider(SpeechSpeedPanel component) {
      this.component = component;
   }

   @Override
   public final Object invoke() {
      com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent base = this.component;
      Object patched = PatchProxy.applyOneRefsWithListener(base, null, SpeechSpeedPanel.class, "30");
      RecyclerView view;
      // The PatchProxyResult.class marker means no patch ran. Anything else, null included, is
      // returned as the view.
      if (patched != PatchProxyResult.class) {
         view = (RecyclerView)patched;
      } else {
         // Gives null if the panel's layout has no such id. The cast throws if the id names a view
         // of another type.
         view = (RecyclerView)base.findViewById(com.kwai.kling.R.id.rv_timbre_list);
         PatchProxy.onMethodExit(SpeechSpeedPanel.class, "30");
      }
      return view;
   }
}
