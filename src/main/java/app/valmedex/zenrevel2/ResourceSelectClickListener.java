/*
 * Handles a tap on a row of the dub page's history list. The dub player is always paused first.
 * Tapping the already selected row toggles the audio player and redraws that row. Tapping another
 * row moves the selection to it in adapter.historyList, redraws the old and new rows, and plays
 * the row's asset URL.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.valmedex.assets.AssetFile;
import app.valmedex.assets.AssetItem;
import app.player5.VideoPlayer;
import app.selection.SelectableWrapper;

@SuppressWarnings("rawtypes")
public final class ResourceSelectClickListener implements View.OnClickListener {

  public final ZenreVelDubPageComponent.HistoryAdapter adapter;
  public final ZenreVelDubPageComponent component;
  public final int index;
  public final SelectableWrapper<AssetItem> resourceHolder;

  public ResourceSelectClickListener(ZenreVelDubPageComponent component, SelectableWrapper<AssetItem> resourceHolder, ZenreVelDubPageComponent.HistoryAdapter adapter, int index) {
    this.component = component;
    this.resourceHolder = resourceHolder;
    this.adapter = adapter;
    this.index = index;
  }

  @Override public final void onClick(View view) {
    if (PatchProxy.applyVoidOneRefs(view, this, ResourceSelectClickListener.class, "1")) return;
    component.getViewModel().getDubPlayer().pause();
    if (resourceHolder.getSelected()) {
      component.getViewModel().getAudioPlayer().togglePlayPause();
      adapter.notifyItemChanged(index);
    } else {
      // Starts as this row's index, so when no row was selected both notify calls redraw the same
      // row. If several rows are selected, the last one found wins. For example, with rows 0 to 3,
      // row 1 selected and row 3 tapped, rows 3 and 1 are redrawn.
      int previousIndex = index;
      int j = 0;
      for (int size = adapter.historyList.size(); j < size; j++) {
        // This local shadows the field for the loop body only.
        SelectableWrapper<AssetItem> resourceHolder = adapter.historyList.get(j);
        if (resourceHolder.getSelected()) {
          previousIndex = j;
        }
        // Clears every row, this one included, so exactly one row is selected after the next step.
        resourceHolder.setSelected(false);
      }
      // Outside the loop, this name refers to the field again, so the tapped row is the one
      // selected.
      resourceHolder.setSelected(true);
      adapter.notifyItemChanged(index);
      adapter.notifyItemChanged(previousIndex);
      AssetFile resource = resourceHolder.getData().getResource();
      String assetUrl = (resource != null) ? resource.getResource() : null;
      // A missing URL stops here after the selection change, so the row shows as selected but
      // nothing plays.
      if (assetUrl == null) return;
      VideoPlayer playerComponent = component.getViewModel().getAudioPlayer();
      // Kotlin default-argument helper. Mask 2 marks the second parameter as defaulted, so only
      // the URL is supplied.
      VideoPlayer.setSource$default(playerComponent, assetUrl, null, 2, null);
      playerComponent.play();
    }
  }
}
