/*
 * A Function0 for a Kotlin lazy delegate that yields SelectAllTimbreComponent's TimbreListAdapter,
 * built on an empty list.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/**
 * Lazy source of SelectAllTimbreComponent's TimbreListAdapter under patch key "21". The inner adapter
 * keeps a reference to owner.
 */
public final class TimbreItemsProvider implements Function0 {
   public final SelectAllTimbreComponent component;

   public TimbreItemsProvider(SelectAllTimbreComponent component) {
      this.component = component;
   }

   @Override
   public final Object invoke() {
      SelectAllTimbreComponent owner = this.component;
      Object patched = PatchProxy.applyOneRefsWithListener(owner, null, SelectAllTimbreComponent.class, "21");
      SelectAllTimbreComponent.TimbreListAdapter adapter;
      // Only the PatchProxyResult.class marker selects the default path. Any other value, null
      // included, is cast to the adapter type.
      if (patched != PatchProxyResult.class) {
         adapter = (SelectAllTimbreComponent.TimbreListAdapter)patched;
      } else {
         // owner.new is needed because the adapter is an inner class. Each call builds a new
         // adapter, so keeping a single instance depends on the lazy wrapper calling invoke only
         // once.
         adapter = owner.new TimbreListAdapter(kotlin.collections.CollectionsKt.emptyList());
         PatchProxy.onMethodExit(SelectAllTimbreComponent.class, "21");
      }
      return adapter;
   }
}
