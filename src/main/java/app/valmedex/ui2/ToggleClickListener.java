/*
 * On a click, pauses the owner's player view if it has started and starts playback otherwise, so
 * each click flips the state. Nothing happens when PatchProxy.applyVoidOneRefs returns true.
 */
package app.valmedex.ui2;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class ToggleClickListener implements View.OnClickListener {
   public final DetailPageUploadItemComponent owner;
   public ToggleClickListener(DetailPageUploadItemComponent detailPageUploadItemComponent) {
      this.owner = detailPageUploadItemComponent;
   }
   @Override
   public final void onClick(View view) {
      if (!PatchProxy.applyVoidOneRefs(view, this, ToggleClickListener.class, "1")) {
         if (this.owner.getPlayerView().isStarted()) {
            this.owner.getPlayerView().pausePlayback();
         } else {
            this.owner.getPlayerView().startPlayback();
         }

      }
   }
}
