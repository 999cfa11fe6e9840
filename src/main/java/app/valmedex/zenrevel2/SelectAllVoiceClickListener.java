/*
 * Handles the select-all-voices tap. It dispatches a selected VoiceSelectedAction carrying the
 * view model's current info and the model's selected timbre, then sends an ALL_VOICE_SELECTION
 * event with an empty parameter map.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectAllVoiceClickListener implements Function1 {
   public final SpeechSpeedPanel sourceModel;

   public SelectAllVoiceClickListener(SpeechSpeedPanel component) {
      this.sourceModel = component;
   }

   @Override
   public final Object invoke(Object arg) {
      SpeechSpeedPanel component = this.sourceModel;
      View view = (View)arg;
      Object proxyResult = PatchProxy.applyTwoRefsWithListener(component, view, null, SpeechSpeedPanel.class, "28");
      Unit result;
      if (proxyResult != PatchProxyResult.class) {
         result = (Unit)proxyResult;
      } else {
         // The tapped view is only checked for null and is otherwise ignored. The true flag in the
         // action below is the one that handleAction in the dialog model tests to turn loading on
         // and pass the voice to the timbre model.
         Intrinsics.checkNotNullParameter(view, "<unused var>");
         ((SpeechSpeedPanel.ZenreVelTtsModel)component.getViewModel()).dispatchIntent(new AudioAction.VoiceSelectedAction(((SpeechSpeedPanel.ZenreVelTtsModel)component.getViewModel()).getZenreVelInfo(), true, ((SpeechSpeedPanel.ZenreVelTtsModel)component.getModel()).getSelectedTimbre()));
         component.sendAction("ALL_VOICE_SELECTION", new HashMap<>());
         result = Unit.INSTANCE;
         PatchProxy.onMethodExit(SpeechSpeedPanel.class, "28");
      }

      return result;
   }
}
