/*
 * Handles a tap on one timbre row by passing that row's wrapper and position to the list adapter's
 * selectTimbre.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.selection.SelectableWrapper;
import valmedex.model.Tts;

public final class TimbreItemClickListener implements View.OnClickListener {
   public final SelectAllTimbreComponent.TimbreListAdapter adapterModel;
   /**
    * Fixed at construction: it is whatever position the adapter passed when it created this
    * listener.
    */
   public final int position;
   public final SelectableWrapper<Tts> timbreItem;

   public TimbreItemClickListener(SelectAllTimbreComponent.TimbreListAdapter adapter, SelectableWrapper<Tts> item, int position) {
      this.adapterModel = adapter;
      this.timbreItem = item;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      if (!PatchProxy.applyVoidOneRefs(view, this, TimbreItemClickListener.class, "1")) {
         this.adapterModel.selectTimbre(this.timbreItem, this.position);
      }
   }
}
