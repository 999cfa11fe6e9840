/*
 * Handles a tap on the voiceover apply button: when the voiceover model is loading and has a
 * coroutine scope, it asks the model to use the current audio. On every tap that PatchProxy does
 * not handle, it then reports an UPLOAD_LOCAL_VOICEOVER event tagged APPLY.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.bramevio.ViewExtensionsKt;

public final class ApplyVoiceoverClickListener implements View.OnClickListener {
   public final ZenreVelDubPageComponent voiceoverComponent;
   public final ZenreVelDubPageComponent.ViewModel2 voiceoverModel;

   public ApplyVoiceoverClickListener(ZenreVelDubPageComponent.ViewModel2 model, ZenreVelDubPageComponent component) {
      this.voiceoverModel = model;
      this.voiceoverComponent = component;
   }

   @Override
   public final void onClick(View view) {
      if (!PatchProxy.applyVoidOneRefs(view, this, ApplyVoiceoverClickListener.class, "1")) {
         ZenreVelDubPageComponent.ViewModel2 model = this.voiceoverModel;
         Objects.requireNonNull(model);
         // The use step runs only when getLoadingState holds exactly Boolean.TRUE; a null or false
         // value skips it, but the event below is still sent.
         if (!PatchProxy.applyVoid(model, ZenreVelDubPageComponent.ViewModel2.class, "7") && Intrinsics.areEqual(model.getLoadingState().getValue(), Boolean.TRUE)) {
            CoroutineScope scope = model.getScope();
            if (scope != null) {
               model.onAudioUseClicked();
            }
         }

         this.voiceoverComponent.sendAction("UPLOAD_LOCAL_VOICEOVER", MapsKt.mapOf(TuplesKt.to("operation", "APPLY")));
      }
   }
}
