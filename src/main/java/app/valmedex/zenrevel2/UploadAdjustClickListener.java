/*
 * Handles the voiceover adjust tap. The voiceover model is asked to pick a video using the
 * component's activity, then an UPLOAD_LOCAL_VOICEOVER event tagged ADJUST is sent, the same event
 * name the apply button uses with APPLY.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class UploadAdjustClickListener implements View.OnClickListener {
   public final ZenreVelDubPageComponent voiceoverComponent;
   public final ZenreVelDubPageComponent.ViewModel2 voiceoverModel;

   public UploadAdjustClickListener(ZenreVelDubPageComponent.ViewModel2 model, ZenreVelDubPageComponent component) {
      this.voiceoverModel = model;
      this.voiceoverComponent = component;
   }

   @Override
   public final void onClick(View view) {
      if (!PatchProxy.applyVoidOneRefs(view, this, UploadAdjustClickListener.class, "1")) {
         this.voiceoverModel.pickVideo(this.voiceoverComponent.getActivity());
         this.voiceoverComponent.sendAction("UPLOAD_LOCAL_VOICEOVER", MapsKt.mapOf(TuplesKt.to("operation", "ADJUST")));
      }
   }
}
