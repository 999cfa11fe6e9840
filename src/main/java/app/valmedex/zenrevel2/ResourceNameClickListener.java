/*
 * Handles a click on a history item's name. It compares the item's asset URL with the audio URL of
 * the view model's selected video. When the two differ, it hands the item's URL to the view model
 * as the dub resource and pauses the audio player.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.valmedex.assets.AssetFile;
import app.valmedex.assets.AssetItem;
import app.zenrevel.binding.ZenreVelAudioResource;
import app.player5.VideoPlayer;
import app.selection.SelectableWrapper;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("rawtypes")
public final class ResourceNameClickListener implements View.OnClickListener {

  public final ZenreVelDubPageComponent component;
  public final SelectableWrapper<AssetItem> resourceHolder;

  public ResourceNameClickListener(ZenreVelDubPageComponent component, SelectableWrapper<AssetItem> resourceHolder) {
    this.component = component;
    this.resourceHolder = resourceHolder;
  }

  /*
   * Applies this item's resource when it differs from the currently selected one.
   */
  @Override public final void onClick(View view) {
    if (PatchProxy.applyVoidOneRefs(view, this, ResourceNameClickListener.class, "1")) return;
    ZenreVelAudioResource selectedVideo = component.getViewModel().getSelectedVideo();
    // Either side may become null: no selected video, or an item without an AssetFile. Two nulls
    // count as equal, so the click does nothing.
    String selectedVideoUrl = (selectedVideo != null) ? selectedVideo.getAudioUrl() : null;
    AssetFile resource = resourceHolder.getData().getResource();
    String itemVideoUrl = (resource != null) ? resource.getResource() : null;
    // Equal URLs, as decided by Intrinsics.areEqual, make the click a no-op.
    if (!Intrinsics.areEqual(selectedVideoUrl, itemVideoUrl)) {
      // Clears this row's selected flag before the resource is handed over.
      resourceHolder.setSelected(false);
      AssetFile resource2 = resourceHolder.getData().getResource();
      // The URL is read again from the wrapper and may be null if the item has no AssetFile.
      component.getViewModel().onDubResourceReady((resource2 != null) ? resource2.getResource() : null);
      VideoPlayer playerComponent = component.getViewModel().getAudioPlayer();
      playerComponent.pause();
    }
  }
}
