/*
 * A Function0 for a Kotlin lazy delegate that yields a TypeListAdapter built on an empty list.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/**
 * Lazy source of SelectAllTimbreComponent's TypeListAdapter under patch key "19".
 */
public final class TimbreModelProvider implements Function0 {
   public final SelectAllTimbreComponent component;

   public TimbreModelProvider(SelectAllTimbreComponent component) {
      this.component = component;
   }

   @Override
   public final Object invoke() {
      SelectAllTimbreComponent owner = this.component;
      // a Robust patch may supply the adapter; otherwise build an empty one
      Object patched = PatchProxy.applyOneRefsWithListener(owner, null, SelectAllTimbreComponent.class, "19");
      SelectAllTimbreComponent.TypeListAdapter adapter;
      // Any value other than the PatchProxyResult.class marker, null included, is cast and used as
      // the adapter.
      if (patched != PatchProxyResult.class) {
         adapter = (SelectAllTimbreComponent.TypeListAdapter)patched;
      } else {
         // owner.new binds the inner adapter to this component. Every invoke builds a fresh
         // adapter, so having one instance per component relies on the lazy wrapper calling invoke
         // only once.
         adapter = owner.new TypeListAdapter(kotlin.collections.CollectionsKt.emptyList());
         PatchProxy.onMethodExit(SelectAllTimbreComponent.class, "19");
      }
      return adapter;
   }
}
