/*
 * Handles a tap on a timbre row in two steps. While the row is unselected, the tap only selects it
 * through the adapter. Once it is selected, a further tap dispatches a TimbreSelectedAction with
 * the row's Tts data to the component's view model.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

import app.selection.SelectableWrapper;
import valmedex.model.Tts;

public final class UploadClickListener implements View.OnClickListener {
   public final SelectAllTimbreComponent.TimbreListAdapter adapterModel;
   public final int position;
   public final SelectAllTimbreComponent timbreComponent;
   public final SelectableWrapper<Tts> timbreState;

   public UploadClickListener(SelectableWrapper<Tts> state, SelectAllTimbreComponent.TimbreListAdapter adapter, int position, SelectAllTimbreComponent component) {
      this.timbreState = state;
      this.adapterModel = adapter;
      this.position = position;
      this.timbreComponent = component;
   }

   @Override
   public final void onClick(View view) {
      if (!PatchProxy.applyVoidOneRefs(view, this, UploadClickListener.class, "1")) {
         if (!this.timbreState.getSelected()) {
            this.adapterModel.selectTimbre(this.timbreState, this.position);
         } else {
            SelectAllTimbreComponent component = this.timbreComponent;
            SelectableWrapper<Tts> state = this.timbreState;
            Objects.requireNonNull(component);
            // With the row at position 3 already selected, a tap skips selectTimbre and sends
            // TimbreSelectedAction with its Tts. The position is used only on the first branch.
            if (!PatchProxy.applyVoidOneRefs(state, component, SelectAllTimbreComponent.class, "6")) {
               ((SelectAllTimbreComponent.SelectAllTimbreModel)component.getViewModel()).dispatchIntent(new AudioAction.TimbreSelectedAction(state.getData()));
            }
         }
      }
   }
}
