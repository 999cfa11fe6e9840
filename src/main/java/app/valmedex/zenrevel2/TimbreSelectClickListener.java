/*
 * Makes the tapped type the only selected entry. It clears the selected flag on every type in the
 * adapter's list, sets it on the tapped one, then redraws the whole list.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import java.util.Iterator;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexZenreVelTTSSelectAllTimbreComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexZenreVelTTSSelectAllTimbreComponent.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/dialog/ValmeDexZenreVelTTSSelectAllTimbreComponent$TypeAdapter$onBindViewHolder$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,279:1\n1863#2,2:280\n*S KotlinDebug\n*F\n+ 1 ValmeDexZenreVelTTSSelectAllTimbreComponent.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/dialog/ValmeDexZenreVelTTSSelectAllTimbreComponent$TypeAdapter$onBindViewHolder$1\n*L\n184#1:280,2\n*E\n")
public final class TimbreSelectClickListener implements View.OnClickListener {
   public final SelectAllTimbreComponent.TypeItem timbreItem;
   public final SelectAllTimbreComponent.TypeListAdapter typeAdapter;

   public TimbreSelectClickListener(SelectAllTimbreComponent.TypeListAdapter adapter, SelectAllTimbreComponent.TypeItem item) {
      this.typeAdapter = adapter;
      this.timbreItem = item;
   }

   @Override
   public final void onClick(View view) {
      if (!PatchProxy.applyVoidOneRefs(view, this, TimbreSelectClickListener.class, "1")) {
         Iterator<SelectAllTimbreComponent.TypeItem> iterator = this.typeAdapter.types.iterator();

         // The clearing has to come before the set below because the tapped item is itself in the
         // list. For types A (selected), B and C with a tap on C, the loop leaves all three false
         // and the next line marks only C.
         while(iterator.hasNext()) {
            iterator.next().setSelected(false);
         }

         this.timbreItem.setSelected(true);
         this.typeAdapter.notifyDataSetChanged();
      }
   }
}
