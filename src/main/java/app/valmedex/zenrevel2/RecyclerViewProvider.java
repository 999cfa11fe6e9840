/*
 * Finds the rv_type_list RecyclerView of a SelectAllTimbreComponent for a Kotlin lazy delegate,
 * with patch key "18" able to replace the lookup.
 */
package app.valmedex.zenrevel2;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class RecyclerViewProvider implements Function0 {
   public final SelectAllTimbreComponent component;

   public RecyclerViewProvider(SelectAllTimbreComponent component) {
      this.component = component;
   }

   @Override
   public final Object invoke() {
      com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent base = this.component;
      // a Robust patch may supply the view; otherwise look it up
      Object patched = PatchProxy.applyOneRefsWithListener(base, null, SelectAllTimbreComponent.class, "18");
      RecyclerView view;
      // Anything other than the PatchProxyResult.class marker, null included, is treated as the
      // patched view.
      if (patched != PatchProxyResult.class) {
         view = (RecyclerView)patched;
      } else {
         // This is the type list view. The rv_timbre_list view is resolved separately, by
         // TimbreListProvider under key "20".
         view = (RecyclerView)base.findViewById(com.kwai.kling.R.id.rv_type_list);
         PatchProxy.onMethodExit(SelectAllTimbreComponent.class, "18");
      }
      return view;
   }
}
